package com.iab.omid.library.mopub.d;

import android.view.View;

/**
 * Plain stand-in for the Open Measurement SDK inside MoPub (its obfuscated internals are not
 * served by the package registries): view helpers of the tree walk.
 */
public class f_2 {
    /** The view's depth order on screen. */
    public static float a(View view) {
        return view.getZ();
    }

    /** Whether the view is on screen: attached to a window and shown. */
    public static boolean c(View view) {
        return view.isAttachedToWindow() && view.isShown();
    }
}
