package ui.categories.navigation;

import ui.categories.CategoryItem;

/**
 * Called by the adapter on every item click. In single-select mode the selection is already
 * updated when this runs.
 */
public interface CategorySelectionListener
{
	/**
	 * @param position Position of the selected item
	 * @param selectedItem Selected item
	 */
	void onCategoryItemSelected(int position, CategoryItem selectedItem);

}
