/*
 * Robolectric tests for the result player activity, run against real clips that ffmpeg writes into
 * a temporary folder. openPlayer packs the clip's path into a VideoInfo bundle, passes it as the
 * "video_info" extra, and takes the activity through create and start. The first test checks that
 * the player is bound to the view, is loaded with the clip's file URI, and is cleared on stop. The
 * second holds the rewind button while pumping the main looper in real time, then lifts it, and
 * checks that the position moved back, stays put afterwards, and stops at zero.
 */
package com.pelrivo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;

import com.calvalia.videokit.CalvaliaVideoResultPlayerActivity;
import com.media.video.data.VideoInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/** The result player plays the saved video through ExoPlayer and releases it when stopped. */
@RunWith(RobolectricTestRunner.class)
public class SimpleExoPlayerActivityTest {

    /**
     * Each test gets a fresh directory for its generated clip.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void playerPlaysTheVideoAndIsReleasedOnStop() throws Exception {
        File clip = new File(folder.getRoot(), "result.mp4");
        ActivityController<CalvaliaVideoResultPlayerActivity> controller = openPlayer(clip, 1);
        CalvaliaVideoResultPlayerActivity activity = controller.get();

        assertNotNull(activity.player);
        assertSame(activity.player, activity.playerView.getPlayer());
        // The expected URI is built from the same path that openPlayer put into
        // VideoInfo.fullPath, so this passes only if the activity plays exactly that file.
        assertEquals(Uri.fromFile(clip), activity.player.getCurrentMediaItem().playbackProperties.uri);
        assertNotNull(activity.positionText);

        // Stopping runs onStop, where the player is expected to be released and its field set to
        // null.
        controller.stop();
        assertNull(activity.player);
    }

    @Test
    public void holdingRewindStepsBackUntilReleased() throws Exception {
        // A 20 s clip leaves room to seek to 15 s and still step back a full second.
        ActivityController<CalvaliaVideoResultPlayerActivity> controller =
                openPlayer(new File(folder.getRoot(), "long.mp4"), 20);
        CalvaliaVideoResultPlayerActivity activity = controller.get();

        // Paused at 15 s, the rewind button is held down for a second.
        activity.player.setPlayWhenReady(false);
        // Starting from 15000 ms, the check after release needs more than 1000 ms of rewinding.
        activity.player.seekTo(15000);
        activity.rewButton.performLongClick();
        // For one real second the main looper is drained every 10 ms, so rewind steps posted while
        // the button counts as held get to run.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // An ACTION_UP event with zero times and coordinates stands for the finger lifting, which
        // should end the hold.
        activity.rewButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // A tick that was already running when the button was let go may still post its step.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        // This position is the baseline that the idle check below compares against.
        long released = activity.player.getCurrentPosition();
        assertTrue("position " + released, released < 14000);

        // Letting go stops the rewinding.
        Thread.sleep(200);
        // Any further rewind step in these 200 ms would change the position and fail the equality.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(released, activity.player.getCurrentPosition());

        // Held near the start, the rewinding stops at the start.
        activity.player.seekTo(500);
        // From 500 ms, a step back larger than the remaining 500 ms would pass zero, so the check
        // for exactly 0 tests the clamp at the start.
        activity.rewButton.performLongClick();
        end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        activity.rewButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.player.getCurrentPosition());
        controller.stop();
    }

    /** Writes a test clip of the given length and opens the result player on it. */
    private static ActivityController<CalvaliaVideoResultPlayerActivity> openPlayer(File clip, int seconds)
            throws Exception {
        // Writes a 64x48, 10 fps test pattern lasting the requested seconds; -y overwrites an
        // existing file, and ffmpeg must be on the PATH.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi",
                "-i", "testsrc=size=64x48:rate=10", "-t", String.valueOf(seconds), "-pix_fmt", "yuv420p",
                clip.getPath()).redirectErrorStream(true).start();
        // A nonzero exit fails the test before any activity is built.
        assertEquals(0, ffmpeg.waitFor());

        VideoInfo video = new VideoInfo();
        video.fullPath = clip.getPath();
        Bundle bundle = new Bundle();
        video.saveState(bundle);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalvaliaVideoResultPlayerActivity.class)
                .putExtra("video_info", bundle);
        // Only create and start are run, so the player exists before resume.
        return Robolectric.buildActivity(CalvaliaVideoResultPlayerActivity.class, intent).create().start();
    }
}
