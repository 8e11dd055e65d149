/*
 * Opens the export runner screen with a real editor state and both background services bound
 * in-process, then watches what it shows. openRunner makes a 60-second clip and a 60-second tone
 * with ffmpeg, builds an editor session with the tone as background music, saves the editor into a
 * bundle, and starts the runner from the registry's intent with that bundle. One test polls the
 * main looper until the status reaches the failure value and records the progress texts seen on
 * the way; the other cancels and checks that the runner finishes after a delay and releases the
 * engine.
 */
package com.calvalia.videokit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.media.model.AudioSourceFactory;
import app.media.model.MediaInfo;
import app.resources6.VideoEditorFragment;
import app.video.settings.VideoSourceFactory;
import app.videoengine.VideoEngineServiceCommunicator;
import com.calvalia.CalvaLiaApplication;
import com.calvalia.R;
import com.media.common.ffmpeg.FFMPEGService;
import com.media.video.data.VideoInfo;
import com.pribelio.service.VideoEngineService;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The runner screen opened by the editor hands the edit to the engine service, shows its progress
 * and closes on cancel. Under Robolectric the media framework reads no track from the clip, so the
 * engine's video pass fails after the music mix, and the screen shows its failure card.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoEditorCalvaLiaRunnerActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Renders the lavfi source into a file of that name in the scratch directory; ffmpeg picks the
     * container from the extension, so .mp4 and .m4a give different outputs. A non-zero exit fails
     * the test.
     */
    private File make(String name, String source) throws Exception {
        File file = new File(tmp.getRoot(), name);
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", source,
                file.getPath()).redirectErrorStream(true).start();
        assertEquals(0, p.waitFor());
        return file;
    }

    private VideoEditorCalvaLiaRunnerActivity openRunner() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each service is created by Robolectric and its binder registered for its intent, so the
        // runner's bind calls reach these instances in the same process.
        FFMPEGService ffmpeg = Robolectric.buildService(FFMPEGService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, FFMPEGService.class),
                new ComponentName(app, FFMPEGService.class), ffmpeg.onBind(new Intent()));
        VideoEngineService engine = Robolectric.buildService(VideoEngineService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, VideoEngineService.class),
                new ComponentName(app, VideoEngineService.class), engine.onBind(new Intent()));

        VideoInfo clip = new VideoInfo();
        // 32x32 at 1 fps for 60 seconds keeps the clip to 60 tiny frames.
        clip.fullPath = make("clip.mp4", "testsrc=size=32x32:rate=1:duration=60").getPath();
        // The duration is set on the info object by hand rather than read from the file.
        clip.setDuration(60000);
        VideoEditorFragment editor = new VideoEditorFragment(app, VideoSourceFactory.createFromVideo(clip));
        editor.startNewSession();
        MediaInfo music = new MediaInfo();
        music.path = make("tone.m4a", "sine=frequency=440:duration=60").getPath();
        music.title = "tone";
        music.duration = 60000;
        // Adding the tone as background music gives the engine a music mix to run before its video
        // pass.
        editor.getBackgroundAudioManager().addClip(AudioSourceFactory.fromItem(music));
        Bundle state = new Bundle();
        // The editor's whole state goes to the runner as a bundle, so the runner rebuilds the edit
        // from it rather than sharing this object.
        editor.saveState(state);

        Intent intent = CalvaLiaApplication.getComponentRegistry().getRunnerIntent(app);
        intent.putExtra("videoEditor", state);
        intent.putExtra("runnerAction", 0);
        return Robolectric.buildActivity(VideoEditorCalvaLiaRunnerActivity.class, intent).setup().get();
    }

    @Test
    public void exportThatFailsInTheEngineShowsTheFailureCard() throws Exception {
        VideoEditorCalvaLiaRunnerActivity runner = openRunner();
        TextView progress = runner.findViewById(R.id.calvalia_video_progress_text);
        // Before the engine reports anything, the text starts at 0%.
        assertEquals("0%", progress.getText().toString());
        // the progress the engine reports while the ffmpeg service mixes the music
        List<String> shown = new ArrayList<>();
        // Polls for at most 60 seconds of wall time, since the engine works on other threads and
        // its updates reach the screen through the main looper; each idle delivers them, and each
        // new text is recorded once.
        long end = System.currentTimeMillis() + 60000;
        while (runner.processingStatus != 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!shown.contains(progress.getText().toString())) {
                shown.add(progress.getText().toString());
            }
            // The short sleep gives the worker threads time between idles.
            Thread.sleep(10);
        }
        // The first entry is the starting 0%, so the second must be a percent from 1 to 99,
        // proving a real update showed before the failure; the list becomes the failure message.
        assertTrue(shown.toString(), shown.size() > 1 && shown.get(1).matches("[1-9][0-9]?%"));
        assertEquals(3, runner.processingStatus);
        // At status 3 the progress card hides and the failure card shows.
        assertEquals(View.GONE, runner.findViewById(R.id.calvalia_runner_cardView).getVisibility());
        assertEquals(View.VISIBLE, runner.findViewById(R.id.video_failure_card).getVisibility());
    }

    @Test
    public void confirmedCancelClosesTheRunnerAndLetsGoOfTheEngine() throws Exception {
        VideoEditorCalvaLiaRunnerActivity runner = openRunner();
        // Cancel asks first; the positive button confirms.
        runner.findViewById(R.id.calvalia_cancelButton).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming does not finish the runner at once; only after three seconds of looper time
        // does it finish, by when the engine communicator has been released.
        assertFalse(runner.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(runner.isFinishing());
        assertFalse(VideoEngineServiceCommunicator.hasInstance());
    }
}
