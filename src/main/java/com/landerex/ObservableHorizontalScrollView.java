/*
 * Reports every horizontal scroll position change to one listener, plus an end-of-scroll event.
 * Each horizontal change restarts a 200 ms timer. When the timer fires after the finger has
 * lifted, onScrollEnded is called, which covers a fling coming to rest. When the finger was held
 * still long enough for the timer to run out before lifting, onTouchEvent reports the end on
 * release instead. touchMoved and scrollInProgress carry this state between the timer and touch
 * handling.
 */
package com.landerex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import app.util.AppLog;

public class ObservableHorizontalScrollView extends HorizontalScrollView {

    public interface ScrollListener {
        void onScrolled(ObservableHorizontalScrollView scrollView, int x, int y, int oldX, int oldY);
        void onScrollEnded(ObservableHorizontalScrollView scrollView);
    }

    public ScrollListener scrollListener;

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Runnable scrollSettleRunnable;
    public boolean touchMoved;

    public ScrollListener getOnScrollListener() {
        return scrollListener;
    }

    public boolean scrollInProgress;

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Only horizontal changes restart the timer; vertical ones are still passed to onScrolled
        // below.
        if (Math.abs(oldl - l) > 0) {
            if (scrollSettleRunnable != null) {
                // Cancelling the pending timer means it fires 200 ms after the last change rather
                // than after the first.
                removeCallbacks(scrollSettleRunnable);
            }
            scrollSettleRunnable = new Runnable() {
                @Override
                public void run() {
                    if (scrollInProgress) {
                        if (!touchMoved) {
                            if (scrollListener != null) {
                                scrollListener.onScrollEnded(ObservableHorizontalScrollView.this);
                            }
                        }
                    }
                    scrollInProgress = false;
                    scrollSettleRunnable = null;
                }
            };
            postDelayed(scrollSettleRunnable, 200);
        }

        if (scrollListener != null) {
            scrollListener.onScrolled(this, l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int act = event.getAction();
        if (act == MotionEvent.ACTION_MOVE) {
            AppLog.debug("ObservableHorizontalScrollView.MotionEvent.ACTION_MOVE");
            touchMoved = true;
            scrollInProgress = true;
        }
        else if (act == MotionEvent.ACTION_UP || act == MotionEvent.ACTION_CANCEL) {
            AppLog.debug("ObservableHorizontalScrollView.MotionEvent.ACTION_UP");
            // scrollInProgress is false only once the timer has run out with the finger still
            // down, so this catches the case the timer skipped.
            if (touchMoved) {
                if (!scrollInProgress) {
                    if (scrollListener != null) {
                        scrollListener.onScrollEnded(this);
                    }
                }
            }
            touchMoved = false;
        }
        return super.onTouchEvent(event);
    }

    public void setOnScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
