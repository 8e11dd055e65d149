/*
 * Initialises MediaLibrary with a remote config provider, binds the text editor's font list in a
 * hand-laid-out RecyclerView and clicks its first row. It then checks the font handed out and its
 * typeface. The second test runs FontFileParser on the bundled font file and on a text file with a
 * .ttf name. The clear hook runs both before and after each test, nulling the PeldaLioDataManager,
 * ConfigurationManager and DbVersions singletons so no test starts with another test's state.
 */
package app.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.config.ConfigurationManager;
import app.config.remote.FirebaseRemoteConfigProvider;
import app.database.DbVersions;
import app.editor.ui.PeldaLioListAdapter;
import app.resources4.PeldaLioDataManager;
import app.support.SupportConfig;
import media.library.MediaLibrary;

/**
 * The text editor's font list hands out the bundled font, whose typeface loads from the assets;
 * font files are named from their TrueType name table.
 */
@RunWith(RobolectricTestRunner.class)
public class FontLoadTest {

    /**
     * This path is relative to the working directory, which must be the module root for the file
     * to be found.
     */
    private static final File BUNDLED = new File("src/main/assets/fonts/DejaVuSansMono.ttf");

    @Before
    @After
    public void clear() {
        PeldaLioDataManager.instance = null;
        ConfigurationManager.instance = null;
        DbVersions.instance = null;
    }

    @Test
    public void theEditorsFontListHandsOutTheBundledFontAndItsTypefaceLoads() {
        Application app = RuntimeEnvironment.getApplication();
        MediaLibrary.init(null, app, new SupportConfig.Builder(app)
                .withAttachmentProvider(new FirebaseRemoteConfigProvider()).build());
        List<FontInfo> picked = new ArrayList<>();
        PeldaLioListAdapter adapter = new PeldaLioListAdapter(app, picked::add);
        // The list has one more row than the repository has fonts.
        assertEquals(1 + FontRepository.getInstance().getFontCount(), adapter.getItemCount());

        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Row 0 is the bundled font, and its click calls picked::add once.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertEquals(1, picked.size());
        assertEquals("DejaVu Sans Mono", picked.get(0).getFontName());
        Typeface typeface = picked.get(0).loadTypeface(app);
        assertNotNull(typeface);
        // Loading twice returns the same object, so the typeface is kept after the first load.
        assertSame(typeface, picked.get(0).loadTypeface(app));
    }

    @Test
    public void aFontFileIsNamedFromItsNameTableAndOtherFilesAreLeftOut() throws Exception {
        FontFileParser parser = new FontFileParser();
        assertEquals("DejaVu Sans Mono", parser.readFontName(BUNDLED.getAbsolutePath()));

        File notAFont = File.createTempFile("font", ".ttf");
        notAFont.deleteOnExit();
        java.nio.file.Files.write(notAFont.toPath(), "not a font".getBytes());
        // Bytes with no name table give null rather than an exception.
        assertNull(parser.readFontName(notAFont.getAbsolutePath()));
        assertTrue(BUNDLED.isFile());
    }
}
