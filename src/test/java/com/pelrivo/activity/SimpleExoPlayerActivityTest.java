/*
 * Renders a one-second synthetic clip with the ffmpeg command-line tool and saves a VideoInfo for
 * it into a Bundle, passed under the video_info extra. It then checks the result player activity's
 * ExoPlayer wiring. Creating and starting the activity must build the player, attach it to
 * playerView and load the clip's file URI. Stopping it must clear the player field. The test needs
 * an ffmpeg binary on the PATH of the machine that runs it.
 */
package com.pelrivo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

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

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void playerPlaysTheVideoAndIsReleasedOnStop() throws Exception {
        File clip = new File(folder.getRoot(), "result.mp4");
        // The lavfi testsrc source draws a 64x48 test pattern at 10 fps, -t 1 cuts it to one
        // second, and yuv420p asks for a pixel format that common decoders accept.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi",
                "-i", "testsrc=size=64x48:rate=10", "-t", "1", "-pix_fmt", "yuv420p", clip.getPath())
                .redirectErrorStream(true).start();
        // A non-zero exit code stops the test here, before the activity could be opened on a
        // missing or broken file.
        assertEquals(0, ffmpeg.waitFor());

        VideoInfo video = new VideoInfo();
        video.fullPath = clip.getPath();
        Bundle bundle = new Bundle();
        video.saveState(bundle);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalvaliaVideoResultPlayerActivity.class)
                .putExtra("video_info", bundle);

        ActivityController<CalvaliaVideoResultPlayerActivity> controller =
                Robolectric.buildActivity(CalvaliaVideoResultPlayerActivity.class, intent).create().start();
        CalvaliaVideoResultPlayerActivity activity = controller.get();

        assertNotNull(activity.player);
        assertSame(activity.player, activity.playerView.getPlayer());
        assertEquals(Uri.fromFile(clip), activity.player.getCurrentMediaItem().playbackProperties.uri);
        assertNotNull(activity.positionText);

        // Stop alone, with no destroy, is enough to release the player and null the field.
        controller.stop();
        assertNull(activity.player);
    }
}
