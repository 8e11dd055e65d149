/*
 * Opens the web page screen with a terms URL and checks that it loads in the WebView under the
 * terms title, that the progress bar follows page loading, that in-page links stay in the same
 * view, and that the back button closes the screen.
 */
package com.calvalia.videokit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.calvalia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The policy and terms pages open in the screen's WebView under their titles. */
@RunWith(RobolectricTestRunner.class)
public class WebUrlDisplayActivityTest {

    @Test
    public void termsPageLoadsInTheWebViewUnderItsTitleAndTheBackButtonCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebUrlDisplayActivity.class);
        // The extra's key decides both the page loaded and the title: a URL under the terms key
        // gets "Terms of service".
        intent.putExtra("termsAndConditionsUrl", "https://example.com/terms");
        ActivityController<WebUrlDisplayActivity> controller =
                Robolectric.buildActivity(WebUrlDisplayActivity.class, intent).setup();
        WebUrlDisplayActivity activity = controller.get();

        WebView webView = activity.findViewById(R.id.manual_webview);
        // Robolectric's WebView fetches nothing; its shadow only records the last URL passed to
        // loadUrl.
        assertEquals("https://example.com/terms", shadowOf(webView).getLastLoadedUrl());
        TextView title = activity.findViewById(R.id.web_url_display_title_text);
        assertEquals("Terms of service", title.getText().toString());

        // A page that starts and finishes loading shows, then hides, the progress bar.
        activity.webViewClient.onPageStarted(webView, "https://example.com/terms", null);
        // The client's callbacks are called directly, since no page really loads.
        assertEquals(android.view.View.VISIBLE, activity.progressBar.getVisibility());
        activity.webViewClient.onPageFinished(webView, "https://example.com/terms");
        assertEquals(android.view.View.GONE, activity.progressBar.getVisibility());

        // A link in the page opens in the same WebView.
        assertTrue(activity.webViewClient.shouldOverrideUrlLoading(webView, "https://example.com/privacy"));
        // Returning true means the client handled the link itself, which it does by loading it
        // into the same WebView, as the shadow's last URL shows.
        assertEquals("https://example.com/privacy", shadowOf(webView).getLastLoadedUrl());

        activity.findViewById(R.id.web_url_display_back_button).performClick();
        // Back only finishes this screen.
        assertEquals(true, activity.isFinishing());
    }
}
