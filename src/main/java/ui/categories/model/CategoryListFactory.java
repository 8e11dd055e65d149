/*
 * Returns a new, empty, mutable ArrayList of category items on each call; nothing is added to it.
 */
package ui.categories.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ui.categories.CategoryItem;

public class CategoryListFactory
{
	public static List<CategoryItem> createEmptyList(Context context)
	{
		List<CategoryItem> items = new ArrayList<>();
		return items;
	}
}
