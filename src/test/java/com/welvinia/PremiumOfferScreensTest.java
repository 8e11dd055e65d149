/*
 * Builds each offer activity under Robolectric and collects every text shown under
 * android.R.id.content with a recursive walk. The collected list doubles as the failure message,
 * so a missing string shows every text that was found.
 */
package com.welvinia;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The remove-ads offer and the premium terms open with their texts. */
@RunWith(RobolectricTestRunner.class)
public class PremiumOfferScreensTest {

    @Test
    public void removeAdsScreenShowsTheOffer() {
        Activity activity = Robolectric.buildActivity(RemoveAdsActivity.class).setup().get();
        List<String> texts = texts(activity.findViewById(android.R.id.content));
        assertTrue(texts.toString(), texts.contains("Remove ads"));
        assertTrue(texts.toString(), texts.contains("One payment: no ads, no watermark"));
    }

    @Test
    public void premiumTermsScreenShowsTheTerms() {
        Activity activity = Robolectric.buildActivity(PremiumTermsActivity.class).setup().get();
        List<String> texts = texts(activity.findViewById(android.R.id.content));
        assertTrue(texts.toString(), texts.contains("Terms of service"));
        // The terms text is longer than this phrase, so the check looks for a substring rather
        // than an exact match.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("cancel it in the store")));
    }

    /**
     * Walks the views depth first in child order; subclasses of TextView such as buttons add their
     * text too, and a view that is neither a TextView nor a ViewGroup adds nothing.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
