/*
 * Exercises PeldaLioDataManager.loadFonts from three starting points: a cached database of the
 * current version, an older cached one with a newer copy in the bucket, and nothing at all. Setup
 * points the storage property at a temporary bucket folder and initializes MediaLibrary with the
 * remote config provider. It also stores 2 as the current fonts database version and registers a
 * listener that records onLoaded and onSorted as events. Singletons and the property are reset
 * both before and after each test.
 */
package app.resources4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.google.firebase.storage.FirebaseStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.config.ConfigurationManager;
import app.config.remote.FirebaseRemoteConfigProvider;
import app.database.DbVersions;
import app.support.SupportConfig;
import media.library.MediaLibrary;

/**
 * The fonts database: a cached copy of the current version is used without the network, an
 * outdated one is replaced by the bucket's, and a failed fetch still tells the screens that
 * loading ended.
 */
@RunWith(RobolectricTestRunner.class)
public class PeldaLioDataManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<String> events = new ArrayList<>();
    private File bucket;
    private PeldaLioDataManager manager;

    @Before
    public void start() throws Exception {
        // Also runs before setup, so a singleton or property left behind by another test class is
        // gone.
        clear();
        Application app = RuntimeEnvironment.getApplication();
        bucket = folder.newFolder("bucket");
        System.setProperty(FirebaseStorage.FOLDER_PROPERTY, bucket.getPath());
        MediaLibrary.init(null, app, new SupportConfig.Builder(app)
                .withAttachmentProvider(new FirebaseRemoteConfigProvider()).build());
        // Makes version 2 the current one: a cached database with dbVersion 2 is used, and one
        // with dbVersion 1 is outdated.
        app.getSharedPreferences("com.alvovan.online_db_info", Context.MODE_PRIVATE).edit()
                .putInt("onlineFontsDbVersion", 2).commit();
        manager = PeldaLioDataManager.getInstance();
        manager.addListener(new PeldaLioDataManager.FontsListener() {
            @Override
            public void onLoaded() {
                events.add("loaded");
            }

            @Override
            public void onSorted() {
                events.add("sorted");
            }
        });
    }

    @After
    public void clear() {
        System.clearProperty(FirebaseStorage.FOLDER_PROPERTY);
        PeldaLioDataManager.instance = null;
        ConfigurationManager.instance = null;
        DbVersions.instance = null;
    }

    @Test
    public void aCurrentCachedDatabaseIsUsedWithoutTheNetwork() throws Exception {
        // Events are read straight after loadFonts with no looper idling, so on this path sorted
        // is reported before loadFonts returns.
        write(manager.cacheFile, database(2, "Cached"));
        manager.loadFonts(RuntimeEnvironment.getApplication());
        assertEquals("[sorted]", events.toString());
        assertEquals("Cached", manager.getFontsForLanguage("en").get(0).getFontName());
    }

    @Test
    public void anOutdatedCachedDatabaseIsReplacedByTheBucketsOne() throws Exception {
        write(manager.cacheFile, database(1, "Old"));
        // The bucket copy sits at Fonts/db_fonts.json under the folder set in start.
        write(new File(bucket, "Fonts/db_fonts.json"), database(2, "New"));
        manager.loadFonts(RuntimeEnvironment.getApplication());
        // The fetch finishes asynchronously, so the test waits for the first event.
        waitForEvent();
        assertEquals("[sorted]", events.toString());
        assertEquals("New", manager.getFontsForLanguage("en").get(0).getFontName());
    }

    @Test
    public void aFailedFetchEndsTheLoadWithoutFonts() throws Exception {
        // With no cache file and no bucket file the fetch fails: only onLoaded fires and no
        // languages are set.
        manager.loadFonts(RuntimeEnvironment.getApplication());
        waitForEvent();
        assertEquals("[loaded]", events.toString());
        assertNull(manager.getFontLanguages());
    }

    /**
     * Up to 200 rounds of 25 ms, about five seconds. Each round idles the main looper so posted
     * listener calls run, and the method fails if nothing arrived.
     */
    private void waitForEvent() throws InterruptedException {
        for (int i = 0; i < 200 && events.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(!events.isEmpty());
    }

    /**
     * Builds a minimal database JSON: the version, one language en, and one font supporting en
     * whose file name is the font name plus .ttf. For example, database(2, "Cached") gives font
     * Cached with file Cached.ttf.
     */
    private static String database(int version, String font) {
        return "{\"dbVersion\":" + version + ",\"fontLanguagesList\":[{\"languageId\":\"en\"}],\"mainFontList\":["
                + "{\"fontName\":\"" + font + "\",\"fontFileName\":\"" + font + ".ttf\",\"supportedLanguages\":\"en\"}]}";
    }

    private static void write(File file, String text) throws Exception {
        // Parent folders are created first, since Fonts/ under the bucket does not exist yet.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
