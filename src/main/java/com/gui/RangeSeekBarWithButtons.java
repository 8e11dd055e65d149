/*
 * A compound control that inflates a seek-bar layout into this vertical LinearLayout and wires the
 * RangeSeekBar to its scroll view, two wheels, zoom and fit buttons, and press-and-hold scroll
 * buttons driven by a ZoomButtonController. The split-mode attribute is read in the constructor
 * and applied to the seek bar in onFinishInflate. After a zoom change, updateScrollButtons and
 * updateZoomDownButton refresh the buttons from the seek bar's state. Player state callbacks swap
 * the play/pause icon.
 */
package com.gui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.player.PlayerState;
import app.player.StateListener;
import app.util.CrashlyticsWrapper;
import app.video.player.PlayerStub;
import alvovan.res.DrawableIds;
import app.res.LayoutIds;
import alvovan.res.ZoomButtonController;
import app.res.StyleableIds;
import alvovan.res.ViewIds;

import com.gui.wheel.HorizontalWheelView;

/**
 * Combines the {@link RangeSeekBar} with scroll/zoom/play buttons.
 * <p/>
 * This is a compound component.
 */
public class RangeSeekBarWithButtons extends LinearLayout implements StateListener {

    public ImageButton playPauseButton;

    public RangeSeekBar rangeSeekBar = null;

    public ZoomButtonController scrollHelper = null;

    public SeekBarScrollView scrollView = null;

    public ImageButton leftScrollButton = null;

    public ImageButton rightScrollButton = null;

    public ImageButton zoomDownButton;

    public PlayerStub mediaController;

    /**
     * Filled from the isSplitMode XML attribute, with false as the default, and passed to the seek
     * bar once in onFinishInflate; later writes to this field are not forwarded.
     */
    public boolean splitMode = false;

    public RangeSeekBarWithButtons(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before inflation so splitMode already holds the XML value when
        // onFinishInflate hands it to the seek bar.
        readAttributes(attrs);
        setOrientation(VERTICAL);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated children directly to this layout, so
        // findViewById on this view can reach them.
        inflater.inflate(LayoutIds.seekbar_with_buttons, this);
    }

    @Override
    public void onFinishInflate() {
        playPauseButton = (ImageButton) this.findViewById(ViewIds.buttonPausePlay);
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaController != null) {
                    mediaController.isPlaying();
                }
            }
        });

        rangeSeekBar = (RangeSeekBar) findViewById(ViewIds.rangeseekbar);
        // Created here rather than in a field initializer because the seek bar only exists once
        // the children have been found.
        scrollHelper = new ZoomButtonController(rangeSeekBar);

        rangeSeekBar.setNotifyWhileDragging(true);
        rangeSeekBar.setSplitMode(splitMode);

        HorizontalWheelView leftWheel = (HorizontalWheelView) findViewById(ViewIds.horizontalWheelLeft);
        HorizontalWheelView rightWheel = (HorizontalWheelView) findViewById(ViewIds.horizontalWheelRight);

        scrollView = (SeekBarScrollView) findViewById(ViewIds.scrollView);
        scrollView.setSmoothScrollingEnabled(true);
        // The seek bar itself handles touches that land on the scroll view.
        scrollView.setOnTouchListener(rangeSeekBar);

        rangeSeekBar.setScrollView(scrollView);

        rangeSeekBar.initWheels(leftWheel, rightWheel);

        zoomDownButton = (ImageButton) this.findViewById(ViewIds.buttonZoomDown);
        zoomDownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Zooming out only happens while zoomed in; the steps that follow match the
                // zoom-in handler.
                if (rangeSeekBar.isZoomedIn()) {
                    rangeSeekBar.zoomOut();
                    rangeSeekBar.scrollToMinThumb();
                    // Makes the scroll view lay out again after the zoom change, before the button
                    // states are refreshed.
                    scrollView.requestLayout();
                    updateScrollButtons();
                    updateZoomDownButton();
                }
            }
        });

        ImageButton zoomUpButton = (ImageButton) this.findViewById(ViewIds.buttonZoomUp);
        zoomUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rangeSeekBar.zoomIn();
                rangeSeekBar.scrollToMinThumb();
                scrollView.requestLayout();
                updateScrollButtons();
                updateZoomDownButton();
            }
        });
        ImageButton fitButton = (ImageButton) this.findViewById(ViewIds.buttonResetZoom);
        fitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the zoom handlers, this does not scroll to the min thumb or refresh the
                // zoom-down button.
                rangeSeekBar.fitToWindow();
                scrollView.requestLayout();
                updateScrollButtons();
            }
        });

        // Scroll buttons start hidden.
        leftScrollButton = (ImageButton) this.findViewById(ViewIds.buttonLeftScroll);
        leftScrollButton.setVisibility(View.INVISIBLE);

        // A touch listener rather than a click listener, so holding the button keeps scrolling:
        // ACTION_DOWN starts repeating, and UP or CANCEL stops it. Returning true consumes every
        // event so the whole gesture keeps arriving here.
        leftScrollButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        leftScrollButton.setPressed(true);
                        scrollHelper.startRepeat(ZoomButtonController.Direction.LEFT);
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        leftScrollButton.setPressed(false);
                        scrollHelper.stop();
                        break;
                }
                return true;
            }
        });

        rightScrollButton = (ImageButton) this.findViewById(ViewIds.buttonRightScroll);
        rightScrollButton.setVisibility(View.INVISIBLE);
        // Mirrors the left button, repeating in the RIGHT direction.
        rightScrollButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rightScrollButton.setPressed(true);
                        scrollHelper.startRepeat(ZoomButtonController.Direction.RIGHT);
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        rightScrollButton.setPressed(false);
                        scrollHelper.stop();
                        break;
                }
                return true;
            }
        });
        // The controller gets both scroll buttons once their listeners are installed.
        scrollHelper.setButtons(leftScrollButton, rightScrollButton);

        super.onFinishInflate();
    }

    public RangeSeekBar getRangeSeekBar() {
        return rangeSeekBar;
    }

    /**
     * Calls made before onFinishInflate has found the seek bar only store the controller.
     */
    public void setMediaController(PlayerStub media) {
        mediaController = media;
        if (rangeSeekBar != null) {
            rangeSeekBar.setMediaController(media);
        }
    }

    @Override
    public void onStateChanged(PlayerState state) {
        // Failures are recorded, not thrown; for example, a call before onFinishInflate has set
        // playPauseButton would fail here.
        try {
            // Only PLAYING shows the pause icon; every other state shows play.
            if (state == PlayerState.PLAYER_STATE_PLAYING) {
                playPauseButton.setImageResource(DrawableIds.ic_pause);
            } else {
                playPauseButton.setImageResource(DrawableIds.ic_play);
            }
        } catch (Throwable e) {
            CrashlyticsWrapper.recordException(e);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps each button's space, so the row does not shift when the
     * buttons appear or disappear.
     */
    public final void updateScrollButtons() {
        if (rangeSeekBar.canScrollLeft()) {
            leftScrollButton.setVisibility(View.VISIBLE);
        } else {
            leftScrollButton.setVisibility(View.INVISIBLE);
        }
        if (rangeSeekBar.canScrollRight()) {
            rightScrollButton.setVisibility(View.VISIBLE);
        } else {
            rightScrollButton.setVisibility(View.INVISIBLE);
        }
        this.requestLayout();
    }

    public final void updateZoomDownButton() {
        // Zoom-down is enabled exactly while the seek bar is zoomed in.
        if (rangeSeekBar.isZoomedIn()) {
            zoomDownButton.setEnabled(true);
        } else {
            zoomDownButton.setEnabled(false);
        }
    }

    public final void readAttributes(AttributeSet attrs) {
        TypedArray attrArray = null;
        // Without an AttributeSet, the values come from the theme for the same styleable set.
        if (attrs == null) {
            attrArray = getContext().obtainStyledAttributes(StyleableIds.RangeSeekBarWithButtons);
        } else {
            attrArray = getContext().obtainStyledAttributes(attrs, StyleableIds.RangeSeekBarWithButtons);
        }
        splitMode = attrArray.getBoolean(StyleableIds.RangeSeekBarWithButtons_isSplitMode, false);
        // The TypedArray is recycled straight after the single read and must not be used
        // afterwards.
        attrArray.recycle();
    }

}
