/*
 * Resolves native-ad asset views by mapping asset names through a Bundle of view ids and calling
 * findViewById on a root view that the caller supplies.
 */
package com.admob.mobileads.nativeads.view;

import android.os.Bundle;
import android.view.View;

import com.yandex.mobile.ads.nativeads.Rating;

public final class NativeAssets {

    private final Bundle bundle;

    public NativeAssets(Bundle bundle) {
        this.bundle = bundle;
    }

    public final View findView(View view, final String str) {
        // A name missing from the Bundle returns null without searching the view tree.
        if (this.bundle.containsKey(str)) {
            return view.findViewById(this.bundle.getInt(str));
        }
        return null;
    }

    public final <T extends View & Rating> T findRatingView(View view) {
        try {
            View findView = findView(view, "rating");
            // A view under the "rating" id that does not implement Rating yields null, as does any
            // exception raised during lookup.
            if (findView instanceof Rating) {
                return (T) findView;
            }
            return null;
        } catch (Exception unused) {
            return null;
        }
    }
}
