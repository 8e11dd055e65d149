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

import app.calvalia.core.VideoEditorConfigProvider;
import app.config.remote.FirebaseRemoteConfigProvider;
import app.ffmpeg.remote.RemoteServiceCommunicator;
import app.injection.AppServiceProvider;
import app.media.model.AudioSourceFactory;
import app.media.model.MediaInfo;
import app.resources2.AppInitializer;
import app.resources6.EditorServices;
import app.resources6.VideoEditorFragment;
import app.support.SupportConfig;
import app.video.settings.VideoSourceFactory;
import app.videoengine.EngineEventListener;
import app.videoengine.VideoEngineServiceCommunicator;
import com.media.common.ffmpeg.FFMPEGService;
import com.media.video.data.VideoInfo;
import media.library.MediaLibrary;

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
 * An export handed to the engine service through its communicator, as the runner screen does:
 * the music is mixed first by the ffmpeg service, reporting progress, then the video pass runs. Under Robolectric
 * the media framework reads no track from the clip, so that pass fails, and the failure reaches
 * the listener; a client that asks for the status later hears it again.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoEngineServiceTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final List<String> events = new ArrayList<>();
    private final List<Integer> progresses = new ArrayList<>();

    private File make(String name, String source) throws Exception {
        File file = new File(tmp.getRoot(), name);
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", source,
                file.getPath()).redirectErrorStream(true).start();
        assertEquals(0, p.waitFor());
        return file;
    }

    private void idleUntil(int eventCount) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (events.size() < eventCount && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void exportReportsTheMusicMixProgressThenTheVideoPassFailureAgainOnStatusRequest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaLibrary.init(new RemoteServiceCommunicator(app), app, new SupportConfig.Builder(app)
                .withAppName("CalvaLia").withAttachmentProvider(new FirebaseRemoteConfigProvider()).build());
        EditorServices.setServices(new AppServiceProvider(), new VideoEditorConfigProvider());
        AppInitializer.registerClassNames();
        FFMPEGService ffmpeg = Robolectric.buildService(FFMPEGService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, FFMPEGService.class),
                new ComponentName(app, FFMPEGService.class), ffmpeg.onBind(new Intent()));
        VideoEngineService engine = Robolectric.buildService(VideoEngineService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, VideoEngineService.class),
                new ComponentName(app, VideoEngineService.class), engine.onBind(new Intent()));

        VideoInfo clip = new VideoInfo();
        clip.fullPath = make("clip.mp4", "testsrc=size=32x32:rate=1:duration=60").getPath();
        clip.setDuration(60000);
        VideoEditorFragment editor = new VideoEditorFragment(app, VideoSourceFactory.createFromVideo(clip));
        editor.startNewSession();
        MediaInfo music = new MediaInfo();
        music.path = make("tone.m4a", "sine=frequency=440:duration=60").getPath();
        music.title = "tone";
        music.duration = 60000;
        editor.getBackgroundAudioManager().addClip(AudioSourceFactory.fromItem(music));
        Bundle state = new Bundle();
        editor.saveState(state);

        VideoEngineServiceCommunicator communicator = VideoEngineServiceCommunicator.getInstance();
        communicator.registerListener(new EngineEventListener() {
            public void onProgress(int progress) { progresses.add(progress); }
            public void onConnected() { events.add("connected"); }
            public void onCompleted(Uri uri) { events.add("completed " + uri); }
            public void onCancelled() { events.add("cancelled"); }
            public void onFailed() { events.add("failed"); }
        });
        communicator.runAction(app, state);
        idleUntil(2);
        assertEquals(Arrays.asList("connected", "failed"), events);
        // the music mix is the first fifth of the export's progress
        assertTrue(progresses.toString(), !progresses.isEmpty() && progresses.get(0) > 0
                && progresses.get(progresses.size() - 1) <= 20);
        File soundtrack = new File(engine.videoEditor.getEngineAudioInputFile());
        assertTrue(soundtrack.getPath(), soundtrack.length() > 0);

        communicator.requestStatus();
        idleUntil(3);
        assertEquals(Arrays.asList("connected", "failed", "failed"), events);
    }
}
