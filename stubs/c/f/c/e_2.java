package c.f.c;

/**
 * Plain stand-in for the AppLovin MAX SDK's mediation debugger (the SDK is not served by the
 * package registries; these are its obfuscated internals that the recovered debugger screens
 * name): the debugger's themes, from the app's resources.
 */
public final class e_2 {
    public static final int com_applovin_mediation_MaxDebuggerActivity_Theme_Live = com.calvalia.R.style.com_applovin_mediation_MaxDebuggerActivity_Theme_Live;
}
