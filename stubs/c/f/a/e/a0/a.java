package c.f.a.e.a0;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Plain stand-in for the AppLovin MAX SDK's mediation debugger (the SDK is not served by the
 * package registries; these are its obfuscated internals that the recovered debugger screens
 * name): activity lifecycle callbacks that ignore every event
 * unless overridden.
 */
public abstract class a implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
