/*
 * Opens the settings screen after building the shared configuration the way the application does
 * at start. The test reads the version summary, toggles the analytics and crash-report switches
 * and checks the stored choices. Last, it taps feedback and inspects the mail intent it starts. A
 * fake mail activity is registered so that the mailto intent resolves. Static configuration fields
 * are cleared after the test so no later test sees them.
 */
package com.calvalia.videokit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.calvalia.CalvaLiaApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.config.ConfigurationManager;
import app.support.SupportConfig;
import app.ui.CrashReportingPrefs;
import media.library.MediaLibrary;

/** Settings: the switches set the analytics and crash-report choices; feedback writes an e-mail with the report. */
@RunWith(RobolectricTestRunner.class)
public class AppPreferencesActivityTest {

    /**
     * These statics outlive the test, so they are cleared to keep the configuration out of later
     * tests.
     */
    @After
    public void forgetConfig() {
        CalvaLiaApplication.sdkConfig = null;
        ConfigurationManager.instance = null;
        MediaLibrary.config = null;
        MediaLibrary.appContext = null;
    }

    @Test
    public void switchesSetTheChoicesAndFeedbackWritesAnEmailWithTheReport() {
        Application app = RuntimeEnvironment.getApplication();
        // As the application starts: the shared configuration with the app's name and support address.
        CalvaLiaApplication.sdkConfig = new SupportConfig.Builder(app).withAppName("CalvaLia")
                .withSupportEmail("contact@mail.example").build();
        // The media library gets the same configuration object that the application field holds,
        // as at start.
        MediaLibrary.init(null, app, CalvaLiaApplication.sdkConfig);
        ComponentName mailApp = new ComponentName("com.mail", "com.mail.Compose");
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addDataScheme("mailto");
        // Registers a mail app that answers SENDTO with a mailto data scheme; without one the
        // feedback intent would have nothing to resolve to.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mailApp, mailto);

        AppPreferencesActivity settings = Robolectric.buildActivity(AppPreferencesActivity.class).setup().get();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat)
                settings.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("CalvaLia: 1.2.1", fragment.findPreference("pref.app_version").getSummary().toString());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Crash reporting starts enabled, so the single click below is what turns it off.
        assertTrue(CrashReportingPrefs.isCrashReportingEnabled(app));
        // Each click toggles its switch, so analytics and crash reporting both end up off.
        fragment.findPreference("pref.analytics").performClick();
        fragment.findPreference("pref.crash_reporting").performClick();
        assertFalse(prefs.getBoolean("pref.analytics", true));
        assertFalse(CrashReportingPrefs.isCrashReportingEnabled(app));

        fragment.findPreference("pref.feedback").performClick();
        // Reads the intent the feedback click started, whether or not it came wrapped in a
        // chooser.
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The recipient is the support address given to the configuration builder above.
        assertEquals("contact@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("CalvaLia Feedback - "));
        Uri report = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(report);
        // The attached report must be a real file on disk with content, not just a uri.
        assertTrue(report.getPath(), new java.io.File(report.getPath()).length() > 0);
    }
}
