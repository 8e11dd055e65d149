/*
 * Drives the picker activity end to end under Robolectric against a SqlMediaStore provider, with
 * setup writing two real wav files, one under "Rock" and one under "Calm", each registered as a
 * track with its own artist and album. Tests launch the picker through AudioPicker from a host
 * activity and switch to My Music. They then act on the ViewPager pages (0 tracks, 1 albums, 2
 * artists, 3 folders) and restore the result intent's bundle into an AudioSelection. Singletons
 * are nulled before and after each test so no list, player or configuration state leaks between
 * them, and idle and waitFor let main-looper work run between steps.
 */
package app.audiopicker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evmera.AudioPickerActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.storage.FirebaseStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.audio.list.AudioListManager;
import app.calvalia.core.CalvaLiaInitializer;
import app.config.ConfigurationManager;
import app.download.SimpleAudioPlayer;
import app.media.model.AudioSelection;
import app.media.model.MediaInfo;

/**
 * Picking audio from the device: My Music lists the media store's tracks, albums, artists and
 * folders, search narrows the tracks, a row plays its preview, and the pick comes back as
 * "AudioSelection".
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceAudioPickTest {

    /**
     * Each test gets a new temporary folder for the generated audio and the bucket directory, so
     * no test sees another's files.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;
    /**
     * This is the content URI returned when the "Thunder" row is inserted. Playback events and
     * result intents are compared with it.
     */
    private Uri thunder;

    @Before
    public void fillMediaStore() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Nulling the player and list singletons makes getInstance rebuild them over the provider
        // registered below.
        SimpleAudioPlayer.instance = null;
        AudioListManager.instance = null;
        // Both storage permissions are granted up front so the picker opens its tabs at once. The
        // permission test denies them again itself.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(SqlMediaStore.class, MediaStore.AUTHORITY);
        // An empty bucket: the Featured tab finds no songs database.
        System.setProperty(FirebaseStorage.FOLDER_PROPERTY, folder.newFolder("bucket").getPath());
        // The application started the picker's globals; its initializer opens the device's audio list.
        CalvaLiaInitializer.instance = null;

        File tone = new File(folder.newFolder("Rock"), "thunder.wav");
        // Generates a three-second 440 Hz sine tone with ffmpeg. The exit code must be 0, or later
        // playback and copy checks would have no file to work on.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "sine=frequency=440:duration=3", tone.getPath()).inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        File calm = new File(folder.newFolder("Calm"), "breeze.wav");
        // The second track is a byte copy of the first in another folder, so the two rows differ
        // only in their media store metadata and folder.
        java.nio.file.Files.copy(tone.toPath(), calm.toPath());
        // Thunder gets artist id 1 and album id 10, and Breeze gets artist id 2 and album id 20.
        // The artist and album rows below reuse these ids, so each row leads to exactly one track.
        thunder = addTrack(tone, "Thunder", "Band A", 1, "Loud", 10);
        addTrack(calm, "Breeze", "Band B", 2, "Soft", 20);
        addRow(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, 1, "artist", "Band A");
        addRow(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, 2, "artist", "Band B");
        addRow(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, 10, "album", "Loud");
        addRow(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, 20, "album", "Soft");
    }

    @After
    public void reset() {
        // Releases the player before the singleton is dropped, so playback started in a test does
        // not run on after it.
        SimpleAudioPlayer.getInstance().release();
        SimpleAudioPlayer.instance = null;
        AudioListManager.instance = null;
        OnlineSongDataManager.instance = null;
        ConfigurationManager.instance = null;
        // Clearing the bucket property keeps this test's temporary folder from reaching later
        // tests in the same JVM.
        System.clearProperty(FirebaseStorage.FOLDER_PROPERTY);
    }

    @Test
    public void myMusicListsSearchesPreviewsAndPicksOneTrack() throws Exception {
        AudioPickerActivity picker = openPicker(false);
        RecyclerView tracks = picker.findViewById(ViewIds.music_picker_recylerview);
        // Right after opening, the track list and the album list both show two rows.
        assertEquals(2, tracks.getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) picker.findViewById(ViewIds.audio_album_recyclerview)).getAdapter().getItemCount());
        ViewPager pages = picker.findViewById(ViewIds.audioViewPager);
        // The folder and artist lists are looked up only after their page is selected and the
        // looper has idled.
        pages.setCurrentItem(3);
        idle();
        assertEquals(2, ((RecyclerView) picker.findViewById(ViewIds.audio_folder_recyclerview)).getAdapter().getItemCount());
        pages.setCurrentItem(2);
        idle();
        assertEquals(2, ((RecyclerView) picker.findViewById(ViewIds.audio_artist_recylerview)).getAdapter().getItemCount());
        pages.setCurrentItem(0);
        idle();
        // The track list is looked up again after returning to page 0, and the later steps use
        // this new reference.
        tracks = picker.findViewById(ViewIds.music_picker_recylerview);

        // Search narrows the track list to the titles that contain the text.
        picker.findViewById(ViewIds.audio_picker_toolbar_btn_search).performClick();
        ((SearchView) picker.findViewById(ViewIds.audio_search_view)).setQuery("thun", false);
        idle();
        // "thun" is contained only in "Thunder", so one of the two rows remains.
        assertEquals(1, tracks.getAdapter().getItemCount());

        // A row tap plays its preview; its select button returns the pick.
        RecyclerView.ViewHolder row = tracks.findViewHolderForAdapterPosition(0);
        // Only state changes for the Thunder URI are recorded, so events for any other track
        // cannot satisfy the wait below.
        List<Integer> states = new ArrayList<>();
        SimpleAudioPlayer.getInstance().addListener(new SimpleAudioPlayer.PlaybackListener() {
            @Override
            public void onStateChanged(Uri uri, int state) {
                if (thunder.equals(uri)) {
                    states.add(state);
                }
            }

            @Override
            public void onProgressChanged(Uri uri, int progress) {
            }
        });
        row.itemView.performClick();
        // 3: the player reports the track playing.
        waitFor(() -> states.contains(3));
        // The holder at position 0 is fetched again after playback, and its select button makes
        // the pick.
        tracks.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.audio_list_item_select_button).performClick();

        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result data is the track's own content URI. The bundle restores to one item, named
        // from the media store title.
        assertEquals(thunder, result.getData());
        AudioSelection selection = new AudioSelection();
        selection.restore(result.getBundleExtra("AudioSelection"));
        assertEquals(1, selection.items.size());
        assertEquals("Thunder", selection.first().getDisplayName());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void multipleModePicksTheCheckedTracksWithApply() throws Exception {
        AudioPickerActivity picker = openPicker(true);
        RecyclerView tracks = picker.findViewById(ViewIds.music_picker_recylerview);
        // In multiple mode each row has a checkbox. Checking rows 0 and 1 and then pressing apply
        // returns both tracks, each with a path ending in ".wav".
        tracks.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.audioCheckBox).performClick();
        idle();
        tracks.findViewHolderForAdapterPosition(1).itemView.findViewById(ViewIds.audioCheckBox).performClick();
        idle();
        shadowOf(picker).clickMenuItem(ViewIds.option_apply_action);

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Bundle picked = shadowOf(picker).getResultIntent().getBundleExtra("AudioSelection");
        AudioSelection selection = new AudioSelection();
        selection.restore(picked);
        assertEquals(2, selection.items.size());
        for (MediaInfo item : selection.items) {
            assertTrue(item.path.endsWith(".wav"));
        }
    }

    @Test
    public void albumArtistAndFolderRowsOpenTheirOwnTracks() throws Exception {
        AudioPickerActivity picker = openPicker(false);
        // Pages 1, 2 and 3 are the album, artist and folder lists. Each pass opens the second row
        // and expects that same RecyclerView to now hold a track adapter with only "Breeze".
        for (int page = 1; page <= 3; page++) {
            RecyclerView list = openSecondRowOf(picker, page);
            // The second album, artist and folder each hold only the second track.
            assertTrue(list.getAdapter() instanceof AudioTrackAdapter);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals("Breeze", AudioListManager.getInstance().getItem(0).getDisplayName());
        }
    }

    @Test
    public void clearingTheSearchInAnAlbumArtistOrFolderKeepsItsOwnTracks() throws Exception {
        AudioPickerActivity picker = openPicker(false);
        SearchView search = picker.findViewById(ViewIds.audio_search_view);
        for (int page = 1; page <= 3; page++) {
            openSecondRowOf(picker, page);
            picker.findViewById(ViewIds.audio_picker_toolbar_btn_search).performClick();
            // "zz" matches no title, and clearing it back to empty must restore the opened row's
            // single track, not every track on the device.
            search.setQuery("zz", false);
            idle();
            search.setQuery("", false);
            idle();
            // Still only the second album's, artist's or folder's track.
            assertEquals(1, AudioListManager.getInstance().getCount());
            assertEquals("Breeze", AudioListManager.getInstance().getItem(0).getDisplayName());
        }
    }

    @Test
    public void afterAnArtistAndBackTheFoldersTabSearchesEveryFolder() throws Exception {
        AudioPickerActivity picker = openPicker(false);
        ViewPager pages = picker.findViewById(ViewIds.audioViewPager);
        pages.setCurrentItem(2);
        idle();
        RecyclerView artists = picker.findViewById(ViewIds.audio_artist_recylerview);
        // Opens the second artist, Band B. A back key press, sent as down then up, must return the
        // artist page to its artist list, checked by its adapter no longer being a track adapter.
        artists.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertFalse(artists.getAdapter() instanceof AudioTrackAdapter);

        // "c" is in both folder names, "Rock" and "Calm".
        pages.setCurrentItem(3);
        idle();
        picker.findViewById(ViewIds.audio_picker_toolbar_btn_search).performClick();
        ((SearchView) picker.findViewById(ViewIds.audio_search_view)).setQuery("c", false);
        idle();
        // Both folders match "c", so a count of two shows the folder search is not narrowed by the
        // artist opened before.
        assertEquals(2, ((RecyclerView) picker.findViewById(ViewIds.audio_folder_recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void otherFilesMenuPicksWhatTheSystemChooserReturns() throws Exception {
        AudioPickerActivity picker = openPicker(false);
        shadowOf(picker).clickMenuItem(ViewIds.search_gallery);
        ShadowActivity.IntentForResult chooser = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(101, chooser.requestCode);
        Intent getContent = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
        assertEquals("audio/*", getContent.getType());

        // Returning Thunder's content URI as the chooser result makes the picker finish with
        // RESULT_OK and a selection whose name matches the media store title.
        shadowOf(picker).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(thunder));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        AudioSelection selection = new AudioSelection();
        selection.restore(shadowOf(picker).getResultIntent().getBundleExtra("AudioSelection"));
        assertEquals("Thunder", selection.first().getDisplayName());
    }

    @Test
    public void aChosenFileOutsideTheMediaStoreIsCopiedIntoTheCache() throws Exception {
        // Registers a provider that serves the generated wav by display name and bytes only. The
        // picker must therefore copy the file rather than refer to it.
        Robolectric.setupContentProvider(SharedFiles.class, SharedFiles.AUTHORITY);
        SharedFiles.file = new File(folder.getRoot(), "Rock/thunder.wav");
        AudioPickerActivity picker = openPicker(false);
        shadowOf(picker).clickMenuItem(ViewIds.search_gallery);
        ShadowActivity.IntentForResult chooser = shadowOf(picker).getNextStartedActivityForResult();
        Uri shared = Uri.parse("content://" + SharedFiles.AUTHORITY + "/shared/1");

        shadowOf(picker).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(shared));
        AudioSelection selection = new AudioSelection();
        selection.restore(shadowOf(picker).getResultIntent().getBundleExtra("AudioSelection"));
        File copy = new File(selection.first().path);
        // The copy must sit in the external cache dir under the provider's display name, and its
        // bytes must equal the source's.
        assertEquals(new File(app.getExternalCacheDir(), "shared tone.wav"), copy);
        assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(SharedFiles.file.toPath()),
                java.nio.file.Files.readAllBytes(copy.toPath())));
    }

    /** Another app's files: a name to show and the bytes, but no path. */
    public static class SharedFiles extends android.content.ContentProvider {
        /**
         * Authority under which the test registers this provider; the picked URI is built from it.
         */
        static final String AUTHORITY = "com.calvalia.test.shared";
        /**
         * Set by the test before the picker opens. openFile serves this one file for every URI.
         */
        static File file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Builds a single row over the requested columns: the display-name column gets "shared
            // tone.wav" and every other column gets null.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = android.provider.OpenableColumns.DISPLAY_NAME.equals(projection[i]) ? "shared tone.wav" : null;
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Every URI opens the same file read-only, whatever mode is asked for.
            return android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "audio/wav";
        }

        /**
         * Insert, delete and update change nothing and return null or 0.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void withoutStorageAccessThePickerAsksAndOpensOnceGranted() throws Exception {
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // With both permissions denied, the picker starts with its main tabs hidden and empty, and
        // a permission request with code 100 is pending.
        shadowOf(app).denyPermissions(storage);
        AudioPickerActivity picker = Robolectric.buildActivity(AudioPickerActivity.class).setup().get();
        TabLayout mainTabs = picker.findViewById(ViewIds.mainMenuTab);
        assertEquals(View.GONE, mainTabs.getVisibility());
        assertEquals(0, mainTabs.getTabCount());
        ShadowActivity.PermissionsRequest request = shadowOf(picker).getLastRequestedPermission();
        assertEquals(100, request.requestCode);

        shadowOf(app).grantPermissions(storage);
        // The grant result for request 100 is delivered by hand. After the looper idles, the tab
        // layout is visible with two tabs.
        picker.onRequestPermissionsResult(100, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(View.VISIBLE, mainTabs.getVisibility());
        assertEquals(2, mainTabs.getTabCount());
    }

    /**
     * Launches the picker as a client would: AudioPicker starts an activity for result from a host
     * with request code 100, and the captured intent builds the picker itself. Main tab 1, My
     * Music, is then selected, since the empty bucket gives the Featured tab no database.
     */
    private AudioPickerActivity openPicker(boolean multiple) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AudioPicker.create(host).withMultipleSelection(multiple).launch();
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        AudioPickerActivity picker = Robolectric.buildActivity(AudioPickerActivity.class, started.intent).setup().get();
        idle();
        TabLayout mainTabs = picker.findViewById(ViewIds.mainMenuTab);
        mainTabs.getTabAt(1).select();
        idle();
        return picker;
    }

    /**
     * Opens the second album (page 1), artist (2) or folder (3), coming from the track page, where
     * every filter is cleared. Returns the page's list, which then holds that row's tracks.
     */
    private static RecyclerView openSecondRowOf(AudioPickerActivity picker, int page) {
        int[] lists = {ViewIds.audio_album_recyclerview, ViewIds.audio_artist_recylerview, ViewIds.audio_folder_recyclerview};
        ViewPager pages = picker.findViewById(ViewIds.audioViewPager);
        pages.setCurrentItem(0);
        idle();
        pages.setCurrentItem(page);
        idle();
        RecyclerView list = picker.findViewById(lists[page - 1]);
        // Clicking the row swaps the adapter of that same RecyclerView to the row's tracks, which
        // is why the caller inspects the returned list.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        return list;
    }

    /**
     * Inserts a track row holding a lowercased title key, a 3000 ms duration, and the music flag
     * set while the ringtone, alarm and notification flags are clear. SIZE is the real file
     * length, DATE_ADDED is in seconds, and the inserted row's URI is returned.
     */
    private Uri addTrack(File file, String title, String artist, int artistId, String album, int albumId) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Audio.Media.DATA, file.getPath());
        row.put(MediaStore.Audio.Media.TITLE, title);
        row.put(MediaStore.Audio.Media.TITLE_KEY, title.toLowerCase());
        row.put(MediaStore.Audio.Media.ARTIST, artist);
        row.put(MediaStore.Audio.Media.ARTIST_ID, artistId);
        row.put(MediaStore.Audio.Media.ALBUM, album);
        row.put(MediaStore.Audio.Media.ALBUM_ID, albumId);
        row.put(MediaStore.Audio.Media.DURATION, 3000);
        row.put(MediaStore.Audio.Media.MIME_TYPE, "audio/wav");
        row.put(MediaStore.Audio.Media.IS_RINGTONE, 0);
        row.put(MediaStore.Audio.Media.IS_ALARM, 0);
        row.put(MediaStore.Audio.Media.IS_NOTIFICATION, 0);
        row.put(MediaStore.Audio.Media.IS_MUSIC, 1);
        row.put(MediaStore.Audio.Media.SIZE, file.length());
        row.put(MediaStore.Audio.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        return app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
    }

    /**
     * Writes one artist or album row with a fixed _id that matches the ids passed to addTrack. The
     * name goes in the given column, and all three count columns are set to 1 whichever table the
     * row is in.
     */
    private void addRow(Uri table, int id, String nameColumn, String name) {
        ContentValues row = new ContentValues();
        row.put("_id", id);
        row.put(nameColumn, name);
        row.put(MediaStore.Audio.Artists.NUMBER_OF_ALBUMS, 1);
        row.put(MediaStore.Audio.Artists.NUMBER_OF_TRACKS, 1);
        row.put(MediaStore.Audio.Albums.NUMBER_OF_SONGS, 1);
        app.getContentResolver().insert(table, row);
    }

    private static void idle() {
        // Advances the main looper clock by 100 ms and runs every task that falls due, including
        // delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 800 times with 25 ms sleeps, about 20 seconds of wall time. The looper idles
        // each round so background work can post its results.
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        // Asserts once more after the loop, so a timeout fails the test instead of passing
        // silently.
        assertTrue(condition.getAsBoolean());
    }
}
