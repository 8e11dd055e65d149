package app.resources4;

import com.peldalio.PeldaLioListActivity;

/**
 * Implemented by FontListComponent to inject PeldaLioListActivity.
 */
public interface FontListInjector {
    void inject(PeldaLioListActivity fontListActivity);
}
