/*
 * Turns an Android menu, or a menu resource id, into category items for the CategoryAdapter base,
 * so a menu XML can drive a category list.
 */
package ui.categories;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import java.util.ArrayList;
import java.util.List;

import ui.categories.model.MenuCategoryItem;

public class MenuCategoryAdapter extends CategoryAdapter
{
	public static List<CategoryItem> inflateMenuCategories(Context context, int menuRes)
	{
		// A MenuBuilder serves as a Menu outside any activity, so MenuInflater can fill it from
		// the resource.
		final MenuBuilder menu = new MenuBuilder(context);
		final MenuInflater inflater = new MenuInflater(context);

		inflater.inflate(menuRes, menu);
		return itemsFromMenu(menu);
	}

	public MenuCategoryAdapter(Menu menu, boolean iconOnly, boolean singleSelect)
	{
		super(itemsFromMenu(menu), iconOnly, singleSelect);
	}

	public static List<CategoryItem> itemsFromMenu(Menu menu)
	{
		List<CategoryItem> items = new ArrayList<>(menu.size());
		int itemSize = menu.size();
		for (int i = 0; i < itemSize; i++)
		{
			final MenuItem item = menu.getItem(i);
			// Hidden items are skipped, so adapter positions can differ from menu indices; the
			// menu item id becomes the category id used by selectById.
			if (item.isVisible())
			{
				MenuCategoryItem categoryItem = new MenuCategoryItem(item.getIcon(),
							String.valueOf(item.getTitle()),
				item.getItemId());
				items.add(categoryItem);
			}
		}
		return items;
	}
}
