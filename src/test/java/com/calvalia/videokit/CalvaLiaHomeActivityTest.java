/*
 * Drives the home screen under Robolectric from a real launch, checking the consent question, the
 * intro on a fresh version, the animated background and each card that opens another screen. The
 * helpers build the activity from the launcher intent and drain the main looper, so posted work
 * such as dialogs and intro launches has run before any assertion. startHomeReady also saves
 * consent and grants storage first, then consumes the intro launch, so later nextScreen calls see
 * only the screen opened by the click under test. Picker results are delivered with receiveResult,
 * and the saved-project test makes a real clip with an ffmpeg executable on the host PATH.
 */
package com.calvalia.videokit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.cachefile.CacheFileFactory;
import app.resources2.InjectorHolder;
import app.resources6.VideoEditorFragment;
import app.video.settings.VideoSourceFactory;

import com.calvalia.CalvaLiaApplication;
import com.calvalia.R;
import com.consent.gdpr.ConsentInfo;
import com.consent.gdpr.ConsentRegion;
import com.consent.gdpr.ConsentStatus;
import com.media.video.data.VideoInfo;
import com.nguyenhoanglam.imagepicker.model.Config;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.videopicker.VideoPickerActivity;
import com.pelrivo.activity.CollageLayoutSelectionActivity;
import com.pelrivo.activity.ImageEditorActivity;
import com.pelrivo.activity.VideoEditorActivity;
import com.picker.core.ui.album.AlbumPickerActivity;
import com.welvinia.AssetStoreActivity;

import gpuimage.filter.MovingColorsFilter;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The app starts into the home screen, which asks consent, shows the intro and opens each part. */
@RunWith(RobolectricTestRunner.class)
public class CalvaLiaHomeActivityTest {

    /**
     * Gives the saved-project test a scratch directory for its generated clip, which JUnit deletes
     * after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Launches home the way the launcher does, with the package's launch intent rather than a bare
     * component intent; setup drives the activity through create, start and resume.
     */
    private static CalvaLiaHomeActivity startHome() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        CalvaLiaHomeActivity home = (CalvaLiaHomeActivity) Robolectric
                .buildActivity(CalvaLiaHomeActivity.class, launch).setup().get();
        // Idling the main looper runs whatever home posted during setup, such as the consent
        // dialog or the intro launch; without it those would not yet be visible to the caller.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Consent answered earlier and storage granted: home opens without questions. */
    private static CalvaLiaHomeActivity startHomeReady() {
        Application app = RuntimeEnvironment.getApplication();
        // With a status already saved before launch, home finds consent answered and asks no
        // question.
        new ConsentInfo(app).save(ConsentStatus.PERSONAL_CONSENT, ConsentRegion.UNDEFINED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CalvaLiaHomeActivity home = startHome();
        // Consuming the intro here matters because getNextStartedActivity hands back started
        // intents oldest first; left in place, the intro is what each click test would read
        // instead of its own screen.
        shadowOf(home).getNextStartedActivity(); // the intro of this first run
        return home;
    }

    /**
     * Takes the oldest started intent not yet consumed and returns its target class; when nothing
     * was started it throws a NullPointerException, so a click that opens nothing fails here.
     */
    private static String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void appStartsIntoHomeForAFreeUser() {
        // Robolectric builds the manifest's application class before any activity, so the app's
        // startup has run and the injector must already be set.
        assertTrue(RuntimeEnvironment.getApplication() instanceof CalvaLiaApplication);
        assertNotNull(InjectorHolder.getInjector());

        CalvaLiaHomeActivity home = startHome();

        assertNotNull(home.findViewById(R.id.calvalia_home_video_edit_cardview));
        // No purchase is recorded in a fresh test, so the user is free: the upgrade view shows and
        // the premium badge is gone.
        assertEquals(View.VISIBLE, home.findViewById(R.id.upgrade).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.premium_user).getVisibility());
    }

    @Test
    public void backgroundAnimatesWhileHomeIsShown() {
        // Built without the launch intent and kept as a controller so the test can drive pause and
        // stop itself later.
        ActivityController<CalvaLiaHomeActivity> controller =
                Robolectric.buildActivity(CalvaLiaHomeActivity.class).setup();
        CalvaLiaHomeActivity home = controller.get();
        assertTrue(home.backgroundView.getFilter() instanceof MovingColorsFilter);

        // Advancing the looper clock by a second lets the refresh runnable run; it must still be
        // queued afterwards, which shows it keeps rescheduling itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(home.handler.hasCallbacks(home.refreshRunnable));

        // Pause and stop must remove the pending runnable, so the animation does not keep posting
        // once home is off screen.
        controller.pause().stop();
        assertFalse(home.handler.hasCallbacks(home.refreshRunnable));
    }

    @Test
    public void decliningConsentOpensThePremiumOffer() {
        CalvaLiaHomeActivity home = startHome();

        // With no saved consent, the latest dialog after launch is the consent question.
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button declines; the idle after it lets the click's posted work start the
        // premium screen and finish home.
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(CalvaLiaPremiumMembershipActivity.class.getName(), nextScreen(home));
        assertTrue(home.isFinishing());
        // A fresh ConsentInfo reads the stored status, so this shows the decline was persisted and
        // not only held in memory.
        assertEquals(ConsentStatus.NO_CONSENT, new ConsentInfo(home).getStatus());
    }

    @Test
    public void introShowsOnANewVersion() {
        // Consent is saved but storage is not granted; on this first run the first screen home
        // starts is the intro.
        new ConsentInfo(RuntimeEnvironment.getApplication()).save(ConsentStatus.PERSONAL_CONSENT, ConsentRegion.UNDEFINED);

        CalvaLiaHomeActivity home = startHome();

        assertEquals(CalvaLiaAppIntroActivity.class.getName(), nextScreen(home));
    }

    @Test
    public void videoEditPicksAVideoThenOpensTheEditor() {
        CalvaLiaHomeActivity home = startHomeReady();

        home.findViewById(R.id.calvalia_home_video_edit_cardview).performClick();
        // The card starts its picker for a result, so the intent is in the for-result list, not
        // the plain started list.
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(VideoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());

        VideoInfo video = new VideoInfo();
        video.fullPath = "/sdcard/DCIM/clip.mp4";
        ArrayList<VideoInfo> videos = new ArrayList<>();
        videos.add(video);
        // The config the picker was started with goes back with the result, as the picker itself
        // would return it.
        Config config = picker.intent.getParcelableExtra("ImagePickerConfig");
        // receiveResult matches the picker intent to its request code and calls onActivityResult
        // with OK and a one-element video list.
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra("ImagePickerVideos", videos)
                .putExtra("ImagePickerConfig", config));

        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoEditorActivity.class.getName(), editor.getComponent().getClassName());
        // Only the presence of the editor's input bundle under this key is checked, not its
        // contents.
        assertNotNull(editor.getBundleExtra("Vid.Bundle.Key"));
    }

    @Test
    public void photoEditPicksAnImageThenOpensTheEditor() {
        CalvaLiaHomeActivity home = startHomeReady();

        home.findViewById(R.id.calvalia_home_photo_edit_cardview).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(AlbumPickerActivity.class.getName(), picker.intent.getComponent().getClassName());

        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image(1, "photo.jpg", "/sdcard/DCIM/photo.jpg"));
        // Unlike the video picker, this result carries only the image list, with no config.
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("ImagePickerImages", images));

        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(ImageEditorActivity.class.getName(), editor.getComponent().getClassName());
        // The image editor receives its input as a bundle under this key; only its presence is
        // checked.
        assertNotNull(editor.getBundleExtra("com.media.common.data.MediaAccessData"));
    }

    @Test
    public void collageOpensTheLayoutSelection() {
        CalvaLiaHomeActivity home = startHomeReady();
        home.findViewById(R.id.calvalia_home_collage_maker_cardview).performClick();
        assertEquals(CollageLayoutSelectionActivity.class.getName(), nextScreen(home));
    }

    @Test
    public void assetStoreOpens() {
        CalvaLiaHomeActivity home = startHomeReady();
        home.findViewById(R.id.calvalia_home_assetstore_cardview).performClick();
        assertEquals(AssetStoreActivity.class.getName(), nextScreen(home));
    }

    @Test
    public void settingsOpen() {
        CalvaLiaHomeActivity home = startHomeReady();
        home.findViewById(R.id.calvalia_home_settings).performClick();
        assertEquals(AppPreferencesActivity.class.getName(), nextScreen(home));
    }

    @Test
    public void upgradeOffersPremiumToAFreeUser() {
        CalvaLiaHomeActivity home = startHomeReady();
        home.findViewById(R.id.calvalia_home_upgrade).performClick();
        assertEquals(CalvaLiaPremiumMembershipActivity.class.getName(), nextScreen(home));
    }

    @Test
    public void savedProjectIsListedOpenedAndDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File clip = new File(tmp.getRoot(), "clip.mp4");
        // A one-second 160x120 test pattern at 10 fps, so 10 frames, gives the editor a real file
        // to open; yuv420p keeps the pixel format plain.
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc=size=160x120:rate=10:duration=1", "-pix_fmt", "yuv420p", clip.getPath())
                .redirectErrorStream(true).start();
        // Exit code 0 is ffmpeg's success; any other stops the test before the editor sees a
        // missing or broken file.
        assertEquals(0, p.waitFor());
        VideoInfo info = new VideoInfo();
        info.fullPath = clip.getPath();
        VideoEditorFragment editor = new VideoEditorFragment(app, VideoSourceFactory.createFromVideo(info));
        // A session has to exist before it can be saved; its key is what the recent-projects row
        // later passes to the editor.
        editor.startNewSession();
        editor.saveSession();
        String key = editor.getSession().getKey();

        // The session is saved before home starts, so the recent-projects list finds it when home
        // loads.
        CalvaLiaHomeActivity home = startHomeReady();
        RecyclerView list = home.findViewById(R.id.recent_projects_recycler_view);
        // The list is never attached to a real window, and RecyclerView creates no child views
        // until measured and laid out, so getChildAt(0) would be null without these calls.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 200);
        assertEquals(View.VISIBLE, home.findViewById(R.id.recent_projects_list_container).getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());

        // Tapping the row reopens the saved session in the video editor, identified by the same
        // key.
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoEditorActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(key, opened.getStringExtra("SessionKey"));

        // A long press switches the row into delete mode; after the looper runs, the list is laid
        // out again so the row is rebound with its delete button.
        list.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.layout(0, 0, 1000, 200);
        list.getChildAt(0).findViewById(R.id.recent_project_delete_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, list.getAdapter().getItemCount());
        // The session directory is looked up by key under the sessions directory, so deleting must
        // remove the files and not just the row.
        assertFalse(new File(new CacheFileFactory(app).getSessionsDirectory(), key).exists());
        // With no rows left, the whole recent-projects container hides.
        assertEquals(View.GONE, home.findViewById(R.id.recent_projects_list_container).getVisibility());
    }
}
