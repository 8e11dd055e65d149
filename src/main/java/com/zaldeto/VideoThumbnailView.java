/*
 * Thumbnail tile for one video clip. It inflates its layout, loads the clip's image with Glide
 * when a VideoSource is set, and shows a progress bar set from a 0–1 fraction. Selection is kept
 * in its own field and shown by switching the card's background color. isSelected and setSelected
 * override the View versions without touching the View's own selected state.
 */
package com.zaldeto;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import app.drawable.Layouts;
import app.drawable.ViewIds;
import app.video.settings.VideoSource;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class VideoThumbnailView extends FrameLayout {

    public VideoThumbnailView(Context context) {
        super(context);
        initView(context);
    }

    public VideoThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoThumbnailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        FrameLayout.inflate(getContext(), Layouts.video_clip_item, this);
        progressBar = findViewById(ViewIds.video_clip_progress);
    }

    public VideoSource videoSource = null;
    /**
     * Backs isSelected and setSelected in place of the View's selected state.
     */
    public boolean selected = false;
    public ProgressBar progressBar = null;

    public VideoSource getVideoSource() {
        return videoSource;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * Calls the View implementation so click listeners still run, then returns true whether or not
     * one was set.
     */
    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }

    public void setProgress(float progress) {
        // The fraction is scaled by 100 and truncated: 0.42 gives 42, and 0.999 gives 99.
        progressBar.setProgress((int)(progress * 100));
    }

    public void setProgressVisibility(int visible) {
        progressBar.setVisibility(visible);
    }

    /**
     * Looks up the card on every call and only changes its background color; the View's own
     * selected flag is not updated.
     */
    @Override
    public void setSelected(boolean selected) {
        CardView selectionFrame = findViewById(ViewIds.video_thumbnail_cardview);
        this.selected = selected;
        if (selected) {
            selectionFrame.setCardBackgroundColor(0xFFFFFFFF);
        }
        else {
            selectionFrame.setCardBackgroundColor(0x00000000);
        }
    }

    public void setVideoSource(VideoSource videoSource) {
        this.videoSource = videoSource;
        loadThumbnail(videoSource);
    }

    public final void loadThumbnail(VideoSource videoSource) {
        // Loads from the source's URI into the image view; setting another source starts a new
        // load into the same view.
        ImageView thumbnailImageView = findViewById(ViewIds.video_thumbnail_image);
        RequestBuilder<Bitmap> request = Glide.with(getContext()).asBitmap();
        request.load(videoSource.getUri());
        request.into(thumbnailImageView);
    }
}
