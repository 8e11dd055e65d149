/*
 * Pairs a layout resource id with a factory for the LinearLayoutManager that arranges items inside
 * it.
 */
package app.filter.menu;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public interface NavigationLayout {

    int getLayoutRes();
    LinearLayoutManager createLayoutManager(Context context);
}
