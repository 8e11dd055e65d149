package com.google.android.gms.ads;

/**
 * Plain stand-in for Google Mobile Ads (not served by the package registries): a native ad's
 * video playback control; no ad has a video here.
 */
public class VideoController {

    public boolean hasVideoContent() {
        return false;
    }
}
