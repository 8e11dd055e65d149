/*
 * RecyclerView adapter that shows one VideoThumbnailView for each video source in the editor. The
 * editor's source config is the data: it is read on every count and bind, so the list follows the
 * model. A drag reorders sources in the model first and then in the UI. A tap seeks the viewer to
 * that clip and makes it the only selected source. playingIndex and playingProgress decide which
 * single item shows a progress bar.
 */
package app.drawable;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.video.settings.VideoSource;
import app.resources6.VideoEditor;
import app.util.AppLog;
import app.res.touch.ItemClearListener;
import app.widget.dragdrop.DraggableViewHolder;
import app.widget.dragdrop.ItemTouchAdapter;

import com.zaldeto.VideoThumbnailView;

import java.util.ArrayList;

/**
 * Draw the thumbnails from the video clips.
 * Callbacks for child and drag and drop events.
 */
public class VideoClipsAdapter extends RecyclerView.Adapter<VideoClipsAdapter.ClipViewHolder> implements ItemTouchAdapter {
  public final VideoEditor videoEditor;
  public final ClipClickListener listener;
  public final ItemClearListener dragHelper;

  /**
   * -1 matches no position, so every item hides its bar. The -1 progress is not above zero, so it
   * is never applied.
   */
  public int playingIndex = -1;
  public float playingProgress = -1f;

  public VideoClipsAdapter(Context context, ItemClearListener dragHelper, ClipClickListener listener, VideoEditor videoEditor) {
    new ArrayList<>();
    this.dragHelper = dragHelper;
    this.videoEditor = videoEditor;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return videoEditor.getVideoSourceConfig().size();
  }

  @Override
  public boolean onItemMove(int fromPosition, int toPosition) {
    boolean result;

    // Rejects negative positions (RecyclerView.NO_POSITION is -1) and no-op moves, returning
    // false. The model is swapped before notifying so that any rebind reads the new order.
    if ( (fromPosition >= 0) && (toPosition >= 0) && (fromPosition != toPosition) ) {
      // swap in model
      videoEditor.swapVideoSources(fromPosition, toPosition);
      // swap in UI
      notifyItemMoved(fromPosition, toPosition);
      result = true;
    } else {
      AppLog.warn("VideoClipsRecyclerAdapter.onItemMove, invalid positions, from: " + fromPosition + " to: " + toPosition);
      result = false;
    }

    return result;
  }

  @Override
  public void onItemDismiss(int position) {
    // no-op
  }

  @Override
  public void onBindViewHolder(final ClipViewHolder holder, int position) {
    final VideoSource vs = videoEditor.getVideoSourceConfig().get(position);
    if (position == playingIndex) {
      holder.thumbnail.setProgressVisibility(View.VISIBLE);
      // Progress is applied only when positive; 0 or -1 leaves the view's current value in place.
      if (playingProgress > 0) {
        holder.thumbnail.setProgress(playingProgress);
      }
    } else {
      // Holders are recycled, so a holder that last showed the playing clip must be reset here or
      // it would keep a stale bar.
      holder.thumbnail.setProgress(0);
      holder.thumbnail.setProgressVisibility(View.GONE);
    }

    holder.thumbnail.setVideoSource(vs);
    // Selection comes from the model on every bind, so recycled holders don't carry an old
    // highlight.
    holder.thumbnail.setSelected(vs.isSelected());
    // select this video source as active when tapping on the thumbnail.
    holder.thumbnail.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        seekToSource(holder.thumbnail.getVideoSource());
        // Clears every source first so the tapped clip ends up as the only selected one in the
        // model.
        videoEditor.getVideoSourceConfig().deselectAll();
        holder.thumbnail.getVideoSource().setSelected(true);
        holder.thumbnail.setSelected(true);
        listener.onClipSelected();
      }
    });
    holder.thumbnail.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        // On the first press the drag helper gets the holder. Returning false lets click handling
        // continue.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
          dragHelper.onItemClear(holder);
        }
        return false;
      }
    });
  }

  @Override
  public ClipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    VideoThumbnailView v = new VideoThumbnailView(parent.getContext());
    return new ClipViewHolder(v);
  }

  public final void seekToSource(VideoSource vs) {
    // The linked start offset is in microseconds and seekTo takes milliseconds; for example,
    // 2,500,000 µs seeks to 2500 ms.
    videoEditor.getVideoViewer().seekTo(vs.getLinkedStartOffsetUs() / 1000);
  }

  public void setPlayingSourceProgress(int sourceIndex, float progress) {
    AppLog.verbose("VideoClipsRecyclerAdapter.setPlayingSourceProgress: " + sourceIndex + " progress: " + progress);
    boolean changed = false;
    // A new index rebinds everything so the old item hides its bar, as in 2 to 3. The same index
    // with new progress refreshes only that item.
    if (playingIndex != sourceIndex) {
      changed = true;
    }
    playingIndex = sourceIndex;
    playingProgress = progress;
    if (changed) {
      notifyDataSetChanged();
    } else {
      notifyItemChanged(sourceIndex);
    }
  }

  public interface ClipClickListener {
    void onClipSelected();
  }

  public static class ClipViewHolder extends RecyclerView.ViewHolder implements DraggableViewHolder {

    public final VideoThumbnailView thumbnail;

    public ClipViewHolder(final View v) {
      super(v);

      // The cast relies on onCreateViewHolder always supplying a VideoThumbnailView.
      thumbnail = (VideoThumbnailView) v;
    }

    @Override
    public void onItemClear() {
      thumbnail.setSelected(false);
    }

    @Override
    public void onItemSelected() {
      thumbnail.setSelected(true);
    }
  }
}
