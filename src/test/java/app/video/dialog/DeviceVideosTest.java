/*
 * Runs the device-video flow against a fake media store and real clips made by ffmpeg. The setup
 * initializes the media library, binds the FFMPEG service in process, registers the fake store
 * under the media authority and clears the list and info-cache singletons so each test re-reads
 * the store. The test first lists the clips and moves the newest to the recycle bin through the
 * confirm dialog. It then waits for the details dialog to fill in the properties probed from the
 * remaining clip.
 */
package app.video.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import alvovan.res.ViewIds;
import app.config.ConfigurationManager;
import app.config.remote.FirebaseRemoteConfigProvider;
import app.ffmpeg.remote.RemoteServiceCommunicator;
import app.obsato.VideoInfoCache;
import app.support.SupportConfig;
import app.testing.FakeMediaStore;
import app.video.list.VideoListManager;
import app.video.settings.VideoSelection;
import com.media.common.ffmpeg.FFMPEGService;
import com.media.video.data.VideoInfo;
import media.library.MediaLibrary;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The device's videos: the list reads the media store, the deletion dialog moves a clip to the
 * recycle bin and drops its row, the details dialog lists the probed properties.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceVideosTest {

    /** A screen that shows the dialogs and hears the deletion counts, as the result screens do. */
    public static class HostActivity extends FragmentActivity implements VideoDeletionDialog.DeleteListener {
        /**
         * Both counts stay -1 until onDeleteFinished runs, so an unchanged -1 shows that the
         * callback never came.
         */
        int deleted = -1;
        int recycled = -1;

        @Override
        public void onDeleteFinished(int permanentlyDeleted, int movedToRecycleBin) {
            deleted = permanentlyDeleted;
            recycled = movedToRecycleBin;
        }
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        RemoteServiceCommunicator communicator = new RemoteServiceCommunicator(app);
        MediaLibrary.init(communicator, app, new SupportConfig.Builder(app).withAppName("CalvaLia")
                .withAttachmentProvider(new FirebaseRemoteConfigProvider()).build());
        FFMPEGService service = Robolectric.buildService(FFMPEGService.class).create().get();
        // Makes binding to the FFMPEG service return this in-process service's binder, so probing
        // runs without a real remote service.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FFMPEGService.class), service.onBind(new Intent()));
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        // Clears the cached singletons so the list is built from this test's store and not from an
        // earlier test's.
        VideoListManager.instance = null;
        VideoInfoCache.instance = null;
    }

    private File addClip(String name) throws Exception {
        File clip = new File(tmp.getRoot(), name);
        // A two-second 160x120 clip with a 440 Hz tone, so the probe finds both a video stream and
        // an audio stream.
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc=size=160x120:rate=10:duration=2", "-f", "lavfi", "-i", "sine=frequency=440:duration=2",
                "-pix_fmt", "yuv420p", "-shortest", clip.getPath()).redirectErrorStream(true).start();
        assertEquals(0, p.waitFor());
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DATA, clip.getPath());
        row.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        // Duration in milliseconds: 2000 matches the two-second clip.
        row.put(MediaStore.Video.Media.DURATION, 2000);
        row.put(MediaStore.Video.Media.SIZE, clip.length());
        row.put(MediaStore.Video.Media.RESOLUTION, "160x120");
        // The fake store keeps the newest insert first, so the second clip added becomes index 0
        // in the list.
        app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        return clip;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listedClipGoesToTheRecycleBinAndItsDetailsShow() throws Exception {
        File first = addClip("first.mp4");
        File second = addClip("second.mp4");
        File bin = new File(ConfigurationManager.getInstance().getRecyclePath());
        // 900 of 1000 blocks free is 90 percent, enough that the bin is not emptied before the
        // move.
        ShadowStatFs.registerStats(bin, 1000, 900, 900);

        VideoListManager videos = VideoListManager.getInstance();
        videos.initialize(app);
        VideoInfo newest = videos.getVideoAt(0, false);
        assertEquals(second.getPath(), newest.fullPath);
        // The display name comes back without its extension: "second.mp4" lists as "second".
        assertEquals("second", newest.displayName);
        assertEquals(second.length(), newest.size);
        assertEquals(120, newest.getResolvedHeight());
        assertNotNull(videos.getVideoAt(1, false));

        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        VideoDeletionDialog.newInstance(new VideoSelection(newest), true, true).showDialog(host);
        idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming runs the deletion; the idle that follows delivers the result to the host.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        // The clip went to the bin and was not deleted for good, so the counts are 0 and 1.
        assertEquals(0, host.deleted);
        assertEquals(1, host.recycled);
        assertFalse(second.exists());
        assertTrue(new File(bin, "second.mp4").exists());
        // The list shrinks in place: the older clip moves up to index 0, and index 1 is now empty.
        assertEquals(first.getPath(), videos.getVideoAt(0, false).fullPath);
        assertNull(videos.getVideoAt(1, false));

        VideoInfo remaining = videos.getVideoAt(0, false);
        VideoDetailsDialog.newInstance(remaining).showDialog(host);
        idle();
        AlertDialog details = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView rows = details.getListView();
        // Probing finishes off the main thread, so the test polls for up to 30 seconds, idling
        // every 20 ms to deliver posted results, until all 16 rows are in.
        long end = System.currentTimeMillis() + 30000;
        while (rows.getAdapter().getCount() < 16 && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        // Once probed, the audio rows join the file and video rows.
        assertEquals(16, rows.getAdapter().getCount());
        // Row 1 holds the file path, row 10 the video codec and row 12 the audio sample rate.
        assertEquals(first.getPath(), rowValue(rows, 1));
        assertEquals("h264", rowValue(rows, 10));
        assertEquals("44100 Hz", rowValue(rows, 12));
    }

    private static String rowValue(ListView rows, int position) {
        // Builds the row view fresh from the adapter at that position and reads its value text,
        // which works whether or not the list has laid that row out.
        TextView value = rows.getAdapter().getView(position, null, rows).findViewById(ViewIds.video_detail_item_value);
        return value.getText().toString();
    }
}
