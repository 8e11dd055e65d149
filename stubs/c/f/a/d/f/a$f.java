package c.f.a.d.f;

import android.text.SpannedString;

/**
 * Plain stand-in for the AppLovin MAX SDK's mediation debugger (the SDK is not served by the
 * package registries; these are its obfuscated internals that the recovered debugger screens
 * name): a row of a debugger list: its type, text, detail text
 * and colours.
 */
public abstract class a$f {
    public enum a {
        SECTION,
        SIMPLE,
        DETAIL,
        RIGHT_DETAIL
    }

    public final a type;
    public SpannedString b;
    public SpannedString c_4;
    public int d;
    public int e;

    public a$f(a type) {
        this.type = type;
    }

    public boolean b() {
        return false;
    }

    public int k() {
        return 0;
    }

    public int l() {
        return 0;
    }
}
