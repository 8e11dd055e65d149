/*
 * Serves a two-font database from a local folder named by the storage folder property, marks that
 * database version as already fetched, writes one font file, and opens FontListActivity to check
 * its rows and its delete flow. clear runs before and after each test and drops the singletons and
 * the property, so each test builds ConfigurationManager, DbVersions and PeldaLioDataManager
 * afresh from its own setup. The setup steps run in order: MediaLibrary.init and the preference
 * come first, then getFontsDir and loadFonts, and the fonts are loaded before the activity starts
 * reading them.
 */
package com.peldalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.config.ConfigurationManager;
import app.config.remote.FirebaseRemoteConfigProvider;
import app.database.DbVersions;
import app.resources4.FontListAdapter;
import app.resources4.PeldaLioDataManager;
import app.resources4.ViewIds;
import app.support.SupportConfig;
import media.library.MediaLibrary;

/**
 * The font list shows the bundled font and the fonts of the online database whose files were
 * downloaded; a downloaded font can be deleted, a bundled one can't.
 */
@RunWith(RobolectricTestRunner.class)
public class FontListActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    @After
    public void clear() {
        // Without this, static state would carry one test's folder and loaded fonts into the next.
        System.clearProperty(FirebaseStorage.FOLDER_PROPERTY);
        PeldaLioDataManager.instance = null;
        ConfigurationManager.instance = null;
        DbVersions.instance = null;
    }

    @Test
    public void listsBundledAndDownloadedFontsAndDeletesADownloadedOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File bucket = folder.newFolder("bucket");
        System.setProperty(FirebaseStorage.FOLDER_PROPERTY, bucket.getPath());
        // Lists Alpha and Beta, but only Alpha gets a file in the fonts folder below.
        write(new File(bucket, "Fonts/db_fonts.json"), "{\"dbVersion\":1,"
                + "\"fontLanguagesList\":[{\"languageId\":\"en\"}],\"mainFontList\":["
                + "{\"fontName\":\"Alpha\",\"fontFileName\":\"Alpha.ttf\",\"supportedLanguages\":\"en\"},"
                + "{\"fontName\":\"Beta\",\"fontFileName\":\"Beta.ttf\",\"supportedLanguages\":\"en\"}]}");
        SupportConfig.Builder config = new SupportConfig.Builder(app);
        config.withAttachmentProvider(new FirebaseRemoteConfigProvider());
        MediaLibrary.init(null, app, config.build());
        // An earlier visit to the catalogue fetched the current database and downloaded Alpha.
        app.getSharedPreferences("com.alvovan.online_db_info", Context.MODE_PRIVATE).edit()
                .putInt("onlineFontsDbVersion", 1).commit();
        // Resolved only after MediaLibrary.init has run.
        File alpha = new File(ConfigurationManager.getInstance().getFontsDir(), "Alpha.ttf");
        write(alpha, "font");
        PeldaLioDataManager.getInstance().loadFonts(app);
        // loadFonts completes asynchronously; the test treats non-null languages as the sign that
        // it has finished.
        waitFor(() -> PeldaLioDataManager.getInstance().getFontLanguages() != null);

        FontListActivity activity = Robolectric.buildActivity(FontListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.getFontsRecyclerView);
        FontListAdapter adapter = (FontListAdapter) list.getAdapter();
        // Two rows: the bundled font plus Alpha; Beta has no file, so it is left out.
        waitFor(() -> adapter.getItemCount() == 2);
        assertTrue(adapter.fonts.get(0).isInAssets());
        assertEquals("Alpha", adapter.fonts.get(1).getFontName());

        // A long press on the bundled font offers no delete; on the downloaded one it does.
        layout(list);
        // Rows are looked up after a layout at a fixed size, so their holders are bound and
        // findViewHolderForAdapterPosition can find them.
        View bundled = list.findViewHolderForAdapterPosition(0).itemView;
        bundled.performLongClick();
        layout(list);
        // For a font in the assets the delete button stays INVISIBLE, still taking up its space.
        assertEquals(View.INVISIBLE, bundled.findViewById(ViewIds.font_list_delete_button).getVisibility());
        View downloaded = list.findViewHolderForAdapterPosition(1).itemView;
        downloaded.performLongClick();
        layout(list);
        FloatingActionButton getFonts = activity.findViewById(ViewIds.floating_getFontsButton);
        // The get-fonts button is hidden while a downloaded font shows its delete button, and the
        // last check sees it come back after the delete.
        assertFalse(getFonts.getVisibility() == View.VISIBLE);
        // Looked up again after layout, because the holder at position 1 may have been rebound.
        View delete = list.findViewHolderForAdapterPosition(1).itemView.findViewById(ViewIds.font_list_delete_button);
        assertEquals(View.VISIBLE, delete.getVisibility());

        delete.performClick();
        layout(list);
        // The click removes the file from disk as well as the row from the list.
        assertFalse(alpha.exists());
        assertEquals(1, adapter.getItemCount());
        assertEquals(View.VISIBLE, getFonts.getVisibility());
    }

    private static void layout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        // Exact specs give the list a fixed 480 x 800 size, whatever the activity's window is, so
        // both rows get laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 polls of 25 ms, about 5 s; the final assert reports a timeout as a failure.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
