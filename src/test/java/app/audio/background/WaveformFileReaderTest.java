/*
 * Robolectric tests of WaveformFileReader against an FFMPEGService instance bound through
 * RemoteServiceCommunicator. A 2 s tone is written with the ffmpeg program and the reader is asked
 * for its waveform; the first thing the recording view receives must be the path of a non-empty
 * PNG. The first test then asks again and expects the same path at once. The second starts another
 * ffmpeg job on the same service first and checks the waveform still arrives.
 */
package app.audio.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import app.ffmpeg.remote.RemoteServiceCommunicator;
import app.media.model.AudioSourceFactory;
import app.media.model.MediaInfo;
import app.player.action2.FFmpegFileProcessAction;
import app.support.SupportConfig;
import com.media.common.ffmpeg.FFMPEGService;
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

/** The music trim view's waveform picture is drawn by the ffmpeg service and then reused. */
@RunWith(RobolectricTestRunner.class)
public class WaveformFileReaderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Records onStopped, onReady and messages in arrival order; the tests read the PNG path from
     * it.
     */
    private final List<String> shown = new ArrayList<>();

    private final PlaybackView view = new PlaybackView() {
        public void setProgress(int position) { }
        public void onStopped() { shown.add("stopped"); }
        public void onReady() { shown.add("ready"); }
        public void showMessage(String msg) { shown.add(msg); }
    };

    @Test
    public void waveformPictureIsDrawnOnceAndThenReused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        bindService(app);
        MediaInfo item = tone();

        WaveformFileReader reader = new WaveformFileReader(app);
        String png = firstShown(reader, item);
        assertTrue(png, png.endsWith(".png") && new File(png).length() > 0);
        // The file must decode as a bitmap with a non-zero size, not merely exist.
        Bitmap picture = BitmapFactory.decodeFile(png);
        assertTrue(picture.getWidth() > 0 && picture.getHeight() > 0);

        // an existing picture is handed over at once, without a job
        reader.generateWaveform(AudioSourceFactory.fromItem(item));
        // No looper idling happens between the request and this check, so the path must be
        // delivered inside generateWaveform; it lands at index 1, after the first path at index 0.
        assertEquals(png, shown.get(1));
    }

    @Test
    public void anotherJobEndingFirstLeavesTheWaveformToItsOwnJob() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RemoteServiceCommunicator communicator = bindService(app);
        MediaInfo item = tone();
        // another job on the shared service, still running (read at real speed) when the waveform is asked for
        FFmpegFileProcessAction other = new FFmpegFileProcessAction(400);
        // -re makes ffmpeg read the 2 s input at its own rate, so the copy takes about 2 s and is
        // still running when the waveform is requested.
        other.setCommandArgv(new String[]{"ffmpeg", "-y", "-re", "-i", item.path, new File(tmp.getRoot(), "copy.m4a").getPath()});
        communicator.runAction(app, other);
        // Idles until the communicator reports it is bound, so the waveform request goes to a
        // bound service while the other job runs.
        while (!communicator.bound) {
            shadowOf(Looper.getMainLooper()).idle();
        }

        String png = firstShown(new WaveformFileReader(app), item);
        assertTrue(png, png.endsWith(".png") && new File(png).length() > 0);
    }

    private RemoteServiceCommunicator bindService(Application app) {
        RemoteServiceCommunicator communicator = new RemoteServiceCommunicator(app);
        MediaLibrary.init(communicator, app, new SupportConfig(app));
        FFMPEGService service = Robolectric.buildService(FFMPEGService.class).create().get();
        // bindService calls for FFMPEGService now receive this instance's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FFMPEGService.class), service.onBind(new Intent()));
        return communicator;
    }

    private MediaInfo tone() throws Exception {
        // The file name is always the same; the TemporaryFolder rule gives each test a fresh
        // folder.
        File file = new File(tmp.getRoot(), "tone.m4a");
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "sine=frequency=440:duration=2", file.getPath()).redirectErrorStream(true).start();
        assertEquals(0, p.waitFor());
        MediaInfo item = new MediaInfo();
        item.path = file.getPath();
        item.duration = 2000;
        return item;
    }

    /** Asks for the waveform and waits for the first thing the view is told. */
    private String firstShown(WaveformFileReader reader, MediaInfo item) throws Exception {
        reader.setListener(view);
        reader.generateWaveform(AudioSourceFactory.fromItem(item));
        // Waits up to 30 s of real time for the view's first entry, idling the main looper every
        // 20 ms.
        long end = System.currentTimeMillis() + 30000;
        while (shown.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // If nothing arrives in time the list is empty, and get(0) throws
        // IndexOutOfBoundsException, failing the test.
        return shown.get(0);
    }
}
