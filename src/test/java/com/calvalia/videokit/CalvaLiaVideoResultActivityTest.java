/*
 * Runs the video result screen end to end against FakeMediaStore and a real clip made with ffmpeg.
 * The first test inserts a media row for the clip, opens the screen with that row's URI, then
 * follows play, share, recreation from saved state and delete in one sequence, because each step
 * relies on the activity and the file left by the one before. The second gives a URI that no row
 * has and expects the screen to close itself.
 */
package com.calvalia.videokit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import app.share.ShareDialogFragment;
import com.google.android.exoplayer2.ui.PlayerView;
import app.testing.FakeMediaStore;
import com.calvalia.R;
import com.media.common.ffmpeg.FFMPEGService;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The result screen shows the exported video, plays it in the result player, shares and deletes it. */
@RunWith(RobolectricTestRunner.class)
public class CalvaLiaVideoResultActivityTest {

    /**
     * Holds the generated clip; JUnit deletes the directory after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void exportedVideoIsShownPlayedSharedAndDeletedAndComesBackAfterRecreation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registering under MediaStore.AUTHORITY routes every resolver call for media URIs in this
        // test to FakeMediaStore.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        FFMPEGService ffmpeg = Robolectric.buildService(FFMPEGService.class).create().get();
        // Binding the FFMPEGService intent hands back this service's binder directly, so the
        // activity's bindService connects without a real service start.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, FFMPEGService.class),
                new ComponentName(app, FFMPEGService.class), ffmpeg.onBind(new Intent()));
        File clip = new File(tmp.getRoot(), "export_01.mp4");
        // Two seconds at 10 fps of a 160x120 test pattern, which matches the 2000 ms DURATION put
        // in the row.
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc=size=160x120:rate=10:duration=2", "-pix_fmt", "yuv420p", clip.getPath())
                .redirectErrorStream(true).start();
        assertEquals(0, p.waitFor());
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DISPLAY_NAME, clip.getName());
        row.put(MediaStore.Video.Media.DATA, clip.getPath());
        row.put(MediaStore.Video.Media.DURATION, 2000);
        row.put(MediaStore.Video.Media.SIZE, clip.length());
        // The returned row URI is both what the screen is given and what sharing must hand back as
        // the stream.
        Uri uri = app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);

        Intent intent = new Intent(app, CalvaLiaVideoResultActivity.class);
        intent.putExtra("video_uri_bundle_key", uri);
        ActivityController<CalvaLiaVideoResultActivity> controller =
                Robolectric.buildActivity(CalvaLiaVideoResultActivity.class, intent).setup();
        CalvaLiaVideoResultActivity result = controller.get();
        assertFalse(result.isFinishing());
        // The title is the display name without its extension: export_01.mp4 becomes export_01.
        assertEquals("export_01", ((TextView) result.findViewById(R.id.file_name)).getText().toString());
        // Only that the info text is non-empty is checked, not its format.
        assertTrue(((TextView) result.findViewById(R.id.video_info)).getText().length() > 0);

        result.findViewById(R.id.playButton).performClick();
        Intent play = shadowOf(result).getNextStartedActivity();
        assertEquals(CalvaliaVideoResultPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player is built from the exact intent the result screen started, so it sees the
        // extras as sent; create and start are enough for its player to exist.
        CalvaliaVideoResultPlayerActivity player =
                Robolectric.buildActivity(CalvaliaVideoResultPlayerActivity.class, play).create().start().get();
        PlayerView playerView = player.findViewById(R.id.video_result_videoview);
        // The player plays the file path as a file URI, not the content URI the result screen
        // received.
        assertEquals(Uri.fromFile(clip), playerView.getPlayer().getCurrentMediaItem().playbackProperties.uri);

        result.findViewById(R.id.shareButton).performClick();
        // The share sheet is a dialog fragment whose transaction commits only when the looper
        // runs, so it can be found by tag only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        ShareDialogFragment sheet = (ShareDialogFragment)
                result.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment");
        // Building the share intent directly checks what would be sent without launching a
        // chooser.
        Intent send = sheet.sharingInfo.createShareIntent(result);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        sheet.dismiss();

        // recreated, the screen shows the same video again
        Bundle saved = new Bundle();
        // Saving state, destroying, then passing the bundle to setup with the same intent mirrors
        // the system recreating the screen.
        controller.saveInstanceState(saved).pause().stop().destroy();
        controller = Robolectric.buildActivity(CalvaLiaVideoResultActivity.class, intent).setup(saved);
        result = controller.get();
        assertFalse(result.isFinishing());
        assertEquals("export_01", ((TextView) result.findViewById(R.id.file_name)).getText().toString());

        // Delete asks for confirmation; the positive button confirms, and the idle lets the
        // deletion and the finish run.
        result.findViewById(R.id.deleteButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog)
                org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(clip.exists());
        assertTrue(result.isFinishing());
    }

    @Test
    public void videoTheMediaStoreDoesNotKnowClosesTheScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        Intent intent = new Intent(app, CalvaLiaVideoResultActivity.class);
        // No row was inserted into this freshly registered provider, so id 41 matches nothing and
        // the screen has no video to show.
        intent.putExtra("video_uri_bundle_key", Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "41"));
        CalvaLiaVideoResultActivity result = Robolectric.buildActivity(CalvaLiaVideoResultActivity.class, intent).setup().get();
        assertTrue(result.isFinishing());
    }
}
