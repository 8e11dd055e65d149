/*
 * Checks that after MediaLibrary.init with a SupportConfig whose app name is set,
 * ConfigurationManager's main folder takes that name and the video, image, audio and temp folders
 * exist directly under it. The stickers, fonts, GIF and session folders are only checked to exist,
 * not for where they lie.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.support.SupportConfig;
import media.library.MediaLibrary;

/** The app's folders: the media folders under the main folder named after the app. */
@RunWith(RobolectricTestRunner.class)
public class FoldersTest {

    @Test
    public void mediaFoldersAreMadeUnderTheAppsMainFolder() {
        Application app = RuntimeEnvironment.getApplication();
        SupportConfig config = new SupportConfig.Builder(app).withAppName("CalvaLia").build();
        MediaLibrary.init(null, app, config);
        ConfigurationManager folders = ConfigurationManager.getInstance();

        // getMainPath returns a path string; wrapping it in File allows comparing it with each
        // media folder's parent.
        File main = new File(folders.getMainPath());
        assertEquals("CalvaLia", main.getName());
        for (String path : new String[] {folders.getVideoPath(), folders.getImagePath(),
                folders.getAudioPath(), folders.getTempPath()}) {
            File dir = new File(path);
            // The path is the assertion message, so a missing folder is named in the failure.
            assertTrue(path, dir.isDirectory());
            // File.equals compares path names, so the parent must be built exactly like the main
            // path, not just resolve to the same folder.
            assertEquals(main, dir.getParentFile());
        }
        assertTrue(folders.getStickersDir().isDirectory());
        assertTrue(folders.getFontsDir().isDirectory());
        assertTrue(folders.getGifsDir().isDirectory());
        assertTrue(new File(folders.getSessionPath()).isDirectory());
    }
}
