/*
 * Simulates app starts and video exports against RatingStateManager and checks the PromptAction
 * returned after each export. startApp runs one launch per requested start, and exportVideo sends
 * one file-processed event and returns the resulting action. The @After hook clears both
 * singletons again so state built here does not reach other tests.
 */
package app.feedback;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * When the result screen asks for a rating: after enough app starts, on every fifth exported video
 * once ready (default settings), and never for a user whose app crashed.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingPromptRulesTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void forgetSingletons() {
        RatingStateManager.INSTANCE = null;
        RatingDataManager.INSTANCE = null;
    }

    /** Each start is a new process: the managers come back from storage. */
    private void startApp(int times) {
        for (int i = 0; i < times; i++) {
            RatingStateManager.INSTANCE = null;
            RatingDataManager.INSTANCE = null;
            // onApplicationLaunch runs on a fresh instance, so the launch count can carry over
            // between starts only through what was stored.
            RatingStateManager.getInstance().onApplicationLaunch(app);
        }
    }

    private PromptAction exportVideo() {
        RatingStateManager.getInstance().processEvent(RatingEvent.EVENT_FILE_PROCESSED, app);
        return RatingStateManager.getInstance().getAction();
    }

    @Test
    public void ratingIsAskedAfterEnoughStartsOnEveryFifthExport() {
        // The first start is a new version: the counters start over, then seven more starts.
        startApp(8);
        // Exports 1 to 9 give no prompt; the tenth is the first SHOW_RATING_DLG and moves the
        // stored state to ready.
        for (int export = 1; export <= 9; export++) {
            assertEquals("export " + export, PromptAction.NO_ACTION, exportVideo());
        }
        assertEquals(PromptAction.SHOW_RATING_DLG, exportVideo());
        assertEquals(RatingState.STATE_READY_FOR_RATING,
                RatingState.fromValue(RatingDataManager.getInstance().readData(app).getRatingState()));
        // From then on every fifth export asks: exports 11 to 14 stay silent and export 15
        // prompts.
        for (int export = 11; export <= 14; export++) {
            assertEquals("export " + export, PromptAction.NO_ACTION, exportVideo());
        }
        assertEquals(PromptAction.SHOW_RATING_DLG, exportVideo());
    }

    @Test
    public void aCrashKeepsTheRatingAway() {
        startApp(8);
        // The crash is recorded before any export. The fifteen exports cover both the tenth and
        // the fifteenth, where a user without a crash would be asked.
        RatingStateManager.getInstance().processEvent(RatingEvent.EVENT_CRASH_OCCURED, app);
        for (int export = 1; export <= 15; export++) {
            assertEquals("export " + export, PromptAction.NO_ACTION, exportVideo());
        }
    }
}
