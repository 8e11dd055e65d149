/*
 * Same horizontal layout manager as the bottom style, but with the top-bar layout.
 */
package ui.categories.navigation;

import ui.R;

public class HorizontalTopNavigation extends HorizontalBottomNavigation
{
	@Override
	public int getLayoutId()
	{
		return R.layout.enls_view_categories_navigation_horizontal_top;
	}

}
