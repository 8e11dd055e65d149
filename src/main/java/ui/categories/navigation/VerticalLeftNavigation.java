/*
 * Lays categories out as a vertical, non-reversed list using the left-side layout;
 * VerticalRightNavigation keeps this manager and only changes the layout.
 */
package ui.categories.navigation;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import ui.R;

public class VerticalLeftNavigation implements NavigationStyle
{
	@Override
	public int getLayoutId()
	{
		return R.layout.enls_view_categories_navigation_vertical_left;
	}

	@Override
	public LinearLayoutManager createLayoutManager(Context context)
	{
		return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
	}
}
