/*
 * Runs real ffmpeg work through RemoteServiceCommunicator against an in-process FFMPEGService,
 * then checks the ended actions and the probed media info that come back. boundCommunicator runs
 * first in each test: it registers the service's binder for bind requests and hands the
 * communicator to MediaLibrary. Listeners append to events and probed, and idleUntil pumps the
 * main looper until those lists reach the expected counts. Clips are generated with the ffmpeg
 * program on the host, so that program has to be on the path.
 */
package com.media.common.ffmpeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.ffmpeg.remote.FileInfoListener;
import app.ffmpeg.remote.ProgressListener;
import app.ffmpeg.remote.RemoteServiceCommunicator;
import app.player.action2.FFmpegFileProcessAction;
import app.player.action2.FileProcessAction;
import app.support.SupportConfig;
import com.calvalia.videokit.VideoEditorCalvaLiaRunnerActivity;
import com.media.common.av.AVInfo;
import com.media.video.data.VideoInfo;
import media.library.MediaLibrary;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A command and a probe go through the communicator to the ffmpeg service and come back. */
@RunWith(RobolectricTestRunner.class)
public class FFMPEGServiceTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Entries are "end <output>", "failed" or "canceled", in the order the listener received them.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Every AVInfo passed to a probe callback, in arrival order; a null info would be recorded as
     * well, which is why the first test asserts that it is non-null.
     */
    private final List<AVInfo> probed = new ArrayList<>();

    /**
     * Writes a 2-second, 160 x 120 test pattern at 10 frames per second from the lavfi source of
     * the host's ffmpeg; a non-zero exit code fails the test at once.
     */
    private File makeClip() throws Exception {
        File clip = new File(tmp.getRoot(), "clip.mp4");
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc=size=160x120:rate=10:duration=2", "-pix_fmt", "yuv420p", clip.getPath())
                .redirectErrorStream(true).start();
        assertEquals(0, p.waitFor());
        return clip;
    }

    private void idleUntil(int eventCount, int probeCount) throws Exception {
        // Gives up after 30 s without failing, so a timeout shows up as an index or size failure
        // in the caller's asserts.
        long end = System.currentTimeMillis() + 30000;
        while ((events.size() < eventCount || probed.size() < probeCount) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives work on other threads time to post its results before the next idle.
            Thread.sleep(20);
        }
    }

    private void bindService(Application app) {
        // create() runs onCreate; the service's binder is then returned for every bind to that
        // component name, so the communicator reaches this instance without a separate process.
        FFMPEGService service = Robolectric.buildService(FFMPEGService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FFMPEGService.class), service.onBind(new Intent()));
    }

    /** A communicator whose binds reach the ffmpeg service, set as the media library's host. */
    private RemoteServiceCommunicator boundCommunicator(Application app) {
        RemoteServiceCommunicator communicator = new RemoteServiceCommunicator(app);
        // The binding is registered before anything asks to bind, and MediaLibrary.init then
        // receives this same communicator.
        bindService(app);
        MediaLibrary.init(communicator, app, new SupportConfig(app));
        return communicator;
    }

    /** Records each action's end as "end " and its output file, and each failure and cancel. */
    private void recordActions(RemoteServiceCommunicator communicator) {
        communicator.registerListener(new ProgressListener() {
            public void onActionFailed(FileProcessAction action) { events.add("failed"); }
            public void onProgress(int percentage) { }
            public void onActionCanceled(FileProcessAction action) { events.add("canceled"); }
            // Records the output path, so a test can tell which action ended.
            public void onActionEnd(FileProcessAction action) { events.add("end " + action.getOutputFile()); }
        });
    }

    /** An ffmpeg action that scales the clip down to 80 x 60 into the output file. */
    private static FFmpegFileProcessAction scaleTo80x60(File clip, File output) {
        FFmpegFileProcessAction scale = new FFmpegFileProcessAction(10);
        // The scale=80:60 filter fixes the output size that the first test reads back through its
        // probe.
        scale.setCommandArgv(new String[]{"ffmpeg", "-y", "-i", clip.getPath(), "-vf", "scale=80:60", output.getPath()});
        // Kept apart from the argv; the ended action reports this path through getOutputFile,
        // which the event check compares against.
        scale.setOutputPath(output.getPath());
        return scale;
    }

    @Test
    public void commandRunsInTheServiceAndTheProbeComesBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RemoteServiceCommunicator communicator = boundCommunicator(app);

        File clip = makeClip();
        File output = new File(tmp.getRoot(), "small.mp4");
        recordActions(communicator);
        FFmpegFileProcessAction scale = scaleTo80x60(clip, output);
        communicator.runAction(app, scale);
        // Waits for one event and no probe; checking index 0 then also shows that the action
        // ended, rather than failing or being canceled.
        idleUntil(1, 0);
        assertEquals("end " + output.getPath(), events.get(0));

        VideoInfo video = new VideoInfo();
        // Any id works here; the callback has to echo it back, which the assert inside the
        // callback checks.
        video.mediaId = 7;
        video.fullPath = output.getPath();
        // Probes the scaled output rather than the source clip, so the width and height show that
        // the command really ran.
        communicator.readAVInfo(app, video, new FileInfoListener() {
            public void onInputInfos(android.util.SparseArray<AVInfo> avInfoMap) { }
            public void onOutputInfo(int id, AVInfo info, boolean fromService) {
                assertEquals(7, id);
                probed.add(info);
            }
        });
        idleUntil(1, 1);
        AVInfo info = probed.get(0);
        assertNotNull(info);
        assertEquals(80, info.m_Width);
        assertEquals(60, info.m_Height);
        assertEquals("h264", info.m_VideoCodecName);
        // Accepts 2000 plus or minus 200, matching the 2-second clip.
        assertTrue("duration " + info.m_Duration, info.m_Duration >= 1800 && info.m_Duration <= 2200);
    }

    @Test
    public void aCommandAndAProbeAskedForBeforeTheBindBothComeBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RemoteServiceCommunicator communicator = boundCommunicator(app);
        File clip = makeClip();
        File output = new File(tmp.getRoot(), "small.mp4");
        recordActions(communicator);
        FFmpegFileProcessAction scale = scaleTo80x60(clip, output);
        VideoInfo video = new VideoInfo();
        video.mediaId = 5;
        video.fullPath = clip.getPath();

        // Both requests are made while the service is still being bound.
        communicator.runAction(app, scale);
        communicator.readAVInfo(app, video, new FileInfoListener() {
            public void onInputInfos(android.util.SparseArray<AVInfo> avInfoMap) { }
            public void onOutputInfo(int id, AVInfo info, boolean fromService) { probed.add(info); }
        });
        idleUntil(1, 1);

        // Exactly one of each, so the early requests are neither dropped nor replayed once the
        // bind completes.
        assertEquals(1, probed.size());
        // 160 is the source clip's width, because this probe reads the clip and not the scaled
        // output.
        assertEquals(160, probed.get(0).m_Width);
        assertEquals(1, events.size());
        assertEquals("end " + output.getPath(), events.get(0));
    }

    @Test
    public void aCommandWithANotificationRunsAndItsNotificationOpensTheRunnerScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RemoteServiceCommunicator communicator = boundCommunicator(app);
        File clip = makeClip();
        File output = new File(tmp.getRoot(), "merged.mp4");
        recordActions(communicator);
        // Same flow as the scale tests, but with a different constructor argument; this is the
        // case the test name ties to a notification.
        FFmpegFileProcessAction merge = new FFmpegFileProcessAction(200);
        merge.setCommandArgv(new String[]{"ffmpeg", "-y", "-i", clip.getPath(), output.getPath()});
        merge.setOutputPath(output.getPath());
        communicator.runAction(app, merge);
        idleUntil(1, 0);
        assertEquals("end " + output.getPath(), events.get(0));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Looked up by the id the service posts under; getNotification returns null when nothing
        // was posted, so a missing notification fails at shown.contentIntent.
        Notification shown = shadowOf(notifications).getNotification(1234567);
        // The intent saved behind the PendingIntent has to target the runner activity.
        assertEquals(VideoEditorCalvaLiaRunnerActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void theDialogsProbeStillComesBackOnceAnotherClientIsBound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // dialog is bound and set as the library's communicator; other is a second client created
        // on the same application.
        RemoteServiceCommunicator dialog = boundCommunicator(app);
        RemoteServiceCommunicator other = new RemoteServiceCommunicator(app);
        File clip = makeClip();
        VideoInfo video = new VideoInfo();
        video.mediaId = 3;
        video.fullPath = clip.getPath();
        FileInfoListener details = new FileInfoListener() {
            public void onInputInfos(android.util.SparseArray<AVInfo> avInfoMap) { }
            public void onOutputInfo(int id, AVInfo info, boolean fromService) { probed.add(info); }
        };
        dialog.readAVInfo(app, video, details);
        // Waits for the first probe only, before the second client joins.
        idleUntil(0, 1);

        // A separate listener on the second client, so an ended action here shows that client's
        // path works as well.
        other.registerListener(new ProgressListener() {
            public void onActionFailed(FileProcessAction action) { events.add("failed"); }
            public void onProgress(int percentage) { }
            public void onActionCanceled(FileProcessAction action) { events.add("canceled"); }
            public void onActionEnd(FileProcessAction action) { events.add("end"); }
        });
        File output = new File(tmp.getRoot(), "small.mp4");
        FFmpegFileProcessAction scale = scaleTo80x60(clip, output);
        other.runAction(app, scale);
        // probed already holds one entry, so this call waits only on the action event.
        idleUntil(1, 1);
        assertEquals("end", events.get(0));

        // The same listener is asked again; the check is that the first client still gets answers
        // after the second one bound and ran work.
        dialog.readAVInfo(app, video, details);
        idleUntil(1, 2);
        // Two and not three: the first answer was not repeated, and the second one came back.
        assertEquals(2, probed.size());
        assertEquals(160, probed.get(1).m_Width);
    }
}
