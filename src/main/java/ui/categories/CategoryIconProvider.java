/*
 * Maps a category id to the Drawable shown as its icon.
 */
package ui.categories;

import android.graphics.drawable.Drawable;

public interface CategoryIconProvider
{
	Drawable getIcon(int id);

}
