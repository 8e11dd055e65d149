/*
 * Shows a page from a URL passed in the intent, either the privacy policy or the terms, in a
 * WebView with a progress bar and a title. ProgressWebViewClient reports page start and finish to
 * the activity through the EditorCallbacks interface, which shows and hides the progress bar. The
 * client holds the activity only through a weak reference. onDestroy hides the bar and detaches
 * the listener before teardown.
 */
package com.pelrivo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.lifecycle.LifecycleEvent;
import app.media.library.util.ScreenTracker;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.editor.management.EditorCallbacks;
import app.util.AppLog;

import com.util.activity.NoStatusBarActivity;

import java.lang.ref.WeakReference;

/**
 * Displays the privacy policy or the terms of service url in a web view
 */
public class WebUrlDisplayActivity extends NoStatusBarActivity implements EditorCallbacks {
    public String privacyPolicyUrl;
    public String termsUrl;
    public ProgressBar loadingProgress;
    public ProgressWebViewClient webClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppLog.info("WebUrlDisplayActivity.onCreate");

        super.onCreate(savedInstanceState);

        ScreenTracker.getInstance().trackScreen("WebUrlDisplayActivity", LifecycleEvent.ON_CREATE);

        setContentView(LayoutIds.activity_web_url_display);

        loadingProgress = findViewById(ViewIds.web_loading_progress);

        View backButton = findViewById(ViewIds.web_url_display_back_button);
        backButton.setOnClickListener(v -> onBackButtonClick(v));

        Intent intent = getIntent();
        privacyPolicyUrl = intent.getStringExtra("privacyPolicyUrl");
        termsUrl = intent.getStringExtra("termsAndConditionsUrl");

        WebView webView = findViewById(ViewIds.manual_webview);

        // the webClient will notify the loading progress
        webClient = new ProgressWebViewClient();
        webClient.setListener(this);
        webView.setWebViewClient(webClient);

        TextView titleTextView = findViewById(ViewIds.web_url_display_title_text);

        // When both URLs are given, both loads start. The terms URL is loaded last, so it and its
        // title are what remain.
        if (privacyPolicyUrl != null) {
            webView.loadUrl(privacyPolicyUrl);
            titleTextView.setText(ResourceIds.PRIVACY_POLICY);
        }

        if (termsUrl != null) {
            webView.loadUrl(termsUrl);
            titleTextView.setText(ResourceIds.TERMS_OF_SERVICE);
        }
    }

    @Override
    public void onDestroy() {
        loadingProgress.setVisibility(View.GONE);
        webClient.setListener(null);

        ScreenTracker.getInstance().trackScreen("WebUrlDisplayActivity", LifecycleEvent.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    @Override
    public void onActionStart() {
        loadingProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActionEnd() {
        loadingProgress.setVisibility(View.GONE);
    }

    // Notifies the listener when a page starts and finishes loading
    public static class ProgressWebViewClient extends WebViewClient {

        /**
         * The weak reference means the client does not keep the listener reachable. After
         * setListener(null), get() returns null, so later page events are dropped.
         */
        public WeakReference<EditorCallbacks> listenerRef;

        public void setListener(EditorCallbacks listener) {
            listenerRef = new WeakReference<>(listener);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded in this same WebView, and returning true stops the system from
            // handling the URL itself.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Page start and page finish map to onActionStart and onActionEnd, so the progress bar
            // is visible while a page loads.
            synchronized (listenerRef) {
                if (listenerRef != null) {
                    EditorCallbacks overlayEventsListener = listenerRef.get();
                    if (overlayEventsListener != null) {
                        overlayEventsListener.onActionStart();
                    }
                }
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            synchronized (listenerRef) {
                if (listenerRef != null) {
                    EditorCallbacks overlayEventsListener = listenerRef.get();
                    if (overlayEventsListener != null) {
                        overlayEventsListener.onActionEnd();
                    }
                }
            }
        }
    }
}
