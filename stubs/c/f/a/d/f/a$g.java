package c.f.a.d.f;

import c.f.a.e.p;

/**
 * Plain stand-in for the AppLovin MAX SDK's mediation debugger (the SDK is not served by the
 * package registries; these are its obfuscated internals that the recovered debugger screens
 * name): a mediated network as the debugger lists it: its name,
 * its integration status and the SDK it belongs to.
 */
public class a$g {
    public enum b_2 {
        MISSING,
        INCOMPLETE_INTEGRATION,
        DISABLED,
        READY
    }

    private final String name;
    private final b_2 status;
    private final p sdk;

    public a$g(String name, b_2 status, p sdk) {
        this.name = name;
        this.status = status;
        this.sdk = sdk;
    }

    public String n() {
        return name;
    }

    public b_2 h() {
        return status;
    }

    public p E() {
        return sdk;
    }
}
