package com.iab.omid.library.mopub.adsession;

import android.view.View;

/**
 * Plain stand-in for the Open Measurement SDK inside MoPub (its obfuscated internals are not
 * served by the package registries): an ad session, watching one ad view.
 */
public interface a {
    View d();
}
