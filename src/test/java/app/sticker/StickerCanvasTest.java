package app.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evlalor.StickerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.sticker.action.DeleteButtonAction;
import app.sticker.effect.FadingInSticker;
import app.resources2.AppInitializer;
import graphics.picture.SvgLoader;

/** A sticker is placed, dragged, locked, timed, drawn into the saved bitmap, saved and restored. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerCanvasTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void placeMoveLockTimeDrawSaveRestoreAndDelete() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImageStickerList list = new ImageStickerList();
        StickerView view = laidOutView(list);

        File png = folder.newFile("red.png");
        Bitmap red = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DrawableSticker sticker = new DrawableSticker(
                new android.graphics.drawable.BitmapDrawable(app.getResources(), red), png.getPath());
        list.addSticker(sticker);
        shadowOf(Looper.getMainLooper()).idle();

        // Scaled to a fifth of the view's fit (1.6x, 160 px), centred and selected.
        assertSame(sticker, view.getCurrentSticker());
        assertEquals(160f, sticker.getScaledWidth(), 0.5f);
        assertEquals(420f, translation(sticker)[0], 0.5f);
        assertEquals(320f, translation(sticker)[1], 0.5f);

        // A drag moves it by the finger's offset.
        drag(view, 500, 400, 560, 430);
        assertEquals(480f, translation(sticker)[0], 0.5f);
        assertEquals(350f, translation(sticker)[1], 0.5f);

        // A locked sticker stays put.
        sticker.setLocked(true);
        drag(view, 560, 430, 700, 700);
        assertEquals(480f, translation(sticker)[0], 0.5f);
        sticker.setLocked(false);

        // Shown only within its time range.
        sticker.setStartTime(1000);
        sticker.setEndTime(2000);
        sticker.advanceFrame(500);
        assertFalse(sticker.isVisible());
        sticker.advanceFrame(1500);
        assertTrue(sticker.isVisible());

        // Drawn into the saved bitmap where it stands on the view.
        Bitmap saved = Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888);
        saved.eraseColor(Color.WHITE);
        view.setBackground(saved);
        assertEquals(Color.RED, saved.getPixel(560, 430));
        assertEquals(Color.WHITE, saved.getPixel(100, 100));

        // Saved and restored through the persistence registry.
        AppInitializer.registerClassNames();
        Bundle state = new Bundle();
        list.saveFileState(app, folder.getRoot(), state);
        ImageStickerList restored = new ImageStickerList();
        restored.restoreFileState(app, folder.getRoot(), state);
        assertEquals(1, restored.size());
        Sticker copy = restored.get(0);
        assertEquals(sticker.getId(), copy.getId());
        assertEquals(480f, translation((AbstractSticker) copy)[0], 0.5f);
        assertEquals(100, copy.getWidth());
        assertEquals(2000, copy.getEndTime());

        // A fade-in effect wraps the sticker: a quarter second into its range it is a quarter
        // opaque, and the wrapper comes back from saved state around the sticker.
        FadingInSticker faded = new FadingInSticker(sticker);
        list.replaceSticker(sticker, faded);
        faded.advanceFrame(1250);
        assertEquals(0.25f, sticker.alphaMultiplier, 0.01f);
        state = new Bundle();
        list.saveFileState(app, folder.getRoot(), state);
        restored = new ImageStickerList();
        restored.restoreFileState(app, folder.getRoot(), state);
        assertTrue(restored.get(0) instanceof FadingInSticker);
        assertEquals(sticker.getId(), restored.get(0).getId());
        list.replaceSticker(faded, sticker);

        // The delete icon removes the current sticker.
        view.setCurentSticker(sticker);
        new DeleteButtonAction().onActionUp(view, null);
        assertTrue(list.isEmpty());
        assertNull(view.getCurrentSticker());
    }

    /** An SVG sticker whose file is gone when its saved state comes back still draws. */
    @Test
    public void svgStickerWithItsFileGoneRestoresAndDraws() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImageStickerList list = new ImageStickerList();
        StickerView view = laidOutView(list);

        File svg = folder.newFile("green.svg");
        Files.write(svg.toPath(), ("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"80\" height=\"40\">"
                + "<rect width=\"80\" height=\"40\" fill=\"#00ff00\"/></svg>").getBytes(StandardCharsets.UTF_8));
        list.addSticker(new SvgSticker(svg));
        shadowOf(Looper.getMainLooper()).idle();
        AppInitializer.registerClassNames();
        Bundle state = new Bundle();
        list.saveFileState(app, folder.getRoot(), state);
        // Gone by the next run of the app, whose loader has not parsed it yet.
        assertTrue(svg.delete());
        SvgLoader.pictureCache.remove(svg.getAbsolutePath());

        ImageStickerList restored = new ImageStickerList();
        restored.restoreFileState(app, folder.getRoot(), state);
        assertEquals(1, restored.size());
        view.setStickerList(restored);
        Bitmap saved = Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888);
        saved.eraseColor(Color.WHITE);
        view.setBackground(saved);
        assertEquals(Color.WHITE, saved.getPixel(500, 400));
    }

    /** A text sticker on a wide background is fitted to the view by its own width and height. */
    @Test
    public void textStickerOnAWideBackgroundFitsByItsSize() {
        Application app = RuntimeEnvironment.getApplication();
        ImageStickerList list = new ImageStickerList();
        laidOutView(list);
        TextSticker2 text = new TextSticker2(app, new android.graphics.drawable.BitmapDrawable(
                app.getResources(), Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)));
        list.addSticker(text);
        shadowOf(Looper.getMainLooper()).idle();
        // The fit is min(1000 / 400, 800 / 100) = 2.5; a text sticker takes 1 / 1.75 of it.
        assertEquals(400 * 2.5f / 1.75f, text.getScaledWidth(), 0.5f);
    }

    /** A sticker view showing the list, on screen and laid out at 1000 x 800. */
    private static StickerView laidOutView(ImageStickerList list) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StickerView view = new StickerView(activity, null);
        view.setStickerList(list);
        activity.setContentView(view, new ViewGroup.LayoutParams(1000, 800));
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 800);
        return view;
    }

    private static float[] translation(AbstractSticker sticker) {
        float[] values = new float[9];
        sticker.getMatrix().getValues(values);
        return new float[]{values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]};
    }

    private static void drag(StickerView view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }
}
