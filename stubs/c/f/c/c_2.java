package c.f.c;

/**
 * Plain stand-in for the AppLovin MAX SDK's mediation debugger (the SDK is not served by the
 * package registries; these are its obfuscated internals that the recovered debugger screens
 * name): the debugger's view ids, from the app's resources.
 */
public final class c_2 {
    public static final int listView = com.calvalia.R.id.listView;
}
