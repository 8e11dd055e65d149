/*
 * Tests the recycle manager on real ffmpeg clips. Two clips with the same name, taken from
 * different folders, must both land in the bin under different names with their contents intact.
 * After the registered free space drops to 5 percent, a new move must first clear out the files
 * already in the bin. ShadowStatFs stands in for the disk statistics of the bin path, so the free
 * share is set by the test.
 */
package app.video.recycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.config.ConfigurationManager;
import app.config.remote.FirebaseRemoteConfigProvider;
import app.support.SupportConfig;
import media.library.MediaLibrary;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** Deleted videos go to the recycle bin under a free name; when free space runs short the bin is emptied first. */
@RunWith(RobolectricTestRunner.class)
public class RecycleBinTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes a one-second, video-only 160x120 clip into dir, creating the folder first if needed.
     */
    private File makeClip(File dir, String name) throws Exception {
        dir.mkdirs();
        File clip = new File(dir, name);
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc=size=160x120:rate=10:duration=1", "-pix_fmt", "yuv420p", clip.getPath())
                .redirectErrorStream(true).start();
        assertEquals(0, p.waitFor());
        return clip;
    }

    @Test
    public void clipsMoveToTheBinUnderFreeNamesAndOldFilesAreDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaLibrary.init(null, app, new SupportConfig.Builder(app).withAppName("CalvaLia")
                .withAttachmentProvider(new FirebaseRemoteConfigProvider()).build());
        File bin = new File(ConfigurationManager.getInstance().getRecyclePath());
        // 90 % of the disk free: above the 10 % the bin keeps free.
        ShadowStatFs.registerStats(bin, 1000, 900, 900);

        // Same file name in two folders, so the second move must pick a name that is still free in
        // the bin.
        File first = makeClip(tmp.newFolder("a"), "clip.mp4");
        File second = makeClip(tmp.newFolder("b"), "clip.mp4");
        long size = first.length();

        assertTrue(RecycleManager.getInstance().moveToRecycleBin(first.getPath()));
        assertTrue(RecycleManager.getInstance().moveToRecycleBin(second.getPath()));

        assertFalse(first.exists());
        assertFalse(second.exists());
        // The first clip keeps its own name and size; the second is stored under another name that
        // still starts with "clip" and ends with ".mp4".
        File kept = new File(bin, "clip.mp4");
        assertTrue(kept.exists());
        assertEquals(size, kept.length());
        File[] binned = bin.listFiles((dir, name) -> name.startsWith("clip") && name.endsWith(".mp4"));
        assertEquals(2, binned.length);

        // With 5 % free, the bin is emptied before the next clip moves in.
        ShadowStatFs.registerStats(bin, 1000, 50, 50);
        File third = makeClip(tmp.newFolder("c"), "other.mp4");
        assertTrue(RecycleManager.getInstance().moveToRecycleBin(third.getPath()));
        // Only the new clip remains: both earlier clips were removed to make room.
        binned = bin.listFiles((dir, name) -> name.endsWith(".mp4"));
        assertEquals(1, binned.length);
        assertEquals("other.mp4", binned[0].getName());
    }
}
