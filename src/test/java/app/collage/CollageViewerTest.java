/*
 * Exercises ClippedCollageView under Robolectric's native graphics mode, so drawing yields real
 * pixels. Test images are written as PNG files, the view is laid out at 400 by 400 and drawn into
 * a bitmap, and colours are sampled at points inside each area. Sequences of MotionEvents passed
 * to onTouchEvent drive selection, swapping and line dragging. Listeners record what the view
 * reports into one-element arrays. The second test checks that flips and a rotation change how a
 * piece draws and that a Bundle session carries them onto another piece.
 */
package app.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;


import app.collage.piece.CollagePiece;

import com.nguyenhoanglam.imagepicker.model.Image;
import com.telvivo.layout.LayoutInfo;
import com.telvivo.view.ClippedCollageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageViewerTest {

    private final Application context = RuntimeEnvironment.getApplication();

    /** A PNG on disk, the left half in one colour and the right half in another. */
    private Image writeImage(int id, int left, int right) throws Exception {
        // An 80 by 80 bitmap: columns 0 to 39 keep the left colour and 40 to 79 are painted with
        // the right one, so a horizontal flip swaps which colour shows on which side.
        Bitmap bitmap = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(left);
        for (int x = 40; x < 80; x++) {
            for (int y = 0; y < 80; y++) {
                bitmap.setPixel(x, y, right);
            }
        }
        // Files go in the app's cache folder named by id, so a reused id overwrites the earlier
        // file.
        File file = new File(context.getCacheDir(), "piece" + id + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Image(id, file.getName(), file.getAbsolutePath());
    }

    private static Bitmap render(ClippedCollageView view) {
        // Same 400 by 400 size as the view's layout, so bitmap coordinates equal view coordinates.
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void touch(ClippedCollageView view, float... points) {
        // Points come as x,y pairs: the first pair is the DOWN, each later pair a MOVE, and the
        // last pair is repeated as the UP; event times rise with the index and the UP comes 100 ms
        // after the DOWN, so a single pair is a tap.
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, points[0], points[1], 0));
        for (int i = 2; i < points.length; i += 2) {
            view.onTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, points[i], points[i + 1], 0));
        }
        int last = points.length - 2;
        view.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, points[last], points[last + 1], 0));
    }

    /**
     * The viewer places one image per area, selects a piece on a tap, swaps two pieces on a drag,
     * moves a line, and clips the collage to a shape.
     */
    @Test
    public void viewerPlacesSelectsSwapsAndClipsPieces() throws Exception {
        List<Image> images = new ArrayList<>();
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        for (int i = 0; i < 4; i++) {
            images.add(writeImage(i, colors[i], colors[i]));
        }
        ClippedCollageView view = new ClippedCollageView(context, null);
        // Lambdas can capture only effectively final locals, but they may write into the elements
        // of an array.
        boolean[] ready = {false};
        // Starts at -2 so an unchanged value can't match the index asserted later.
        int[] selected = {-2};
        int[] swapped = {-1, -1};
        view.setOnViewerReadyListener(() -> ready[0] = true);
        view.setOnPieceSelectedListener(index -> selected[0] = index);
        view.setActionListener((from, to) -> { swapped[0] = from; swapped[1] = to; });
        view.setCanMoveLine(true);
        // Four pieces; the checks below expect a 2 by 2 grid with piece i holding image i: red top
        // left, green top right, blue bottom left, yellow bottom right.
        view.setLayoutInfo(new LayoutInfo(LayoutInfo.TYPE_SLOT, 4, 0));
        view.setImageList(images);
        view.layout(0, 0, 400, 400);
        // The ready listener must have fired once the view was given its images and laid out.
        assertTrue(ready[0]);

        Bitmap shown = render(view);
        // (100,100), (300,100), (100,300) and (300,300) are the centres of the four 200-pixel
        // quadrants.
        assertEquals(Color.RED, shown.getPixel(100, 100));
        assertEquals(Color.GREEN, shown.getPixel(300, 100));
        assertEquals(Color.BLUE, shown.getPixel(100, 300));
        assertEquals(Color.YELLOW, shown.getPixel(300, 300));

        // A tap at the centre of the top-right quadrant selects piece 1, which also becomes the
        // handling piece.
        touch(view, 300, 100);
        assertEquals(1, selected[0]);
        assertSame(view.getICollagePieces().get(1), view.getHandlingPiece());

        // Dragging from the bottom-left centre to the bottom-right centre swaps pieces 2 and 3,
        // reported from 2 to 3, so the bottom left now shows yellow.
        touch(view, 100, 300, 200, 300, 300, 300);
        assertEquals(Arrays.asList(2, 3), Arrays.asList(swapped[0], swapped[1]));
        assertEquals(Color.YELLOW, render(view).getPixel(100, 300));

        // The drag starts on the vertical line at x=200 in the upper half and ends at x=300, so
        // the top-left area's right edge moves to 300 and x=280 now shows red.
        touch(view, 200, 100, 260, 100, 300, 100);
        assertEquals(300f, view.getICollagePieces().get(0).getArea().right, 1f);
        assertEquals(Color.RED, render(view).getPixel(280, 100));

        view.setCollageBackgroundColor(Color.BLACK);
        // With this clip path, the corner pixel (3,3) shows the black background while (100,150)
        // still lies in the red piece.
        view.setClipPathId(6);
        Bitmap clipped = render(view);
        assertEquals(Color.BLACK, clipped.getPixel(3, 3));
        assertEquals(Color.RED, clipped.getPixel(100, 150));
    }

    /** Flips and rotations change how a piece shows and come back from its saved session. */
    @Test
    public void pieceEditsShowAndReplayFromTheSession() throws Exception {
        Image image = writeImage(9, Color.RED, Color.GREEN);
        ClippedCollageView view = new ClippedCollageView(context, null);
        // Two pieces, both showing the same red-left, green-right image.
        view.setLayoutInfo(new LayoutInfo(LayoutInfo.TYPE_COLUMN, 2, 1));
        view.setImageList(Arrays.asList(image, image));
        view.layout(0, 0, 400, 400);
        CollagePiece piece = view.getICollagePieces().get(0);

        piece.flipHorizontally();
        // refresh redraws the pieces after the edit.
        view.refresh();
        // After the horizontal flip, the first piece's left part at (50,100) shows green instead
        // of red.
        assertEquals(Color.GREEN, render(view).getPixel(50, 100));

        piece.rotate(90);
        piece.flipVertically();
        Bundle session = new Bundle();
        // The first piece's flip, rotation and second flip are saved into the Bundle and then
        // restored onto the second piece.
        piece.saveSession(session);
        CollagePiece copy = view.getICollagePieces().get(1);
        copy.restoreSession(session);
        view.refresh();
        Bitmap shown = render(view);
        // Points 200 pixels apart vertically must match, so both pieces draw alike; the third
        // check shows the rotation put the two colours at different heights instead of different
        // sides.
        assertEquals(shown.getPixel(200, 50), shown.getPixel(200, 250));
        assertEquals(shown.getPixel(200, 150), shown.getPixel(200, 350));
        assertTrue(shown.getPixel(200, 50) != shown.getPixel(200, 150));
    }
}
