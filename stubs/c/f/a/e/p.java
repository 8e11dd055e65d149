package c.f.a.e;

import android.app.Application;

/**
 * Plain stand-in for the AppLovin MAX SDK's mediation debugger (the SDK is not served by the
 * package registries; these are its obfuscated internals that the recovered debugger screens
 * name): the SDK instance, holding its lifecycle registry and its
 * settings.
 */
public class p {
    private final c.f.a.e.a0.b lifecycle;
    private final k settings = new k();

    public p(Application application) {
        lifecycle = new c.f.a.e.a0.b(application);
    }

    public c.f.a.e.a0.b U() {
        return lifecycle;
    }

    public k f() {
        return settings;
    }
}
