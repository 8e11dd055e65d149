/*
 * A navigation style pairs a container layout id with a matching LinearLayoutManager.
 */
package ui.categories.navigation;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public interface NavigationStyle
{
	int getLayoutId();
	LinearLayoutManager createLayoutManager(Context context);
}
