/*
 * Builds an 8x8 GIF with ffmpeg from three 200 ms colour segments. GifSticker is advanced to a
 * given time and drawn onto a bitmap, and it must show the segment for that time modulo the 600 ms
 * loop. Native graphics mode lets the canvas rasterize real pixels.
 */
package app.sticker;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** A GIF sticker on video shows the frame of the current time, looping. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifStickerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void framesFollowTheTimeAndWrapAtTheLoopLength() throws Exception {
        File gif = new File(folder.getRoot(), "rgb.gif");
        // Three lavfi colour sources of 0.2 s at 10 fps, two frames each, joined in the order red,
        // lime, blue. Lime is pure green, matching Color.GREEN.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error",
                "-f", "lavfi", "-i", "color=red:s=8x8:r=10:d=0.2",
                "-f", "lavfi", "-i", "color=lime:s=8x8:r=10:d=0.2",
                "-f", "lavfi", "-i", "color=blue:s=8x8:r=10:d=0.2",
                "-filter_complex", "[0][1][2]concat=n=3:v=1:a=0", gif.getPath()).inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());

        GifSticker sticker = new GifSticker(gif.getPath());
        assertEquals(8, sticker.getWidth());
        // 200 ms each of red, green and blue.
        assertEquals(Color.RED, colorAt(sticker, 100));
        assertEquals(Color.GREEN, colorAt(sticker, 300));
        assertEquals(Color.BLUE, colorAt(sticker, 500));
        // 700 ms wraps to 100 ms of the 600 ms loop, which is back in red.
        assertEquals(Color.RED, colorAt(sticker, 700));
        // Going back to 250 ms after 700 still gives green, so the frame follows the given time,
        // not the previous call.
        assertEquals(Color.GREEN, colorAt(sticker, 250));
    }

    /** The strongest channel of the drawn sticker's middle pixel, as a pure colour. */
    private static int colorAt(GifSticker sticker, long timeMillis) {
        sticker.advanceFrame(timeMillis);
        // A bitmap of the sticker's 8x8 size is drawn and its middle pixel sampled. The strongest
        // channel decides, so small colour shifts in the GIF do not matter. On ties, equal red and
        // green with less blue gives green.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(bitmap));
        int pixel = bitmap.getPixel(4, 4);
        int r = Color.red(pixel);
        int g = Color.green(pixel);
        int b = Color.blue(pixel);
        return r > g && r > b ? Color.RED : g > b ? Color.GREEN : Color.BLUE;
    }
}
