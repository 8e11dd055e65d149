package c.f.c;

/**
 * Plain stand-in for the AppLovin MAX SDK's mediation debugger (the SDK is not served by the
 * package registries; these are its obfuscated internals that the recovered debugger screens
 * name): the debugger's layouts, from the app's resources.
 */
public final class d_2 {
    public static final int mediation_debugger_detail_activity = com.calvalia.R.layout.mediation_debugger_detail_activity;
}
