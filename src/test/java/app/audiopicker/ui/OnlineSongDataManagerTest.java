/*
 * Checks how OnlineSongDataManager chooses its songs database. The candidates are a JSON cache in
 * the configuration cache dir and the bucket's OnlineSongs/_db_songs.json, and setup stores 2 as
 * the expected version in shared preferences. load registers a listener, starts loadSongDb, and
 * pumps the main looper until an event arrives. It then returns "loaded" or "failed", and the
 * tests check which data the manager kept.
 */
package app.audiopicker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
 * Where the songs database comes from: a cache of the known version is used as it is; an older or
 * broken cache gives way to the bucket's copy; a missing or invalid bucket copy reports failure.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineSongDataManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;
    private File bucket;
    /**
     * Holds the callbacks from the current load; load clears it before each run.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        OnlineSongDataManager.instance = null;
        DbVersions.instance = null;
        bucket = folder.newFolder("bucket");
        // The bucket property points at the temporary "bucket" folder, where the tests write the
        // bucket's copy.
        System.setProperty(FirebaseStorage.FOLDER_PROPERTY, bucket.getPath());
        MediaLibrary.init(null, app, new SupportConfig.Builder(app)
                .withAttachmentProvider(new FirebaseRemoteConfigProvider()).build());
        // The songs database version last read from the remote configuration.
        app.getSharedPreferences("com.alvovan.online_db_info", Context.MODE_PRIVATE).edit()
                .putInt("onlineSongsDbVersion", 2).commit();
    }

    @After
    public void reset() {
        OnlineSongDataManager.instance = null;
        DbVersions.instance = null;
        ConfigurationManager.instance = null;
        System.clearProperty(FirebaseStorage.FOLDER_PROPERTY);
    }

    @Test
    public void cacheOfTheKnownVersionIsUsedWithoutTheBucket() throws Exception {
        write(cacheFile(), songs(2, "Cached"));
        assertEquals("loaded", load());
        assertEquals("Cached", OnlineSongDataManager.getInstance().getSongCategories().get(0).getCategory());
    }

    @Test
    public void olderOrBrokenCacheGivesWayToTheBucketsCopy() throws Exception {
        write(new File(bucket, "OnlineSongs/_db_songs.json"), songs(2, "Fresh"));
        // The two caches are a version-1 file, older than the expected 2, and a version-2 file
        // with an empty category list and no song list. Both must yield to the bucket's "Fresh"
        // data. The singleton is reset each pass so every load starts over.
        for (String cache : new String[]{songs(1, "Old"), "{\"dbVersion\":2,\"songCategoryList\":[]}"}) {
            OnlineSongDataManager.instance = null;
            write(cacheFile(), cache);
            assertEquals("loaded", load());
            assertEquals("Fresh", OnlineSongDataManager.getInstance().getSongCategories().get(0).getCategory());
        }
    }

    @Test
    public void missingOrInvalidBucketCopyFails() throws Exception {
        // With neither a cache nor a bucket copy, the load fails and writes no cache file.
        assertEquals("failed", load());
        assertFalse(cacheFile().exists());

        OnlineSongDataManager.instance = null;
        // A bucket copy with dbVersion 0 also fails, and the manager's categories stay null.
        write(new File(bucket, "OnlineSongs/_db_songs.json"), songs(0, "Unversioned"));
        assertEquals("failed", load());
        assertEquals(null, OnlineSongDataManager.getInstance().getSongCategories());
    }

    private String load() throws InterruptedException {
        events.clear();
        OnlineSongDataManager manager = OnlineSongDataManager.getInstance();
        manager.setListener(new OnlineSongDataManager.Listener() {
            @Override
            public void onLoadFailed() {
                events.add("failed");
            }

            @Override
            public void onLoaded() {
                events.add("loaded");
            }
        });
        manager.loadSongDb(app);
        // Polls up to 200 times at 25 ms, about five seconds, running queued main-looper tasks
        // between sleeps.
        for (int i = 0; i < 200 && events.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Requiring exactly one event also fails the test if both callbacks fire.
        assertEquals(1, events.size());
        return events.get(0);
    }

    private static File cacheFile() {
        // This is the cache file name the tests expect inside the configuration cache dir.
        return new File(ConfigurationManager.getInstance().getCacheDir(), ".songs_db_01.json");
    }

    private static String songs(int version, String category) {
        // For example, songs(2, "Cached") gives dbVersion 2, one category "Cached" with id "1",
        // and one song "Song" in it with file "song.wav".
        return "{\"dbVersion\":" + version + ",\"songCategoryList\":[{\"category\":\"" + category + "\",\"category_id\":\"1\"}],"
                + "\"onlineSongList\":[{\"songName\":\"Song\",\"category\":\"" + category + "\",\"fileName\":\"song.wav\"}]}";
    }

    private static void write(File file, String text) throws Exception {
        // Creates parent folders first, so bucket paths such as OnlineSongs/ exist before the
        // write.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        assertTrue(file.isFile());
    }
}
