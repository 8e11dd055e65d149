/*
 * Same vertical layout manager as the left style, with the right-side layout.
 */
package ui.categories.navigation;

import ui.R;

public class VerticalRightNavigation extends VerticalLeftNavigation
{
	@Override
	public int getLayoutId()
	{
		return R.layout.enls_view_categories_navigation_vertical_right;
	}
}
