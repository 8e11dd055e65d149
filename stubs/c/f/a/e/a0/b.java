package c.f.a.e.a0;

import android.app.Application;

/**
 * Plain stand-in for the AppLovin MAX SDK's mediation debugger (the SDK is not served by the
 * package registries; these are its obfuscated internals that the recovered debugger screens
 * name): the SDK's registry of activity lifecycle callbacks, kept
 * on the application.
 */
public class b {
    private final Application application;

    public b(Application application) {
        this.application = application;
    }

    public void b(a callbacks) {
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    public void d(a callbacks) {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
