/*
 * Lays categories out as a horizontal row using the bottom-bar layout; HorizontalTopNavigation
 * reuses the same manager and only swaps the layout.
 */
package ui.categories.navigation;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import ui.R;

public class HorizontalBottomNavigation implements NavigationStyle
{
	@Override
	public int getLayoutId()
	{
		return R.layout.enls_view_categories_navigation_horizontal_bottom;
	}

	@Override
	public LinearLayoutManager createLayoutManager(Context context)
	{
		return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
	}
}
