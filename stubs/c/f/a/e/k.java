package c.f.a.e;

/**
 * Plain stand-in for the AppLovin MAX SDK's mediation debugger (the SDK is not served by the
 * package registries; these are its obfuscated internals that the recovered debugger screens
 * name): the SDK's settings; the debugger asks it to enable a
 * network's test mode at the next start.
 */
public class k {
    public boolean testModeOnRestart = false;

    public void e() {
        testModeOnRestart = true;
    }
}
