/*
 * Checks that media info probed with NativeWrapper and stored by AVInfoPersistence.writeEntry
 * comes back from readAllData under the same key. An entry whose file was rewritten after the
 * write must be missing from the result and also gone from the SharedPreferences file named by the
 * cache key. The media files are made by running the ffmpeg command-line tool, so the test needs
 * it on the path.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.util.SparseArray;

import app.ffmpeg.remote.RemoteServiceCommunicator;
import app.support.SupportConfig;
import com.media.common.av.AVInfo;
import com.media.common.ffmpeg.NativeWrapper;
import media.library.MediaLibrary;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Probed media info survives in the cache until its file changes. */
@RunWith(RobolectricTestRunner.class)
public class AVInfoPersistenceTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes a 440 Hz sine tone of the given length into the temporary folder; -y overwrites an
     * existing file of that name, and a nonzero exit fails the test.
     */
    private File tone(String name, int seconds) throws Exception {
        File file = new File(tmp.getRoot(), name);
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "sine=frequency=440:duration=" + seconds, file.getPath()).redirectErrorStream(true).start();
        assertEquals(0, p.waitFor());
        return file;
    }

    @Test
    public void cachedInfoIsReadBackUntilItsFileChanges() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // MediaLibrary is set up with the application before any probing or cache call in this
        // test.
        MediaLibrary.init(new RemoteServiceCommunicator(app), app, new SupportConfig(app));
        File kept = tone("kept.m4a", 2);
        File changed = tone("changed.m4a", 1);
        AVInfoPersistence.writeEntry("AVInfoCacheAudio", 1, NativeWrapper.getInstance().readAVInfo(kept.getPath()));
        AVInfoPersistence.writeEntry("AVInfoCacheAudio", 2, NativeWrapper.getInstance().readAVInfo(changed.getPath()));
        // Rewriting changed.m4a as a three-second tone after entry 2 was stored leaves that entry
        // out of date, while entry 1 still matches its file.
        tone("changed.m4a", 3);

        SparseArray<AVInfo> read = new SparseArray<>();
        AVInfoPersistence.readAllData("AVInfoCacheAudio", read);

        AVInfo info = read.get(1);
        assertEquals(kept.getPath(), info.m_FullPath);
        assertEquals("aac", info.m_AudioCodecName);
        assertEquals(1, info.m_NumOfAudioStreams);
        // The two-second tone should probe to about 2000 ms, with 100 ms allowed either way.
        assertEquals(2000, info.m_Duration, 100);
        assertNull(read.get(2));
        // the stale entry is gone from the store too
        assertEquals(1, app.getSharedPreferences("AVInfoCacheAudio", Context.MODE_PRIVATE).getAll().size());
    }
}
