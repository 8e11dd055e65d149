/*
 * One category entry: id, icon, title, plus mutable selected and unlocked flags the adapter reads.
 */
package ui.categories;

import android.graphics.drawable.Drawable;

public interface CategoryItem
{
	int getId();

	boolean isSelected();

	void setSelected(boolean selected);

	Drawable getIcon();

	String getTitle();

	boolean isUnlocked();

	void setUnlocked(boolean unlocked);

}
