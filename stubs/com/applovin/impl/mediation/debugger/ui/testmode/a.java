package com.applovin.impl.mediation.debugger.ui.testmode;

import android.app.Activity;

import c.f.a.d.f.a$g;

/**
 * Plain stand-in for the AppLovin MAX SDK's mediation debugger (the SDK is not served by the
 * package registries; these are its obfuscated internals that the recovered debugger screens
 * name): the test mode screen of one network; it takes the
 * network and titles itself with its name.
 */
public class a extends Activity {
    public a$g network;

    public void setNetwork(a$g network) {
        this.network = network;
        setTitle(network.n());
    }
}
