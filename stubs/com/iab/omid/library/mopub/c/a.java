package com.iab.omid.library.mopub.c;

import android.view.View;

import org.json.JSONObject;

/**
 * Plain stand-in for the Open Measurement SDK inside MoPub (its obfuscated internals are not
 * served by the package registries): a processor of the view tree that describes a view's
 * state and hands its children to the walking client.
 */
public interface a {
    JSONObject a(View view);

    void a(View view, JSONObject state, a_2 client, boolean flag);

    interface a_2 {
        void a(View view, a processor, JSONObject state);
    }
}
