/*
 * Plain CategoryItem built from a menu entry's icon, title and id, with mutable selection and lock
 * flags.
 */
package ui.categories.model;

import android.graphics.drawable.Drawable;

import ui.categories.CategoryItem;

public class MenuCategoryItem implements CategoryItem
{
	public Drawable icon;
	public String title;
	public int id;

	/**
	 * New items start unselected and unlocked, so no premium badge shows until setUnlocked(false).
	 */
	public boolean selected = false;
	public boolean unlocked = true;

	public MenuCategoryItem(Drawable icon, String title, int id)
	{
		this.icon = icon;
		this.title = title;
		this.id = id;
	}

	@Override
	public int getId()
	{
		return id;
	}

	@Override
	public boolean isSelected()
	{
		return selected;
	}

	@Override
	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	@Override
	public Drawable getIcon()
	{
		return icon;
	}

	@Override
	public String getTitle()
	{
		return title;
	}

	@Override
	public boolean isUnlocked()
	{
		return unlocked;
	}

	@Override
	public void setUnlocked(boolean unlocked)
	{
		this.unlocked = unlocked;
	}

	/**
	 * Equality and hash use only the title, so two items with the same title but different ids
	 * count as equal; a null title makes hashCode throw NullPointerException.
	 */
	@Override
	public int hashCode()
	{
		return title.hashCode();
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof MenuCategoryItem && ((MenuCategoryItem) obj).title.equals(this.title);
	}

	@Override
	public String toString()
	{
		return title;
	}
}
