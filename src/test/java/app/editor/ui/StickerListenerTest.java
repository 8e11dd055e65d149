/*
 * Drives the emoji screen fragment inside a Robolectric activity that supplies a one-layer 100x100
 * editor. The tests click the GIF group's grid cells and category tabs, then check what lands in
 * the editor's sticker list and which activity is started. Host gives its Editor to the fragment
 * through getMediaEditor and records every onValueChanged value. Each test initialises
 * MediaLibrary before building Host, and the @After hook clears ConfigurationManager.instance so
 * the next test starts without this test's configuration.
 */
package app.editor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Size;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evlalor.StickerView;
import com.pririnex.giphy.OnlineGifsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.config.ConfigurationManager;
import app.emoji.core.EmojiManager;
import app.resources9.MediaEditor;
import app.resources9.MediaEditorBase;
import app.resources9.MediaEditorProvider;
import app.sticker.GifSticker;
import app.sticker.ImageStickerList;
import app.sticker.Sticker;
import app.stickers.sources.AnimatedStickerProvider;
import app.support.SupportConfig;
import media.library.MediaLibrary;

/** On the emoji screen a tap on a downloaded GIF adds it as a sticker; the placeholder opens the GIF search. */
@RunWith(RobolectricTestRunner.class)
public class StickerListenerTest {

    /**
     * Minimal editor with one layer, a fixed 100x100 image and a fixed persist name. Its sticker
     * callbacks do nothing, so a tap's effect shows only in the sticker list itself.
     */
    public static class Editor extends MediaEditorBase {
        public Editor(Context context) {
            super(context);
        }

        @Override
        public int getLayerCount() {
            return 1;
        }

        @Override
        public Size getImageSize() {
            return new Size(100, 100);
        }

        @Override
        public String getPersistName() {
            return "TestEditor";
        }

        @Override
        public void onStickerDeleted(Sticker sticker) {
        }

        @Override
        public void onStickerSelected(Sticker sticker) {
        }

        @Override
        public void onStickersChanged() {
        }
    }

    /**
     * Activity the fragment attaches to. As MediaEditorProvider it lets the screen reach editor,
     * and as IntValueListener it appends each reported value to values in arrival order.
     */
    public static class Host extends FragmentActivity implements MediaEditorProvider, IntValueListener {
        public Editor editor;
        public final List<Integer> values = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            editor = new Editor(this);
            // The sticker list is assigned before init() and before the sticker manager is set;
            // the tests later read its size and entries directly.
            editor.stickers = new ImageStickerList();
            editor.init();
            editor.setStickerManager(new StickerView(this, null));
            editor.enableStickerEditor(true);
        }

        @Override
        public MediaEditor getMediaEditor() {
            return editor;
        }

        @Override
        public void onValueChanged(int value) {
            values.add(value);
        }
    }

    @After
    public void forgetFolders() {
        // Dropping the cached instance makes the next test's getInstance build a new configuration
        // instead of reusing this one's folders.
        ConfigurationManager.instance = null;
    }

    @Test
    public void tapOnAGifAddsItAndThePlaceholderOpensTheGifSearch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaLibrary.init(null, app, new SupportConfig.Builder(app).build());
        // The GIF is written into the configured GIFs folder so the GIF group can list it next to
        // its placeholder.
        File gif = new File(ConfigurationManager.getInstance().getGifsDir(), "wave.gif");
        // The ffmpeg lavfi test source renders a 32x32 pattern at 5 fps for 0.4 s, which gives two
        // frames. ffmpeg must be on the PATH for this test to run.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=size=32x32:rate=5", "-t", "0.4", gif.getPath()).inheritIO().start();
        // A nonzero exit code means no GIF was written, and the test stops here.
        assertEquals(0, ffmpeg.waitFor());

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        StickerListener screen = new StickerListener();
        // commitNow attaches the fragment synchronously; the idle that follows runs the
        // main-looper work the fragment posted while starting.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // Recent first, then the GIF group, as the tab strip lists them.
        assertTrue(screen.categoryAdapter.categories.get(1) instanceof AnimatedStickerProvider);
        // The category is selected directly, not through its tab, and idling afterwards lets the
        // grid fill with the new category's items.
        screen.onCategorySelected(screen.categoryAdapter.categories.get(1));
        shadowOf(Looper.getMainLooper()).idle();

        // Cell 1 is the generated GIF: one click must add exactly one GifSticker.
        screen.emojiView.grid.getChildAt(1).performClick();
        assertEquals(1, host.editor.stickers.size());
        assertTrue(host.editor.stickers.get(0) instanceof GifSticker);

        // Cell 0 is the placeholder: it starts the online GIF activity and adds no sticker, so the
        // count stays at 1.
        screen.emojiView.grid.getChildAt(0).performClick();
        assertEquals(OnlineGifsActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, host.editor.stickers.size());
    }

    @Test
    public void aQuickSecondTapOnACategoryTabKeepsItOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaLibrary.init(null, app, new SupportConfig.Builder(app).build());
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        StickerListener screen = new StickerListener();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // The second tap lands before the strip is laid out again after the first.
        RecyclerView tabs = screen.getView().findViewById(ViewIds.editorEmojiCategoryList);
        // Child 1 of the tab strip is the GIF group's tab, matching index 1 of categories in the
        // first test.
        View gifTab = tabs.getChildAt(1).findViewById(ViewIds.emojiCategoryItemImgButton);
        gifTab.performClick();
        // The second click follows the first with no looper idle in between.
        gifTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This is an identity check: after both taps the current category is still the GIF group
        // and has not been toggled away.
        assertTrue(EmojiManager.getInstance().getCurrentCategory() == screen.categoryAdapter.categories.get(1));
    }
}
