/*
 * Owns the grid's RecyclerView, its layout manager and an inner adapter, switching between a
 * bucket list and a video list fed by setFolders or setVideos. Taps flow from the adapter to
 * onBucketTap, which hands the bucket to BucketListener, or to onVideoTap, which edits the
 * selection and tells VideoLoadListener. The selection list is shared state read by the adapter
 * for highlighting and by getTitle and isShowDoneButton for the toolbar.
 */
package app.resource.picker.ui.presenter;

import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resource.picker.listener.BucketListener;
import app.resource.picker.listener.ExitListener;
import app.resource.picker.listener.ItemSelectListener;
import app.resource.picker.listener.VideoLoadListener;
import app.resource.picker.model.Bucket;

import com.bumptech.glide.Glide;
import com.media.video.data.VideoInfo;
import com.nguyenhoanglam.imagepicker.model.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The video picker's grid: the buckets, or the videos of one bucket (or of all), with the
 * selection. In single mode a new pick replaces the previous one; in multiple mode up to the
 * config's maximum are kept.
 */
public class VideoPickerPresenter {
    private final RecyclerView recyclerView;
    private final Config config;
    private final GridLayoutManager layoutManager;
    private final Adapter adapter = new Adapter();
    /**
     * Kept across bucket switches, so picks made in one bucket stay selected when another is
     * shown.
     */
    private final ArrayList<VideoInfo> selected = new ArrayList<>();
    private List<VideoInfo> videos = new ArrayList<>();
    /**
     * Null until setFolders runs; the adapter reads it only while showingBuckets is true.
     */
    private List<Bucket> buckets;
    private boolean showingBuckets;
    private String title;
    /**
     * Remembered so setFolders and setVideos can recompute the span count for the new mode.
     */
    private int orientation;
    private ItemSelectListener itemSelectListener;
    private BucketListener bucketListener;
    private VideoLoadListener selectionListener;

    public VideoPickerPresenter(RecyclerView recyclerView, Config config, int orientation) {
        this.recyclerView = recyclerView;
        this.config = config;
        this.layoutManager = new GridLayoutManager(recyclerView.getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Runs after setAdapter with showingBuckets still false, so the first span count is the
        // video-mode one.
        changeOrientation(orientation);
    }

    public void setListeners(ItemSelectListener itemSelectListener, BucketListener bucketListener) {
        this.itemSelectListener = itemSelectListener;
        this.bucketListener = bucketListener;
    }

    public void setVideoSelectionListener(VideoLoadListener listener) {
        this.selectionListener = listener;
    }

    public void changeOrientation(int orientation) {
        this.orientation = orientation;
        // Three columns in portrait, five in landscape, one fewer for buckets: landscape buckets
        // get 4, portrait buckets 2.
        int columns = orientation == Configuration.ORIENTATION_LANDSCAPE ? 5 : 3;
        layoutManager.setSpanCount(showingBuckets ? columns - 1 : columns);
    }

    public void setFolders(List<Bucket> buckets) {
        this.buckets = buckets;
        showingBuckets = true;
        title = config.getFolderTitle();
        changeOrientation(orientation);
        adapter.notifyDataSetChanged();
    }

    public void setVideos(List<VideoInfo> videos, String title) {
        this.videos = videos;
        this.title = title;
        showingBuckets = false;
        changeOrientation(orientation);
        adapter.notifyDataSetChanged();
    }

    public String getTitle() {
        // The count is appended only to video titles when config.u() is true, e.g. Camera with two
        // picks becomes Camera (2).
        if (!showingBuckets && config.u() && !selected.isEmpty()) {
            return title + " (" + selected.size() + ")";
        }
        return title;
    }

    public boolean isShowDoneButton() {
        return config.isAlwaysShowDoneButton() || (config.u() && !selected.isEmpty());
    }

    public boolean isShowCamera() {
        return config.isShowCamera();
    }

    public ArrayList<VideoInfo> getSelectedVideos() {
        // Returns the live list, so changes made by the caller alter the presenter's selection
        // too.
        return selected;
    }

    /** In multiple mode a further pick must stay within the maximum; the limit message says so. */
    public boolean canSelect() {
        // With config.u() false the check always passes; otherwise e.g. a maximum of 3 with 3
        // selected shows the limit message, if any, and returns false.
        if (!config.u() || selected.size() < config.getMaxSize()) {
            return true;
        }
        if (config.getLimitMessage() != null) {
            Toast.makeText(recyclerView.getContext(), config.getLimitMessage(), Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /** Back from a bucket's videos returns to the buckets; otherwise back leaves the picker. */
    public void handleBack(ExitListener listener) {
        // Needs config.s() true, a video list on screen and buckets already loaded; any other
        // state exits.
        if (config.s() && !showingBuckets && buckets != null) {
            setFolders(buckets);
            listener.onRefresh();
        } else {
            listener.onExit();
        }
    }

    /** A tap on a video: unselects a selected one, or selects when the listener agrees. */
    public void onVideoTap(View view, int position) {
        VideoInfo video = videos.get(position);
        if (selected.contains(video)) {
            selected.remove(video);
        } else {
            // Only new picks are offered to the listener, and a veto returns before any redraw or
            // selection update.
            if (itemSelectListener != null && !itemSelectListener.onItemClick(view, position, false)) {
                return;
            }
            if (!config.u()) {
                // With config.u() false the previous pick is dropped first, so at most one video
                // stays selected.
                selected.clear();
            }
            selected.add(video);
        }
        // Every row is rebound to refresh highlighting; the listener then receives the live
        // selection list.
        adapter.notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onSelectionUpdate(selected);
        }
    }

    public void onBucketTap(int position) {
        if (bucketListener != null) {
            bucketListener.onBucketClick(buckets.get(position));
        }
    }

    /**
     * Builds each cell in code and reads showingBuckets, buckets, videos and selected from the
     * presenter at bind time.
     */
    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return showingBuckets ? buckets.size() : videos.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Thumbnail height is a third of the parent's width whatever the span count, e.g. 1080
            // px gives 360 px; before layout the width is 0 and WRAP_CONTENT is used.
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
            LinearLayout item = new LinearLayout(parent.getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            FrameLayout frame = new FrameLayout(parent.getContext());
            ImageView thumb = new ImageView(parent.getContext());
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            frame.addView(thumb, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            item.addView(frame);
            // Child order matters: onBindViewHolder takes child 0 as the frame holding the
            // thumbnail and child 1 as the label.
            item.addView(new TextView(parent.getContext()));
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            LinearLayout item = (LinearLayout) holder.itemView;
            FrameLayout frame = (FrameLayout) item.getChildAt(0);
            ImageView thumb = (ImageView) frame.getChildAt(0);
            TextView label = (TextView) item.getChildAt(1);
            VideoInfo shown;
            boolean isSelected = false;
            if (showingBuckets) {
                Bucket bucket = buckets.get(position);
                label.setText(bucket.getName() + " (" + bucket.getVideos().size() + ")");
                // The bucket's first video, its newest in fetch order, is the cover; an empty
                // bucket loads no image.
                shown = bucket.getVideos().isEmpty() ? null : bucket.getVideos().get(0);
            } else {
                shown = videos.get(position);
                isSelected = selected.contains(shown);
                label.setText(shown.displayName);
            }
            // Buckets are never highlighted; a selected video gets the config.g() background
            // showing through its half-transparent thumbnail.
            frame.setBackgroundColor(isSelected ? config.g() : Color.TRANSPARENT);
            thumb.setAlpha(isSelected ? 0.5f : 1f);
            if (shown != null) {
                Glide.with(thumb).load(new File(shown.fullPath)).into(thumb);
            }
            // Set on each bind, and both the mode and the adapter position are read at click time,
            // not bind time.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (showingBuckets) {
                        onBucketTap(holder.getAdapterPosition());
                    } else {
                        onVideoTap(v, holder.getAdapterPosition());
                    }
                }
            });
        }
    }
}
