/*
 * Shows the app's settings screen: a preference fragment is placed in the window's content area
 * and built from an XML preference resource. While the screen is started, the video list manager
 * singleton and a local analytics listener receive every change to the default shared preferences;
 * the manager is removed again in onDestroy. Clicks on link-like preferences are handled by key in
 * the fragment, which opens feedback or translation e-mails or external pages through the app's
 * navigator, and any other key goes to the library's default handling.
 */
package com.calvalia.videokit;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.preference.Preference;

import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import app.navigation.AppNavigator;
import app.support.SupportConfig;
import app.feedback.FeedbackUtil;
import app.video.list.VideoListManager;
import com.calvalia.R;
import com.calvalia.CalvaLiaApplication;
import app.util.AppLog;
import com.util.activity.NoStatusBarActivity;

import java.util.Locale;

public class AppPreferencesActivity extends NoStatusBarActivity
{
    /**
     * Null until onCreate assigns it; onStart and onDestroy use it without a check and rely on the
     * activity lifecycle having run onCreate first.
     */
    public SharedPreferences preferences = null;

    /**
     * Applies the analytics toggle to Firebase as soon as it changes. A missing value counts as
     * off here. Kept in a field because the preferences store holds listeners only weakly.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener analyticsListener = (sharedPreferences, key) -> {
        // Only this literal key is acted on; changes to any other preference are ignored by this
        // listener.
        if (key.equals("pref.analytics")) {
            // The new value is read from the store handed to the callback rather than from the
            // field.
            FirebaseAnalytics.getInstance(getApplicationContext()).setAnalyticsCollectionEnabled(sharedPreferences.getBoolean(key, false));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        AppLog.info("AppPreferencesActivity.onCreate");

        super.onCreate(savedInstanceState);

        // Preferences
        //
        preferences  = PreferenceManager.getDefaultSharedPreferences(this);

        // Show main fragment with the preferences
        //
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Replacing the window's content view means no layout file is needed. After a recreation a
        // fresh fragment replaces any restored one, so exactly one settings fragment is shown.
        fragmentTransaction.replace(android.R.id.content, new SettingsFragment());
        // Unlike commit(), this does not throw if the activity state was already saved; the
        // transaction may then be lost instead.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy()
    {
        // The manager is a shared singleton, so without this call it would keep receiving
        // preference changes after the screen is gone.
        preferences.unregisterOnSharedPreferenceChangeListener(VideoListManager.getInstance());

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar's up arrow closes the screen, but the call still falls through to super, so
        // the method returns whatever the base class returns.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart()
    {
        // Registering the same listener object again on a later onStart does not add a second
        // callback, so repeated starts are harmless.
        preferences.registerOnSharedPreferenceChangeListener(VideoListManager.getInstance());

        // Applies the analytics toggle to Firebase as soon as it changes.
        preferences.registerOnSharedPreferenceChangeListener(analyticsListener);
        super.onStart();
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // rootKey selects a nested screen of the XML; when null the whole hierarchy is
            // inflated.
            setPreferencesFromResource(R.xml.calvalia_preferences, rootKey);

            // The XML must define this key: findPreference returns null otherwise and setSummary
            // on the next use would throw.
            Preference appVersionPref = findPreference("pref.app_version");
            // Locale.US keeps the format independent of the device locale. The text reads
            // "CalvaLia: 1.2.1".
            String version = String.format(Locale.US, "CalvaLia: %s", "1.2.1");

            appVersionPref.setSummary(version);
        }

        @Override
        public boolean onPreferenceTreeClick(Preference preference) {

            // Returning true marks the click as handled, so the library's default handling (such
            // as firing a preference intent) is skipped for these keys.
            if (preference.getKey().equals("pref.feedback")) {

                SupportConfig sdkConfig = CalvaLiaApplication.getSdkConfig();

                // The app name from the support config is passed in two positions, alongside the
                // support address.
                FeedbackUtil.startFeedbackEmail(getActivity(), "com.calvalia", sdkConfig.getAppName(), sdkConfig.getSupportEmail(), sdkConfig.getAppName());
                return true;
            }

            if (preference.getKey().equals("pref.localization")) {

                FeedbackUtil.startTranslateEmail(getActivity());
                return true;
            }
            if (preference.getKey().equals("pref.privacy_policy")) {

                AppNavigator.openPrivacyPolicy(getActivity());
                return true;
            }
            if (preference.getKey().equals("pref.instagram")) {

                AppNavigator.openInstagram(getActivity());
                return true;
            }
            if (preference.getKey().equals("pref.youtube")) {

                AppNavigator.openYouTube(getActivity());
                return true;
            }
            // Unlike the branches above, this one does not return true, so after the page is
            // opened the click also reaches super.onPreferenceTreeClick.
            if (preference.getKey().equals("pref.terms_and_conditions")) {

                AppNavigator.openTermsOfService(getActivity());
            }

            // Keys not matched above get the default handling.
            return super.onPreferenceTreeClick(preference);
        }
    }
}
