/*
 * Shows a privacy policy or terms page in a WebView, choosing the URL and title from intent
 * extras. ProgressWebViewClient reports page starts and finishes through the PanelListener
 * interface. The activity answers these by showing the progress bar on start and hiding it on
 * finish. Links followed inside the page load in the same WebView.
 */
package com.calvalia.videokit;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.lifecycle.LifecycleEvent;
import app.media.library.util.ScreenTracker;
import app.ui.PanelListener;
import app.util.AppLog;

import com.calvalia.R;
import com.util.activity.NoStatusBarActivity;

import java.lang.ref.WeakReference;

public class WebUrlDisplayActivity extends NoStatusBarActivity implements PanelListener {

    public ProgressBar progressBar;
    /**
     * Kept as a field so onDestroy can detach the listener from it.
     */
    public ProgressWebViewClient webViewClient;

    public String privacyPolicyUrl;
    public String termsUrl;


    @Override
    public void onOpened() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClosed() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppLog.info("WebUrlDisplayActivity.onCreate");
        super.onCreate(savedInstanceState);
        ScreenTracker.getInstance().trackScreen("WebUrlDisplayActivity", LifecycleEvent.ON_CREATE);

        setContentView(R.layout.activity_web_url_display);

        progressBar = findViewById(R.id.web_loading_progress);

        //enables closing the activity when clicking on the back button
        findViewById(R.id.web_url_display_back_button).setOnClickListener(this::goBack);

        // Either extra may be absent. If both are present, the terms URL is loaded second and its
        // title is the one left showing.
        this.privacyPolicyUrl = getIntent().getStringExtra("privacyPolicyUrl");
        this.termsUrl = getIntent().getStringExtra("termsAndConditionsUrl");

        WebView manualWebView = (WebView) findViewById(R.id.manual_webview);

        webViewClient = new ProgressWebViewClient();
        webViewClient.setListener(this);

        manualWebView.setWebViewClient(webViewClient);


        TextView title = (TextView) findViewById(R.id.web_url_display_title_text);

        if (this.privacyPolicyUrl != null) {
            manualWebView.loadUrl(this.privacyPolicyUrl);
            title.setText(R.string.privacy_policy);
        }


        if (this.termsUrl != null) {
            manualWebView.loadUrl(this.termsUrl);
            title.setText(R.string.terms_of_service);
        }
    }

    @Override
    public void onDestroy() {
        progressBar.setVisibility(View.GONE);

        // Clearing the listener stops page events that come after destruction from reaching this
        // activity's views.
        webViewClient.setListener(null);
        ScreenTracker.getInstance().trackScreen("WebUrlDisplayActivity", LifecycleEvent.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }

    /**
     * The back button uses the normal back handling, which closes the activity.
     */
    private void goBack(View view) {
        onBackPressed();
    }

    public static class ProgressWebViewClient extends WebViewClient {

        /**
         * Holds the listener weakly so the client does not keep the activity alive.
         */
        public WeakReference<PanelListener> listenerRef;

        public void setListener(PanelListener listener) {
            listenerRef = new WeakReference<PanelListener>(listener);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            synchronized (listenerRef) {
                if (listenerRef != null) {
                    PanelListener listener = listenerRef.get();
                    if (listener != null) {
                        listener.onClosed();
                    }
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            synchronized (listenerRef) {
                if (listenerRef != null) {
                    PanelListener listener = listenerRef.get();
                    if (listener != null) {
                        listener.onOpened();
                    }
                }
            }
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL here keeps every link inside this WebView
            // instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }
    }
}
