/*
 * Card view inflated from a layout whose send-feedback button forwards clicks to an optional
 * EventsListener. The listener is read at click time, so setOnEventsListener works before or after
 * inflation, and clicks with no listener do nothing.
 */
package com.zaldeto;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import app.drawable.Layouts;
import app.drawable.ViewIds;

public class VideoFailureCardView extends FrameLayout
{
    public interface EventsListener
    {
        void onFeedbackClicked();
    }

    public VideoFailureCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VideoFailureCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView()
    {
        // Passing this as the root attaches the inflated views as children, which the findViewById
        // call below searches.
        FrameLayout.inflate(getContext(), Layouts.video_failure_card_view, this);

        Button feedbackButton = findViewById(ViewIds.sendFeedbackButton);
        feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFeedbackClicked();
                }
            }
        });
    }

    public EventsListener listener = null;

    public void setOnEventsListener(EventsListener listener)
    {
        this.listener = listener;
    }
}
