/*
 * Scrolls a RangeSeekBar in one direction on a repeating timer and shows or hides two arrow
 * buttons depending on whether the bar can still move each way. startRepeat applies one step at
 * once, then a Runnable on a main-looper Handler repeats applyZoom every 75 ms. The repeating
 * stops once stop() sets the shared stopped flag or the bar reaches its end; the next run then
 * refreshes the buttons and does not repost. updateButtonStates does nothing until setButtons has
 * supplied both buttons.
 */
package alvovan.res;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import com.gui.RangeSeekBar;

public class ZoomButtonController {

    public RangeSeekBar seekBar = null;
    public Runnable repeatRunnable = null;
    public Handler handler = null;
    public Direction direction = Direction.LEFT;
    public ImageButton leftButton = null;
    public ImageButton rightButton = null;

    public boolean stopped = false;

    public int steps = 0;

    public enum Direction {
        LEFT, RIGHT
    }

    public ZoomButtonController(RangeSeekBar aRangeSeekBar) {
        seekBar = aRangeSeekBar;

        handler = new Handler(Looper.getMainLooper());

        repeatRunnable = new Runnable() {
            @Override
            public void run() {
                if (!stopped) {
                    applyZoom();
                    handler.postDelayed(this, 75);
                } else {
                    updateButtonStates();
                }
            }
        };
    }

    public void setButtons(ImageButton aLeftButton, ImageButton aRightButton) {
        leftButton = aLeftButton;
        rightButton = aRightButton;
    }

    public final void updateButtonStates() {
        // Enable/disable arrows depending on available movement
        if ((seekBar == null) || (leftButton == null) || (rightButton == null)) {
            return;
        }

        if (seekBar.canScrollLeft()) {
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setEnabled(true);
        } else {
            // INVISIBLE keeps the button's layout space; the button is not disabled here.
            leftButton.setVisibility(View.INVISIBLE);
        }

        if (seekBar.canScrollRight()) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setEnabled(true);
        } else {
            rightButton.setVisibility(View.INVISIBLE);
        }
    }

    public final void applyZoom() {
        if (seekBar == null) {
            return;
        }
        if (direction == Direction.LEFT) {
            if (seekBar.canScrollLeft()) {
                // Integer division makes the step grow: steps 0 to 11 give 0.025, 12 to 23 give
                // 0.05, and 24 gives 0.075.
                seekBar.scrollByDelta(0.025f * ((steps / 12) + 1));
                steps++;
            } else {
                stop();
            }
        } else { // RIGHT
            if (seekBar.canScrollRight()) {
                seekBar.scrollByFraction(0.025f * ((steps / 12) + 1));
                steps++;
            } else {
                stop();
            }
        }
        updateButtonStates();
    }

    public void startRepeat(Direction aDirection) {
        steps = 0;

        stop();
        // Clearing the pending run keeps a single repeat chain; otherwise a second chain would
        // step twice per 75 ms.
        handler.removeCallbacks(repeatRunnable);

        direction = aDirection;
        stopped = false;

        applyZoom();

        handler.postDelayed(repeatRunnable, 75);
    }

    public void stop() {
        stopped = true;  // DO NOT call updateButtonStates() here
    }

}
