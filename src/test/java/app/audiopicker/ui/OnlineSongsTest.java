/*
 * Runs the audio picker under Robolectric, with its songs database and files served from a
 * temporary bucket folder that a system property names. fillBucket resets the picker's singletons,
 * writes a database of two categories and two songs, and makes one real 3-second tone plus a
 * preview copy; reset clears that state again. Each test opens the picker through openPicker and
 * then polls with waitFor, because lists and downloads finish on other threads and reach the views
 * only when the main looper runs. Tests that steer a download re-initialize PickerGlobals with
 * their own transfer factory before opening the picker, then call each transfer's callback by
 * hand.
 */
package app.audiopicker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evmera.AudioPickerActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.storage.FirebaseStorage;
import com.media.common.widget.ProgressWheel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.audio.list.AudioListManager;
import app.calvalia.core.CalvaLiaInitializer;
import app.audiopicker.PlaceholderFragment;
import app.config.ConfigurationManager;
import app.download.DownloadFileFromStorage;
import app.download.SimpleAudioPlayer;
import app.media.model.AudioSelection;

/**
 * The Featured tab: the songs database and files come from the storage bucket; categories are
 * pages, a row previews its song, downloads it into the audio download folder and picks it; offline
 * the tab shows its placeholder page.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineSongsTest {

    /**
     * Gives each test a fresh directory that JUnit deletes afterwards; the bucket and its files
     * live inside it, so no test sees another's downloads.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The folder set as FirebaseStorage.FOLDER_PROPERTY; its OnlineSongs subfolder holds the
     * database, the song and its preview.
     */
    private File bucket;

    /**
     * The steps run before any picker exists, so the activity builds its globals from this state
     * and not from a previous test's.
     */
    @Before
    public void fillBucket() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both singletons are nulled so the next getInstance builds them anew for this test.
        SimpleAudioPlayer.instance = null;
        AudioListManager.instance = null;
        // Both storage permissions are granted up front, so the picker can read audio and write
        // downloads without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers SqlMediaStore under MediaStore's authority, so the picker's media queries
        // resolve to it.
        Robolectric.setupContentProvider(SqlMediaStore.class, MediaStore.AUTHORITY);
        bucket = folder.newFolder("bucket");
        // The property stays set for the whole test; reset clears it.
        System.setProperty(FirebaseStorage.FOLDER_PROPERTY, bucket.getPath());
        // The application started the picker's globals; its initializer opens the device's audio list.
        CalvaLiaInitializer.instance = null;

        // The database and the song files share this one folder inside the bucket.
        File songs = new File(bucket, "OnlineSongs");
        songs.mkdirs();
        // Each category holds one song: Sunrise in Dance and Storm in Rock. Only sunrise.wav gets
        // a real file, so every download in these tests is of Sunrise or uses a fake transfer; the
        // second test moves Storm into Dance.
        Files.write(new File(songs, "_db_songs.json").toPath(), ("{\"dbVersion\":1,"
                + "\"songCategoryList\":[{\"category\":\"Dance\",\"category_id\":\"1\"},{\"category\":\"Rock\",\"category_id\":\"2\"}],"
                + "\"onlineSongList\":["
                + "{\"songName\":\"Sunrise\",\"category\":\"Dance\",\"duration\":\"0:03\",\"fileName\":\"sunrise.wav\",\"musician\":\"Ann\",\"sourceURL\":\"http://localhost/ann\"},"
                + "{\"songName\":\"Storm\",\"category\":\"Rock\",\"duration\":\"0:03\",\"fileName\":\"storm.wav\",\"musician\":\"Bob\",\"sourceURL\":\"http://localhost/bob\"}]}")
                .getBytes(StandardCharsets.UTF_8));
        File tone = new File(songs, "sunrise.wav");
        // Uses the lavfi sine source to write a 660 Hz tone of 3 seconds, which matches the
        // database's "0:03"; -y overwrites, -v error keeps output quiet, and inheritIO shows any
        // error in the test log. The ffmpeg binary must be on the PATH.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "sine=frequency=660:duration=3", tone.getPath()).inheritIO().start();
        // A non-zero exit fails setup here, instead of as a confusing playback or download failure
        // later.
        assertEquals(0, ffmpeg.waitFor());
        // The preview is a byte copy of the full song, so the tests can tell the two apart only by
        // path.
        Files.copy(tone.toPath(), new File(songs, "sunrise_preview.wav").toPath());
    }

    /**
     * Releases the shared player first, so no playback outlives the test, then drops the
     * singletons and the bucket property that fillBucket set.
     */
    @After
    public void reset() {
        SimpleAudioPlayer.getInstance().release();
        SimpleAudioPlayer.instance = null;
        AudioListManager.instance = null;
        OnlineSongDataManager.instance = null;
        ConfigurationManager.instance = null;
        System.clearProperty(FirebaseStorage.FOLDER_PROPERTY);
    }

    /**
     * Walks a song end to end: page titles from the database, a streamed preview, a download whose
     * size matches the bucket file, and a pick whose result carries the file.
     */
    @Test
    public void featuredSongPreviewsDownloadsAndIsPicked() throws Exception {
        AudioPickerActivity picker = openPicker();
        ViewPager pages = picker.findViewById(ViewIds.audioViewPager);
        // Two categories in the database give two pages, in database order, so page 0 is Dance.
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        assertEquals("Dance", pages.getAdapter().getPageTitle(0));
        waitFor(() -> picker.findViewById(ViewIds.online_audio_recyclerview) != null);
        RecyclerView list = picker.findViewById(ViewIds.online_audio_recyclerview);
        // Dance holds only Sunrise, so its list settles at one row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        // The play icon streams the preview file from the bucket.
        Uri preview = Uri.fromFile(new File(bucket, "OnlineSongs/sunrise_preview.wav"));
        // The listener keeps only states reported for the preview's Uri, so other playback can't
        // satisfy the wait below.
        List<Integer> states = new ArrayList<>();
        SimpleAudioPlayer.getInstance().addListener(new SimpleAudioPlayer.PlaybackListener() {
            @Override
            public void onStateChanged(Uri uri, int state) {
                if (preview.equals(uri)) {
                    states.add(state);
                }
            }

            @Override
            public void onProgressChanged(Uri uri, int progress) {
            }
        });
        // Taps the row's icon view, not the row, which starts the preview rather than selecting
        // the song.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.audio_list_item_icon).performClick();
        // 3: the player reports the preview playing.
        waitFor(() -> states.contains(3));

        // Selecting the row shows its download button; the song lands in the audio download folder.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Lets the row rebind after the selection, so the download button's visibility can be
        // checked.
        idle();
        View download = list.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.download_icon);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        // The song lands under its database fileName in the configured audio download folder.
        File downloaded = new File(ConfigurationManager.getInstance().getAudioDownloadPath(), "sunrise.wav");
        // Waits until the copy is as long as the bucket file and the row shows its downloaded
        // mark; the view holder is checked for null because a rebinding row can be briefly
        // unattached.
        waitFor(() -> downloaded.length() == new File(bucket, "OnlineSongs/sunrise.wav").length()
                && list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.downloaded).getVisibility() == View.VISIBLE);

        // Tapping the downloaded mark picks the song, so the activity's result carries the file's
        // Uri and an AudioSelection bundle whose first entry is the downloaded path.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.downloaded).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Uri.fromFile(downloaded), result.getData());
        AudioSelection selection = new AudioSelection();
        selection.restore(result.getBundleExtra("AudioSelection"));
        assertEquals(downloaded.getAbsolutePath(), selection.first().path);
    }

    /**
     * Checks that a 50% progress report turns the row's download button into a wheel reading
     * "50%", and that a failure brings the button back.
     */
    @Test
    public void downloadProgressShowsOnTheWheelAndAFailureOffersTheDownloadAgain() throws Exception {
        // A transfer that reports only what the test tells it.
        DownloadFileFromStorage transfer = new DownloadFileFromStorage() {
            @Override
            public void download(File remotePath, File localFile) {
            }
        };
        // Re-initializes the globals, keeping the logger and media store, with a factory that
        // hands out the same fake transfer for any context; this must come before openPicker so
        // the picker's download uses it.
        PickerGlobals.initialize(RuntimeEnvironment.getApplication(), PickerGlobals.getEventLogger(), null,
                PickerGlobals.getMediaStore(), context -> transfer);
        AudioPickerActivity picker = openPicker();
        waitFor(() -> picker.findViewById(ViewIds.online_audio_recyclerview) != null);
        RecyclerView list = picker.findViewById(ViewIds.online_audio_recyclerview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.download_icon).performClick();
        // The download click must have set the transfer's callback, since the test drives it right
        // after; each call here stands in for the real transfer's reports.
        transfer.callback.onProgress(50f);
        idle();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        ProgressWheel wheel = row.findViewById(ViewIds.progressWheel);
        assertEquals(View.VISIBLE, wheel.getVisibility());
        assertEquals("50%", wheel.getText());
        assertEquals(View.GONE, row.findViewById(ViewIds.download_icon).getVisibility());

        transfer.callback.onFailure(new java.io.IOException("lost connection"));
        idle();
        // The row is fetched again, because a rebind after the failure can give position 0 a
        // different view.
        row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, row.findViewById(ViewIds.progressWheel).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(ViewIds.download_icon).getVisibility());
    }

    /**
     * Checks that two transfers running at once keep their progress separate: the first finishing
     * marks only row 0, while row 1 shows its own 30%.
     */
    @Test
    public void twoDownloadsAtOnceEachReportToTheirOwnRow() throws Exception {
        // Storm joins Dance; each transfer reports only what the test tells it.
        File db = new File(bucket, "OnlineSongs/_db_songs.json");
        // The text "Rock","duration occurs only in Storm's entry; the category list has
        // "Rock","category_id, so Rock stays a page while Dance now holds two songs.
        Files.writeString(db.toPath(), Files.readString(db.toPath()).replace("\"Rock\",\"duration", "\"Dance\",\"duration"));
        List<DownloadFileFromStorage> transfers = new ArrayList<>();
        // Each call of this factory makes a new fake and appends it, so transfers keeps them in
        // the order the picker asked for them.
        PickerGlobals.initialize(RuntimeEnvironment.getApplication(), PickerGlobals.getEventLogger(), null,
                PickerGlobals.getMediaStore(), context -> {
                    transfers.add(new DownloadFileFromStorage() {
                        @Override
                        public void download(File remotePath, File localFile) {
                        }
                    });
                    return transfers.get(transfers.size() - 1);
                });
        AudioPickerActivity picker = openPicker();
        waitFor(() -> picker.findViewById(ViewIds.online_audio_recyclerview) != null);
        RecyclerView list = picker.findViewById(ViewIds.online_audio_recyclerview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Each row is selected and its download tapped in turn; the assertions below rely on row
        // i's click asking for transfers.get(i).
        for (int i = 0; i < 2; i++) {
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            idle();
            list.findViewHolderForAdapterPosition(i).itemView.findViewById(ViewIds.download_icon).performClick();
        }
        transfers.get(0).callback.onSuccess();
        transfers.get(1).callback.onProgress(30f);
        idle();
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.downloaded).getVisibility());
        assertEquals("30%", ((ProgressWheel) list.findViewHolderForAdapterPosition(1).itemView.findViewById(ViewIds.progressWheel)).getText());
    }

    /**
     * With picking and My Music turned off, the main tabs hide, the toolbar with a back button
     * shows, and a row's downloaded mark can't be tapped to pick.
     */
    @Test
    public void browseOnlyPickerHasABackButtonAndNoPick() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AudioPicker.create(host).withAudioPicking(false).withMyMusic(false).launch();
        // launch only records the intent on the host's shadow; the picker is then built from that
        // same intent.
        AudioPickerActivity picker = Robolectric.buildActivity(AudioPickerActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        assertEquals(View.GONE, picker.findViewById(ViewIds.audio_picker_mainMenuTabContainer).getVisibility());
        assertEquals(View.VISIBLE, picker.findViewById(ViewIds.audio_picker_mainMenuToolContainer).getVisibility());
        waitFor(() -> picker.findViewById(ViewIds.online_audio_recyclerview) != null);
        RecyclerView list = picker.findViewById(ViewIds.online_audio_recyclerview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertFalse(list.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.downloaded).isEnabled());

        picker.findViewById(ViewIds.audio_picker_back_button).performClick();
        assertTrue(picker.isFinishing());
    }

    /**
     * With no active network the picker opens on tab 1, My Music; selecting the Featured tab gives
     * one page showing a resumed PlaceholderFragment instead of categories.
     */
    @Test
    public void offlineFeaturedTabShowsThePlaceholder() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null network info is what the connectivity service reports when the device has no
        // network.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AudioPickerActivity picker = openPicker();
        TabLayout mainTabs = picker.findViewById(ViewIds.mainMenuTab);
        // With no songs database at hand, the picker opens My Music.
        assertEquals(1, mainTabs.getSelectedTabPosition());

        mainTabs.getTabAt(0).select();
        idle();
        ViewPager pages = picker.findViewById(ViewIds.audioViewPager);
        assertEquals(1, pages.getAdapter().getCount());
        assertTrue(picker.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof PlaceholderFragment && f.isResumed()));
    }

    /**
     * Opens a single-selection picker the way a caller would: the host launches it for result, and
     * Robolectric builds the activity from the captured intent.
     */
    private AudioPickerActivity openPicker() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AudioPicker.create(host).withMultipleSelection(false).launch();
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        AudioPickerActivity picker = Robolectric.buildActivity(AudioPickerActivity.class, intent).setup().get();
        // A first idle runs work that setup posts to the main looper before the test looks at any
        // view.
        idle();
        return picker;
    }

    /**
     * Advances the main looper's clock by 100 ms and runs every task due by then, so delayed posts
     * run as well as queued ones.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Polls up to 800 times, sleeping 25 ms of real time so other threads can progress, then
     * idling so their main-thread posts run. That is about 20 s of real time; if the condition
     * still fails, the final assert fails the test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
