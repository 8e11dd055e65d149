/*
 * Keeps, in static fields, the injector that asset store screens read and the activity class to
 * open for the store. register must run before those screens start, and a second call replaces
 * both values.
 */
package app.assetstore;

import android.app.Activity;

import app.dependency.VideoEditorDependency;
import app.resources3.ActivityInjector;
import app.support.SupportConfig;

/**
 * Registers the asset store: its screens get their dependencies from the injector made here.
 */
public final class AssetStoreRegistry {
    public static Class<? extends Activity> assetStoreActivity;

    private AssetStoreRegistry() {
    }

    public static void register(SupportConfig config, VideoEditorDependency membership,
                                Class<? extends Activity> activityClass) {
        ActivityInjector.instance = new ActivityInjector(config, membership);
        assetStoreActivity = activityClass;
    }
}
