/*
 * Checks the online font catalogue screen end to end under Robolectric. Each test points the
 * storage library at a temporary folder through a system property and writes a fonts database and
 * font files there. It then builds the support config, media library and font service holder, and
 * starts the activity. The tests poll until rows appear, tap rows, download icons and the language
 * dialog, and read back row statuses, started intents, toasts and files in the fonts folder. The
 * clear method runs before and after every test and nulls the shared singletons, so no test sees
 * another's bucket or configuration.
 */
package com.peldalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.calvalia.core.CalvaLiaBillingProvider;
import app.calvalia.core.MembershipNavigator;
import app.config.ConfigurationManager;
import app.config.remote.FirebaseRemoteConfigProvider;
import app.database.DbVersions;
import app.dependency.EditorDependency;
import app.download.DownloadFileFromStorage;
import app.resources4.FontServiceHolder;
import app.resources4.PeldaLioDataManager;
import app.resources4.PeldaLioListAdapter;
import app.resources4.StringResources;
import app.resources4.ViewIds;
import app.support.SupportConfig;
import com.calvalia.videokit.CalvaLiaPremiumMembershipActivity;
import media.library.MediaLibrary;

/**
 * The online catalogue lists the fonts of the chosen language from the storage bucket's fonts
 * database; a free font downloads into the fonts folder, a premium one sends a user who has not
 * paid (billing answers no purchases) to the membership page and stays undownloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class PeldaLioListActivityTest {

    /**
     * Gives each test its own folder to use as the storage bucket, deleted afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Runs both before and after each test, so a failed test cannot leave the property or the
     * static instances set for the next one.
     */
    @Before
    @After
    public void clear() {
        // Without this the storage library would keep reading the previous test's bucket path.
        System.clearProperty(FirebaseStorage.FOLDER_PROPERTY);
        // These singletons cache state built from the previous test's application and bucket, so
        // they are dropped and rebuilt lazily on the next access.
        PeldaLioDataManager.instance = null;
        ConfigurationManager.instance = null;
        DbVersions.instance = null;
    }

    /**
     * Set by open, which must run before anything reads the bucket.
     */
    private File bucket;

    /** The catalogue over a bucket with an English and Polish font database, or an empty one. */
    private PeldaLioListActivity open(boolean withDatabase) throws Exception {
        // The property is set before the library initialisation and before the activity is built,
        // so the activity's first load reads this folder.
        Application app = RuntimeEnvironment.getApplication();
        bucket = folder.newFolder("bucket");
        System.setProperty(FirebaseStorage.FOLDER_PROPERTY, bucket.getPath());
        // The entries are written Gamma, Beta, Alpha, while the tests expect Alpha in the first
        // row, so the row order comes from the adapter, not the file. English matches Beta and
        // Alpha, and Polish matches Gamma and Alpha, so each language gives two rows.
        if (withDatabase) write(new File(bucket, "Fonts/db_fonts.json"), "{\"dbVersion\":1,"
                + "\"fontLanguagesList\":[{\"languageId\":\"en\"},{\"languageId\":\"pl\"}],\"mainFontList\":["
                + "{\"fontName\":\"Gamma\",\"fontFileName\":\"Gamma.ttf\",\"supportedLanguages\":\"pl\"},"
                + "{\"fontName\":\"Beta\",\"fontFileName\":\"Beta.ttf\",\"supportedLanguages\":\"en\",\"isPremium\":true},"
                + "{\"fontName\":\"Alpha\",\"fontFileName\":\"Alpha.ttf\",\"supportedLanguages\":\"en|pl\"}]}");
        // Only Alpha and Beta have files. Gamma is never downloaded for real: the test that taps
        // it swaps in transfers that do nothing.
        write(new File(bucket, "Fonts/Alpha.ttf"), "alpha font");
        write(new File(bucket, "Fonts/Beta.ttf"), "beta font");

        // The attachment provider and reporter set here are what the media library and font
        // service holder are initialised with before the activity exists.
        SupportConfig.Builder builder = new SupportConfig.Builder(app);
        builder.withAttachmentProvider(new FirebaseRemoteConfigProvider());
        builder.withReporter(new CalvaLiaBillingProvider(app, 0));
        SupportConfig config = builder.build();
        MediaLibrary.init(null, app, config);
        FontServiceHolder.init(config, new MembershipNavigator(), new EditorDependency());

        // setup() runs create, start and resume. The catalogue loads off the main thread, so
        // callers wait for the rows instead of reading them at once.
        return Robolectric.buildActivity(PeldaLioListActivity.class).setup().get();
    }

    @Test
    public void listsFontsByLanguageDownloadsAFreeOneAndLocksAPremiumOne() throws Exception {
        PeldaLioListActivity activity = open(true);
        RecyclerView list = activity.findViewById(ViewIds.online_font_recycler_view);
        PeldaLioListAdapter adapter = (PeldaLioListAdapter) list.getAdapter();
        // English gives two rows, Beta and Alpha.
        waitFor(() -> adapter.getItemCount() == 2);
        TextView language = activity.findViewById(ViewIds.online_font_language_selector);
        assertEquals("en", language.getText().toString());
        assertEquals("Alpha", adapter.fontList.get(0).getFontName());

        // The premium font, for a user who has not paid.
        File fontsDir = ConfigurationManager.getInstance().getFontsDir();
        // Row 1 in English is Beta, the premium font.
        clickDownload(list, 1);
        // The premium tap starts the membership screen instead of a transfer, so no Beta file
        // appears and the row status is still 0.
        Intent purchase = shadowOf(activity).getNextStartedActivity();
        assertEquals(CalvaLiaPremiumMembershipActivity.class.getName(), purchase.getComponent().getClassName());
        assertFalse(new File(fontsDir, "Beta.ttf").exists());
        assertEquals(0, adapter.fontList.get(1).getDownloadFontStatus().getStatus());

        // Polish, chosen in the language dialog (tapped, so in touch mode).
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // In touch mode a single item click in the dialog chooses the language. The keyboard test
        // below shows that, outside touch mode, moving the selection alone does not choose.
        language.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("PeldaLioListLanguagesFragment");
        ListView languages = dialog.getDialog().findViewById(ViewIds.font_language_fragment_list_view);
        // Position 1 is the second language in the database's list, pl after en.
        languages.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("pl", language.getText().toString());
        assertEquals(2, adapter.getItemCount());
        // In Polish, Alpha still comes first and Gamma follows.
        assertEquals("Gamma", adapter.fontList.get(1).getFontName());

        // The free font downloads into the fonts folder.
        clickDownload(list, 0);
        PeldaLioInfo alpha = adapter.fontList.get(0);
        // Polls until Alpha's status reaches 2; the file is then read and must hold the bucket
        // file's text.
        waitFor(() -> alpha.getDownloadFontStatus().getStatus() == 2);
        assertEquals("alpha font", new String(Files.readAllBytes(new File(fontsDir, "Alpha.ttf").toPath()),
                StandardCharsets.UTF_8));
        // A free download starts no other screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A language with no fonts clears the rows.
        adapter.setLanguage("de");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void twoDownloadsAtOnceEachReportToTheirOwnFont() throws Exception {
        PeldaLioListActivity activity = open(true);
        RecyclerView list = activity.findViewById(ViewIds.online_font_recycler_view);
        PeldaLioListAdapter adapter = (PeldaLioListAdapter) list.getAdapter();
        waitFor(() -> adapter.getItemCount() == 2);
        // Polish: Alpha and Gamma, both free; each transfer reports only what the test tells it.
        adapter.setLanguage("pl");
        List<DownloadFileFromStorage> transfers = new ArrayList<>();
        // Each download asks this factory for a transfer. Every call records a fresh transfer
        // whose download does nothing, so a status changes only when the test invokes that
        // transfer's callback.
        FontServiceHolder.cacheHandle = context -> {
            transfers.add(new DownloadFileFromStorage() {
                @Override
                public void download(File remotePath, File localFile) {
                }
            });
            return transfers.get(transfers.size() - 1);
        };
        clickDownload(list, 0);
        clickDownload(list, 1);
        // Only the first transfer, Alpha's, reports success. Alpha reaching 2 while Gamma stays 0
        // shows that each callback is tied to the font that started it.
        transfers.get(0).callback.onSuccess();
        assertEquals(2, adapter.fontList.get(0).getDownloadFontStatus().getStatus());
        assertEquals(0, adapter.fontList.get(1).getDownloadFontStatus().getStatus());
    }

    @Test
    public void aKeyboardUserMovesThroughTheLanguagesBeforeChoosingOne() throws Exception {
        PeldaLioListActivity activity = open(true);
        RecyclerView list = activity.findViewById(ViewIds.online_font_recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        TextView language = activity.findViewById(ViewIds.online_font_language_selector);

        // Opened and moved through with a keyboard, so not in touch mode.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // With touch mode off, the list takes focus and key events move its selection.
        language.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("PeldaLioListLanguagesFragment");
        assertNotNull(dialog);
        ListView languages = dialog.getDialog().findViewById(ViewIds.font_language_fragment_list_view);
        // DPAD_DOWN moves the selection to pl without choosing it: the dialog stays open and the
        // selector still reads en.
        press(languages, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(dialog.getDialog().isShowing());
        assertEquals("en", language.getText().toString());

        // DPAD_CENTER chooses the selected item, pl.
        press(languages, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("pl", language.getText().toString());
    }

    /**
     * Sends the down and the up of one key, then runs the work they posted on the main looper.
     */
    private static void press(View view, int keyCode) {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutTheDatabaseTheCatalogueSaysThereIsNoConnection() throws Exception {
        // Without the database file the load fails; the screen shows the no-connection toast and
        // hides the loading spinner.
        PeldaLioListActivity activity = open(false);
        View loading = activity.findViewById(ViewIds.online_font_list_loading_progress);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(StringResources.NO_INTERNET_CONNECTION), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, loading.getVisibility());
    }

    /** Opens the row, then taps its download button. */
    private static void clickDownload(RecyclerView list, int position) {
        // A RecyclerView only has view holders for rows that have been laid out, so the find below
        // would return null without this pass.
        layout(list);
        // The first tap opens the row, which reveals its download icon.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Laid out again because opening the row changes it, and the holder is fetched anew rather
        // than reused.
        layout(list);
        View download = list.findViewHolderForAdapterPosition(position).itemView.findViewById(ViewIds.download_font_icon);
        // Guards against tapping an icon the row still hides, which would silently do nothing.
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        // Lets the click's posted work, such as starting a screen or a transfer, run before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(RecyclerView list) {
        // Idles first so that pending adapter updates are applied before measuring.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private static void write(File file, String text) throws Exception {
        // Creates missing parents, such as Fonts under the bucket.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times, sleeping 25 ms and running main-looper work each time, about 5 s
        // in all. Results from background threads only reach the adapter once the looper is idled.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more, so a condition that never holds fails the test here instead of
        // passing silently.
        assertTrue(condition.getAsBoolean());
    }
}
