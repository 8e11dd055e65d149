/*
 * Card for a finished video. The constructor inflates the layout and wires the edit, delete, share
 * and details buttons to a ResultEventsListener. bindVideo then fills in the thumbnail, name and
 * info text and wires the play actions. Listener calls check for null at click time, so clicks
 * before setOnEventsListener are ignored. The thumbnail and overlay respond to clicks only after
 * bindVideo, and calling it again replaces their click listeners and starts a new image load into
 * the same view.
 */
package com.zaldeto;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import app.drawable.Layouts;
import app.drawable.ViewIds;
import app.media.common.transform.RoundedCornersTransform;
import app.resources6.Drawables;
import app.util.PixelUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import com.media.common.widget.SafeImageView;
import com.media.video.data.VideoInfo;

public class VideoResultCardView extends FrameLayout
{
    public interface ResultEventsListener
    {
        void onEditClicked();
        void onDeleteClicked();
        void onShareClicked();
        void onDetailsClicked();
        void onPlayClicked();
    }

    public VideoResultCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VideoResultCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView()
    {
        FrameLayout.inflate(getContext(), Layouts.video_result_card_view, this);

        ImageButton editButton = findViewById(ViewIds.editButton);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEditClicked();
                }
            }
        });
        ImageButton deleteButton = findViewById(ViewIds.deleteButton);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteClicked();
                }
            }
        });
        ImageButton shareButton = findViewById(ViewIds.shareButton);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShareClicked();
                }
            }
        });
        ImageButton detailsButton = findViewById(ViewIds.detailsButton);
        detailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDetailsClicked();
                }
            }
        });
    }

    public ResultEventsListener listener = null;

    public void setOnEventsListener(ResultEventsListener listener)
    {
        this.listener = listener;
    }

    public void bindVideo(Context context, VideoInfo videoInfo)
    {
        SafeImageView videoImageView = findViewById(ViewIds.photo_frame_photo);
        int radius = PixelUtil.dpIntToPx(context, 4);
        RequestBuilder<Bitmap> request = Glide.with(this).asBitmap();
        request.load(videoInfo.uri);
        // Center-crop runs before corner rounding, so the 4 dp corners are cut from the cropped
        // bitmap that fills the view; the result cross-fades in.
        RequestBuilder<Bitmap> transformedRequest = request.apply(new RequestOptions()
                .transform(new MultiTransformation<>(
                        new CenterCrop(),
                        new RoundedCornersTransform(radius, 0, RoundedCornersTransform.CornerType.ALL))
                ));
        transformedRequest.transition(BitmapTransitionOptions.withCrossFade());
        transformedRequest.into(videoImageView);
        videoImageView.setDimOnPress(true);

        SafeImageView overlay = findViewById(ViewIds.overlayPlayButton);
        overlay.setDimOnPress(true);
        // The overlay and the image both call onPlayClicked, so a tap anywhere on the thumbnail
        // starts playback.
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPlayClicked();
                }
            }
        });
        videoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPlayClicked();
                }
            }
        });

        TextView filenameTextView = findViewById(ViewIds.video_file_name);
        filenameTextView.setText(videoInfo.displayName);

        TextView durationView = findViewById(ViewIds.row_duration);
        durationView.setText(videoInfo.buildInfoString(true, true, false, true));

        View videoInfoLayout = findViewById(ViewIds.video_info_layout);
        videoInfoLayout.setBackgroundResource(Drawables.alvovan_transparent_background);
    }
}
