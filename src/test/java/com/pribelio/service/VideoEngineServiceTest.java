/*
 * Runs a real export through VideoEngineService in-process and records the listener's callbacks as
 * strings in events. Both FFMPEGService and the engine service are created directly and registered
 * for their bind intents, so the communicator's binds reach them. The state saved from a one-clip
 * project with a background tone goes to runAction. The test waits for connected and failed and
 * checks that the mixed soundtrack was written. It then requests the status and expects failed to
 * be delivered a second time.
 */
package com.pribelio.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import app.media.model.AudioSourceFactory;
import app.media.model.MediaInfo;
import app.resources6.VideoEditorFragment;
import app.video.settings.VideoSourceFactory;
import app.videoengine.EngineEventListener;
import app.videoengine.VideoEngineServiceCommunicator;
import com.media.common.ffmpeg.FFMPEGService;
import com.media.video.data.VideoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A failed export stays the engine's state: a client that asks for the status after the failure
 * hears it again. (The export fails under Robolectric: the media framework reads no track from
 * the clip once the ffmpeg service has mixed the music.)
 */
@RunWith(RobolectricTestRunner.class)
public class VideoEngineServiceTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Callbacks append here in arrival order, and the assertions compare the whole list, so any
     * extra callback fails them.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Encodes a lavfi source with ffmpeg's defaults into the named file under tmp; the extension
     * picks the container, mp4 for the clip and m4a for the tone.
     */
    private File make(String name, String source) throws Exception {
        File file = new File(tmp.getRoot(), name);
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", source,
                file.getPath()).redirectErrorStream(true).start();
        assertEquals(0, p.waitFor());
        return file;
    }

    private void idleUntil(int eventCount) throws Exception {
        // Waits at most 30 seconds for events to reach eventCount, idling the looper and sleeping
        // 20 ms in turn so that results posted from other threads run. On timeout it returns
        // quietly, and the next assertion reports the failure.
        long end = System.currentTimeMillis() + 30000;
        while (events.size() < eventCount && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void failedExportIsReportedAgainOnStatusRequest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FFMPEGService ffmpeg = Robolectric.buildService(FFMPEGService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, FFMPEGService.class),
                new ComponentName(app, FFMPEGService.class), ffmpeg.onBind(new Intent()));
        VideoEngineService engine = Robolectric.buildService(VideoEngineService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, VideoEngineService.class),
                new ComponentName(app, VideoEngineService.class), engine.onBind(new Intent()));

        VideoInfo clip = new VideoInfo();
        clip.fullPath = make("clip.mp4", "testsrc=size=160x120:rate=10:duration=2").getPath();
        VideoEditorFragment editor = new VideoEditorFragment(app, VideoSourceFactory.createFromVideo(clip));
        // The session is started before saveState, and the bundle saved from it is all that the
        // engine receives.
        editor.startNewSession();
        MediaInfo music = new MediaInfo();
        music.path = make("tone.m4a", "sine=frequency=440:duration=2").getPath();
        music.title = "tone";
        music.duration = 2000;
        // A two-second 440 Hz sine clip becomes the background music, which sends the export
        // through the ffmpeg mixing step.
        editor.getBackgroundAudioManager().addClip(AudioSourceFactory.fromItem(music));
        Bundle state = new Bundle();
        editor.saveState(state);

        VideoEngineServiceCommunicator communicator = VideoEngineServiceCommunicator.getInstance();
        communicator.registerListener(new EngineEventListener() {
            public void onProgress(int progress) { }
            public void onConnected() { events.add("connected"); }
            public void onCompleted(Uri uri) { events.add("completed " + uri); }
            public void onCancelled() { events.add("cancelled"); }
            public void onFailed() { events.add("failed"); }
        });
        communicator.runAction(app, state);
        idleUntil(2);
        assertEquals(Arrays.asList("connected", "failed"), events);
        // The soundtrack path comes from the engine's own editor copy. A non-empty file shows that
        // the mix finished before the failure, and the path serves as the assertion message.
        File soundtrack = new File(engine.videoEditor.getEngineAudioInputFile());
        assertTrue(soundtrack.getPath(), soundtrack.length() > 0);

        // A status request after the failure must repeat failed, not connected or completed, for
        // three events in all.
        communicator.requestStatus();
        idleUntil(3);
        assertEquals(Arrays.asList("connected", "failed", "failed"), events);
    }
}
