/*
 * Shows RatingBarFragment in a Robolectric activity with the rating state forced to ready and
 * clicks its two buttons. Each test then checks the question text, the intent started on the host,
 * the state stored through RatingDataManager and whether the fragment is gone. Setup initializes
 * MediaLibrary with the app name and support address the prompt uses. Teardown clears the
 * singletons so every test starts fresh.
 */
package app.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.calvalia.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.config.ConfigurationManager;
import app.feedback.RatingDataManager;
import app.feedback.RatingState;
import app.feedback.RatingStateManager;
import app.support.SupportConfig;
import media.library.MediaLibrary;

/** The rate-the-app prompt under a result: its answers move the rating state and open the store or the feedback e-mail. */
@RunWith(RobolectricTestRunner.class)
public class RatingBarFragmentTest {
    private Application app;
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity host;
    private RatingBarFragment prompt;

    @Before
    public void showPromptWhenReadyForRating() {
        app = RuntimeEnvironment.getApplication();
        // The app name set here appears in the first question, and the support address becomes the
        // feedback mail's recipient.
        MediaLibrary.init(null, app, new SupportConfig.Builder(app).withAppName("CalvaLia")
                .withSupportEmail("support@calvalia.example").build());
        // Sets the in-memory state the fragment starts from directly, without going through stored
        // data.
        RatingStateManager.getInstance().state = RatingState.STATE_READY_FOR_RATING;
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        host = controller.get();
        prompt = RatingBarFragment.newInstance("com.calvalia", "CalvaLia", "1.0");
        // commitNow attaches the fragment synchronously, so its views can be found as soon as
        // setup ends.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, prompt).commitNow();
    }

    @After
    public void forgetSingletons() {
        // Nulled so the next test builds new singletons instead of inheriting this test's state.
        RatingStateManager.INSTANCE = null;
        RatingDataManager.INSTANCE = null;
        ConfigurationManager.instance = null;
        MediaLibrary.config = null;
        MediaLibrary.appContext = null;
    }

    @Test
    public void happyUserIsSentToTheStorePage() {
        assertEquals("Enjoying CalvaLia?", question());
        // The first positive answer keeps the prompt and only changes its question; the second
        // positive answer acts on it.
        click(R.id.positive_rating_button);
        assertEquals("How about a rating in the store, then?", question());
        click(R.id.positive_rating_button);

        // The store page opens as a VIEW intent whose data carries the package name passed to
        // newInstance.
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.calvalia"), store.getData());
        assertEquals(RatingState.STATE_FINAL_RATING, storedState());
        // After the final answer the fragment is removed from the content container.
        assertNull(host.getSupportFragmentManager().findFragmentById(android.R.id.content));
    }

    @Test
    public void unhappyUserIsAskedForFeedbackByEmailWithTheReport() throws Exception {
        // A mail activity with a SENDTO filter for mailto is registered, so the feedback intent
        // resolves to an activity on this host.
        ComponentName mailApp = new ComponentName("com.mail", "com.mail.Compose");
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addDataScheme("mailto");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mailApp, mailto);

        // A negative first answer leads to the improvement question, and a positive answer to that
        // sends the mail.
        click(R.id.negative_rating_button);
        assertEquals("Would you mind telling us what to improve?", question());
        click(R.id.positive_rating_button);

        Intent mail = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The first recipient is the support address given in setup.
        assertEquals("support@calvalia.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The report is read straight from the URI's path, so the URI must point at a local file.
        Uri report = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        // The attached report is a gzip text: the app and version first, then device and rating data.
        String text;
        try (java.util.zip.GZIPInputStream in = new java.util.zip.GZIPInputStream(
                new java.io.FileInputStream(report.getPath()))) {
            text = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.US_ASCII);
        }
        // Only the opening, the device line and the prefix of the RTD line are checked.
        assertTrue(text, text.startsWith("CalvaLia : "));
        assertTrue(text, text.contains("\nDevice: "));
        assertTrue(text, text.contains("\nRTD: 6 | "));
        assertEquals(RatingState.STATE_FINAL_FEEDBACK, storedState());
    }

    @Test
    public void decliningOrLeavingTheQuestionsMovesTheStateOn() {
        // Two negative answers: the first declines the question, the second declines to give
        // feedback.
        click(R.id.negative_rating_button);
        click(R.id.negative_rating_button);
        assertEquals(RatingState.STATE_FEEDBACK_CANCELED, storedState());
        // Declining starts no activity.
        assertNull(shadowOf(host).getNextStartedActivity());

        // Shown again later and left without an answer: postponed.
        RatingStateManager.getInstance().state = RatingState.STATE_READY_FOR_RATING;
        // A second prompt on the same host. Destroying the activity while it shows, with no click,
        // moves the state to postponed.
        RatingBarFragment again = RatingBarFragment.newInstance("com.calvalia", "CalvaLia", "1.0");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, again).commitNow();
        controller.pause().stop().destroy();
        assertEquals(RatingState.STATE_READY_FOR_RATING_POSTPONED, storedState());
    }

    private String question() {
        return ((TextView) host.findViewById(R.id.rating_question_textview)).getText().toString();
    }

    /**
     * Pending fragment transactions run right after the click, so a removal or replacement has
     * taken effect before the next assertion.
     */
    private void click(int id) {
        host.findViewById(id).performClick();
        host.getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Reads the persisted value through RatingDataManager and converts it back to a RatingState.
     * The assertions therefore check what was stored, not the in-memory field.
     */
    private RatingState storedState() {
        return RatingState.fromValue(RatingDataManager.getInstance().readData(app).getRatingState());
    }
}
