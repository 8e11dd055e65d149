/*
 * Drives the sticker panel end to end against real files on disk. An ffmpeg-made GIF group is
 * shown first, then an SVG pack. The test taps grid children and reads what reaches the host
 * listener. It then checks that the recent category lists the picked files. The panel's shown
 * items come from whatever category is set on the shared EmojiManager, so each setCategory call
 * must come before the panel loads or reloads its items.
 */
package app.stickers.sources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.vanniktech.emoji.EmojiImageView;
import com.vanniktech.emoji.EmojiUniversal;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.emoji.core.EmojiManager;
import app.emoji.core.listeners.OnEmojiClickListener;
import app.emoji.core.model.Emoji;
import app.res.drawable.RecentEmojiCategory;
import app.sticker.GifSticker;
import app.sticker.SvgSticker;
import app.stickerpicker.api.model.StickerItem;

/** The panel lists the GIF group after its download placeholder and an SVG pack; taps hand the items on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerPickerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void gifAndSvgGroupsShowAndTapsHandTheStickersOn() throws Exception {
        // Creates a real one-second 64x48 GIF through the ffmpeg command line, so the group reads
        // an actual file and GifSticker can measure it; the test needs ffmpeg on the PATH and
        // fails at the exit-code check otherwise.
        File gifs = folder.newFolder("gifs");
        File gif = new File(gifs, "cat.gif");
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i",
                "testsrc=size=64x48:rate=5", "-t", "1", gif.getPath()).inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        File pack = folder.newFolder("stickers", "animals");
        // An 80-wide, 40-high SVG, so the width asserted later proves the file was parsed, not
        // defaulted.
        String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"80\" height=\"40\">"
                + "<rect width=\"80\" height=\"40\" fill=\"#00ff00\"/></svg>";
        Files.write(new File(pack, "001.svg").toPath(), svg.getBytes(StandardCharsets.UTF_8));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Emoji> selected = new ArrayList<>();
        List<Emoji> clicked = new ArrayList<>();
        OnEmojiClickListener host = new OnEmojiClickListener() {
            @Override
            public void onEmojiClick(EmojiImageView imageView, Emoji emoji) {
                clicked.add(emoji);
            }

            @Override
            public void onEmojiSelected(Emoji emoji) {
                selected.add(emoji);
            }
        };

        // Clears any category left on the shared EmojiManager by an earlier test before this one
        // is installed.
        EmojiManager.reset();
        EmojiManager.setCategory(new AnimatedStickerProvider(new AnimatedStickerGroup(gifs)));
        EmojiUniversal panel = new EmojiUniversal(activity);
        panel.i(() -> { }, activity);
        panel.setOnEmojiClickListener(host);
        activity.setContentView(panel);
        // Runs the work posted to the main looper, so the grid holds its children before they are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();

        // Two children: the download placeholder first, then the single GIF.
        assertEquals(2, panel.grid.getChildCount());
        assertTrue(panel.items.get(0) instanceof DownloadPlaceholderItem);
        panel.grid.getChildAt(0).performClick();
        assertTrue(clicked.get(0) instanceof DownloadPlaceholderItem);
        panel.grid.getChildAt(1).performClick();
        // Index 1, not 0: the placeholder tap also reached onEmojiSelected, so the list is
        // placeholder, GIF and later the SVG.
        FileStickerItem gifItem = (FileStickerItem) selected.get(1);
        assertTrue(gifItem.isGif());
        GifSticker gifSticker = new GifSticker(gifItem.getFile().getPath());
        assertEquals(64, gifSticker.getWidth());

        EmojiManager.setCategory(new SvgStickerProvider(new SvgStickerGroup(pack)));
        // Reloading after the category swap replaces the grid, so child 0 is now the SVG, with no
        // placeholder ahead of it.
        panel.loadItems();
        shadowOf(Looper.getMainLooper()).idle();
        panel.grid.getChildAt(0).performClick();
        SvgStickerItem svgItem = (SvgStickerItem) selected.get(2);
        assertTrue(svgItem.isSvg());
        assertEquals(80, new SvgSticker(svgItem.getFile()).getWidth());

        // The recent tab holds the picked files, newest first; the placeholder is not kept.
        StickerItem[] recent = new RecentEmojiCategory().getGroups()[0].getItems();
        assertEquals(2, recent.length);
        assertEquals(svgItem.getUri(), recent[0].getUri());
        assertEquals(gifItem.getUri(), recent[1].getUri());
        // The placeholder carries no uri, in contrast to the two file items counted in the recent
        // tab.
        assertSame(null, new DownloadPlaceholderItem(1).getUri());
    }
}
