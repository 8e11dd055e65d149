/*
 * Drives a range seek bar with synthetic touch events on its thumbs and on the left wheel, then
 * checks each thumb's ratio and the values passed to the finish callbacks. Both tests build the
 * bar the same way. The first test records finished values through Recorder into the two lists.
 * The second clicks the zoom-reset button and forces a draw before it reads the scroll position.
 * The drag and turn helpers each send a full down, move, up sequence, so every call is one
 * complete gesture.
 */
package com.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.gui.wheel.HorizontalWheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import alvovan.res.RangeChangeListener;
import alvovan.res.SeekGraphic;
import alvovan.res.ViewIds;

/**
 * The trim bar's thumbs, dragged or turned by their wheels, stay on the track and never pass
 * each other; the end of each drag is reported as a ratio of the file.
 */
@RunWith(RobolectricTestRunner.class)
public class RangeSeekBarTest {

    /**
     * Filled only by Recorder's finish callbacks, in call order; each test runs on a fresh
     * instance, so both lists start empty.
     */
    private final List<Double> leftFinished = new ArrayList<>();
    private final List<Double> rightFinished = new ArrayList<>();

    @Test
    public void thumbsStayOnTheTrackAndInOrder() {
        RangeSeekBarWithButtons bar = barOverAOneMinuteFile();
        RangeSeekBar seekBar = bar.getRangeSeekBar();
        seekBar.setOnRangeSeekBarChangeListener(new Recorder());
        // The track's width in pixels; targets past it or below zero check the clamping, e.g. end
        // + 200 must still give a ratio of 1.0.
        float end = seekBar.canvasSize.width;

        // The max thumb to the middle, then the min thumb dragged past it stops on it.
        drag(seekBar, seekBar.maxThumb, end / 2f);
        double middle = seekBar.maxThumb.getRatio();
        // Loose bounds: the test only needs the thumb somewhere inside the track, well away from
        // both ends.
        assertTrue(middle > 0.3 && middle < 0.7);
        drag(seekBar, seekBar.minThumb, end + 200);
        assertEquals(middle, seekBar.minThumb.getRatio(), 1e-6);
        // The first left-finish value recorded carries the clamped ratio, not the target 200
        // pixels past the end of the track.
        assertEquals(middle, leftFinished.get(0), 1e-6);

        // The max thumb can't go below the min thumb, nor past the end of the track.
        drag(seekBar, seekBar.maxThumb, -200);
        // Dragged to -200, the max thumb stops on the min thumb, which now sits at middle, rather
        // than at 0.
        assertEquals(middle, seekBar.maxThumb.getRatio(), 1e-6);
        drag(seekBar, seekBar.maxThumb, end + 200);
        assertEquals(1.0, seekBar.maxThumb.getRatio(), 1e-6);
        assertEquals(1.0, rightFinished.get(rightFinished.size() - 1), 1e-6);

        // The min wheel turned far back stops at the start of the file.
        HorizontalWheelView minWheel = bar.findViewById(ViewIds.horizontalWheelLeft);
        // Gives the wheel a 100 x 30 frame without a layout pass, so the touch that turn makes at
        // (50, 15) lands in its centre.
        minWheel.layout(0, 0, 100, 30);
        // A 5000-pixel swipe to the left is far more than any real turn needs, so the result shows
        // the clamp at 0.0 and the reported finish value.
        turn(minWheel, -5000);
        assertEquals(0.0, seekBar.minThumb.getRatio(), 1e-6);
        assertEquals(0.0, leftFinished.get(leftFinished.size() - 1), 1e-6);
        // ...and turned far forward stops at the max thumb.
        turn(minWheel, 5000);
        // Reaches 1.0 because the max thumb was left at the end of the track above.
        assertEquals(1.0, seekBar.minThumb.getRatio(), 1e-6);
    }

    @Test
    public void fitAfterScrollingReturnsToTheStart() {
        RangeSeekBarWithButtons bar = barOverAOneMinuteFile();
        RangeSeekBar seekBar = bar.getRangeSeekBar();
        drag(seekBar, seekBar.maxThumb, seekBar.canvasSize.width / 2f);
        // Runs work the bar posted to the main looper before the scroll and the click.
        shadowOf(Looper.getMainLooper()).idle();

        // Scrolled away from the start, then fitted: the range starts at the left edge again.
        bar.scrollView.scrollTo(100, 0);
        bar.findViewById(ViewIds.buttonResetZoom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fitted bar scrolls on its next draw.
        seekBar.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        // Shows that the fitted track is wider than the viewport, so a scroll of 0 is one real
        // position among several and not the only one possible.
        assertTrue(seekBar.canvasSize.width > bar.scrollView.getWidth());
        assertEquals(0, bar.scrollView.getScrollX());
    }

    /** The trim bar with its buttons, on screen, over a one-minute file. */
    private static RangeSeekBarWithButtons barOverAOneMinuteFile() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built with no attributes; onFinishInflate is called by hand because nothing inflates
        // this view, and setContentView attaches it so that it gets measured.
        RangeSeekBarWithButtons bar = new RangeSeekBarWithButtons(activity, null);
        bar.onFinishInflate();
        activity.setContentView(bar);
        bar.getRangeSeekBar().setMediaFileDuration(60000);
        return bar;
    }

    private static void drag(RangeSeekBar seekBar, SeekGraphic thumb, float toX) {
        // Aims at the thumb's centre, taken from its global position and size; the down event
        // below must be accepted, which checks that this point really hits the thumb.
        float x = thumb.globalPoint.posX + thumb.getDimensions().width / 2f;
        float y = thumb.globalPoint.posY + thumb.getDimensions().height / 2f;
        assertTrue(seekBar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0)));
        // A halfway move comes before the final one, so the gesture travels in two steps instead
        // of one jump.
        seekBar.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (x + toX) / 2f, y, 0));
        seekBar.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, toX, y, 0));
        seekBar.onTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, toX, y, 0));
    }

    private static void turn(View wheel, float dx) {
        // The coordinates match the 100 x 30 frame set before turning; dx is the horizontal swipe
        // in pixels, negative for a swipe to the left.
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 15, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50 + dx, 15, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50 + dx, 15, 0));
    }

    /**
     * Inner rather than static, so it writes into this test instance's lists; only the two finish
     * callbacks record anything.
     */
    private class Recorder implements RangeChangeListener {
        @Override public void onScaleChanged(double value) { }
        @Override public void onOffsetChanged(double value) { }
        @Override public void onMinChanged(double value) { }
        @Override public void onMaxChanged(double value) { }
        @Override public void onLeftChanged(double value) { }
        @Override public void onRightChanged(double value) { }
        @Override public void onLeftFinished(double value) { leftFinished.add(value); }
        @Override public void onRightFinished(double value) { rightFinished.add(value); }
        @Override public void onCleared() { }
    }
}
