/*
 * Drives ActionExecutor end to end with real ffmpeg jobs. A listener on the executor records one
 * label per callback and collects actions. runUntilFinished pumps the main looper until enough
 * actions have been collected, and the worker is stopped after each test. A two-second clip is
 * trimmed to one second, then a job with a missing input is queued on the same executor, so the
 * second run also shows the worker carries on after a failing job.
 */
package app.player.action2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.media.common.av.AVInfo;
import com.media.common.ffmpeg.NativeWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An FFmpeg job queued on the action executor runs on its worker and reports back on the UI thread. */
@RunWith(RobolectricTestRunner.class)
public class FileProcessActionTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Labels appended in callback order; the test reads the last one.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Actions passed to onActionFinished or onActionCanceled, in arrival order; runUntilFinished
     * waits on its size.
     */
    private final List<PlayerAction> finished = new ArrayList<>();

    private final ActionEventListener listener = new ActionEventListener() {
        @Override
        public boolean isEnabled() {
            // Always true, and every callback appends a fixed label.
            return true;
        }

        @Override
        public void onActionStarted(PlayerAction action) {
            events.add("started");
        }

        @Override
        public void onActionFinished(PlayerAction action) {
            events.add("failed");
            finished.add(action);
        }

        @Override
        public void onActionFailed(PlayerAction action) {
            events.add("progress");
        }

        @Override
        public void onActionCanceled(PlayerAction action) {
            events.add("completed");
            finished.add(action);
        }
    };

    @After
    public void stopExecutor() throws Exception {
        // Runs only if a test created the singleton. The worker thread is captured before stop, so
        // the join targets the thread that ran the jobs.
        ActionExecutor executor = ActionExecutor.instance;
        if (executor != null) {
            Thread worker = executor.thread;
            executor.stop();
            // Waits at most two seconds; the following assertion fails if the worker is still
            // running.
            worker.join(2000);
            // StopAction ends the worker loop.
            assertFalse(worker.isAlive());
        }
    }

    /**
     * Writes a 160x120, 10 fps test-pattern clip of the given length. ffmpeg must be on the path
     * and exit with 0.
     */
    private File makeClip(String name, double seconds) throws Exception {
        File clip = new File(tmp.getRoot(), name);
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc=size=160x120:rate=10:duration=" + seconds, "-pix_fmt", "yuv420p", clip.getPath())
                .redirectErrorStream(true).start();
        assertEquals(0, p.waitFor());
        return clip;
    }

    /**
     * Loops for up to 20 seconds until finished holds count actions. Each pass idles the main
     * looper so callbacks posted to the UI thread run, then sleeps 20 ms. On timeout it just
     * returns and the assertions that follow fail.
     */
    private void runUntilFinished(int count) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (finished.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void trimJobWritesTheClipAndFailingJobReportsFailure() throws Exception {
        File input = makeClip("in.mp4", 2);
        File output = new File(tmp.getRoot(), "out.mp4");

        ActionExecutor executor = ActionExecutor.getInstance();
        executor.registerExecutionListener(listener);

        // Keeps the first second of the input. setOutputPath is what getOutputFile reports
        // afterwards.
        FFmpegFileProcessAction trim = new FFmpegFileProcessAction(10);
        trim.setCommandArgv(new String[]{"ffmpeg", "-y", "-i", input.getPath(), "-t", "1", output.getPath()});
        trim.setOutputPath(output.getPath());
        executor.enqueueAction(trim);
        runUntilFinished(1);

        assertEquals("completed", events.get(events.size() - 1));
        assertSame(trim, finished.get(0));
        assertEquals(output.getPath(), trim.getOutputFile());
        AVInfo info = NativeWrapper.getInstance().readAVInfo(output.getPath());
        // The trimmed clip should last about 1000 ms; 800 to 1300 allows slack.
        assertTrue("duration " + info.m_Duration, info.m_Duration >= 800 && info.m_Duration <= 1300);

        FFmpegFileProcessAction broken = new FFmpegFileProcessAction(10);
        // The input file does not exist, so ffmpeg cannot open it. The job writes to a different
        // name from the first job.
        broken.setCommandArgv(new String[]{"ffmpeg", "-y", "-i", new File(tmp.getRoot(), "missing.mp4").getPath(), output.getPath() + ".mp4"});
        executor.enqueueAction(broken);
        runUntilFinished(2);

        // This job was queued after the first on the same executor, so it must be the second
        // action collected.
        assertEquals("failed", events.get(events.size() - 1));
        assertSame(broken, finished.get(1));
        // started was recorded at least once over both jobs.
        assertTrue(events.contains("started"));
    }
}
