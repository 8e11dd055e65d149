package com.applovin.mediation;

import android.app.Activity;

/**
 * Plain stand-in for the AppLovin MAX SDK's mediation debugger (the SDK is not served by the
 * package registries; these are its obfuscated internals that the recovered debugger screens
 * name): the screen that shows several test ads at once. No ad
 * is shown here.
 */
public class MaxDebuggerMultiAdActivity extends Activity {
}
