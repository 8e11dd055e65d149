/*
 * Lists the sticker editor's layers with the top-most first, mapping each list position p to
 * editor index count - 1 - p. Each row shows a preview, a lock toggle, a drag handle and either a
 * time-range bar or, for watermark layers, a static label. The item count and the bound stickers
 * are read from the sticker editor on every call; the layers list is a reversed copy that the
 * constructor fills once. The fragment passes in an ItemTouchHelper through setTouchHelper, and
 * each row's drag handle uses it to start drags.
 */
package app.editor.management;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.DrawableIds;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.resources9.StickerListener;
import app.sticker.Sticker;
import app.util.AppLog;
import app.video.settings.LinkedSource;
import app.resources6.VideoEditor;

import com.pelrivo.activity.StickerImageView;
import com.visover.widgets.MediaSourceRangeSeekBar;

import java.util.ArrayList;
import java.util.List;

public class LayersAdapter extends RecyclerView.Adapter {

  public VideoEditor editor;
  /**
   * Reversed copy made by loadLayers; rows are bound from the sticker editor, not from this list.
   */
  public List<Sticker> layers;

  public LayersAdapter(VideoEditor editor, Context context) {
    this.editor = editor;
    layers = new ArrayList<>();
    loadLayers();
  }

  @Override
  public int getItemCount() {
    // The count comes from the editor.
    return editor.getStickerEditor().getLayerCount();
  }

  @Override
  public int getItemViewType(int position) {
    // Positions outside the editor's layers fall back to type 0, which can be dragged and swiped.
    if (position < 0 || position >= getItemCount()) {
      return 0;
    }

    // With 3 layers, position 0 maps to index 2, the top layer. Watermark layers get type -1,
    // which the fragment's touch callbacks treat as fixed.
    Sticker layer = editor.getStickerEditor().findSticker(getItemCount() - 1 - position);
    boolean isStaticLayer = layer != null && layer.isWatermark();
    return isStaticLayer ? -1 : 0;
  }

  // layers are listed top-most first, the reverse of the editor's order
  public final void loadLayers() {
    // Each pass inserts at index i the layer at count - 1 - i, so with 3 layers the list holds
    // editor indices 2, 1, 0.
    for (int i = 0; i < editor.getStickerEditor().getLayerCount(); i++) {
      layers.add(i, editor.getStickerEditor().findSticker(editor.getStickerEditor().getLayerCount() - i - 1));
    }
    notifyDataSetChanged();
  }

  public class LayerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    /**
     * Makes sure each holder registers its sticker listener only once, not on every bind.
     */
    private boolean listenerAdded;

    public LayerViewHolder(View v) {
      super(v);
    }

    /**
     * onBindViewHolder passes the same layer twice, since both come from the same index; the first
     * drives the preview, the bar position and the lock, and the second the range-bar handlers.
     */
    public void bindLayer(final Sticker sticker,final Sticker sticker2) {
      // A listener is added on the first bind only. A selection change refreshes the row this holder is showing.
      if (!listenerAdded) {
      listenerAdded = true;
      editor.getStickerEditor().addStickerListener(new StickerListener() {
        @Override
        public void onStickersChanged() {

        }

        @Override
        public void onStickerDeleted(Sticker sticker) {

        }

        @Override
        public void onStickerSelected(Sticker sticker) {
          int pos = getAdapterPosition();
          if (pos != RecyclerView.NO_POSITION) {
            LayersAdapter.this.notifyItemChanged(pos);
          }
        }

        @Override
        public void onStickerEditingRequested(Sticker sticker) {

        }

        @Override
        public void onStickerSettingsRequested(Sticker sticker) {

        }
      });
      }

      // A null sticker still registers the listener above but leaves the row's views untouched.
      if (sticker == null) {
        return;
      }
      itemView.setTag(getAdapterPosition());

      AppLog.debug("VideoEditorStickerSettingsFragment.configureViewForSticker");
      StickerImageView preview = (StickerImageView) itemView.findViewById(ViewIds.stickerImage);

      // Any non-null drawable goes straight to the view; only a sticker with no drawable is handed
      // over whole for the view to draw.
      Drawable stickerDrawable = sticker.getDrawable();
      if (stickerDrawable instanceof BitmapDrawable) {
        preview.setImageDrawable(stickerDrawable);
      } else {
        if (stickerDrawable == null) {
          preview.setSticker(sticker);
        } else {
          preview.setImageDrawable(sticker.getDrawable());
        }
      }

      MediaSourceRangeSeekBar bar = (MediaSourceRangeSeekBar) itemView.findViewById(ViewIds.layer_management_range_seek_bar);
      TextView staticText = (TextView) itemView.findViewById(ViewIds.layer_management_layer_text);

      // The holder's view type is -1 for a watermark layer, which shows a static label instead of
      // the range bar.
      if (getItemViewType() == -1) {
        bar.setVisibility(View.GONE);
        staticText.setVisibility(View.VISIBLE);
      } else {
        bar.setVisibility(View.VISIBLE);
        staticText.setVisibility(View.GONE);
      }

      final LinkedSource linkedSource = editor.getVideoSourceConfig();
      bar.setVideoSource(linkedSource);

      // Long.MIN_VALUE and Long.MAX_VALUE mark an open start or end and leave the handle at its
      // default. Otherwise the time is cast to float before dividing, so a 3000 ms start over a
      // 12000 ms duration puts the left handle at 0.25.
      if (sticker.getStartTime() != Long.MIN_VALUE) {
        float start = ((float) sticker.getStartTime()) / linkedSource.getPlaybackDuration();
        bar.setLeftProgress(start);
      }

      if (sticker.getEndTime() != Long.MAX_VALUE) {
        float end = ((float) sticker.getEndTime()) / linkedSource.getPlaybackDuration();
        bar.setRightProgress(end);
      }

      bar.setEventsListener(new MediaSourceRangeSeekBar.EventsListener() {
        @Override
        public void onStartTrackingTouch() {

        }

        @Override
        public void onLeftTrackingStopped(float v) {

        }

        @Override
        public void onRightProgressChanged(float v) {
          // Unlike the filter rows, the sticker's end is updated live while the handle moves, not
          // on release.
          AppLog.verbose("VideoEditorLayerManagementAdapter.onRightProgressChanged: " + v);

          if (sticker2 == null) {
            AppLog.warn("VideoEditorLayerManagementAdapter.onRightProgressChanged, sticker is Null! ");
            return;
          }

          // The viewer seeks to the source time from toOriginalTime, while the stored end below is
          // the unmapped playback time.
          long targetOriginalTime = editor.getVideoSourceConfig().toOriginalTime((long) (linkedSource.getPlaybackDuration() * v));
          editor.getVideoViewer().seekTo(targetOriginalTime);

          // near the right edge the sticker stays until the end of the video
          if (v > 0.99f) {
            sticker2.setEndTime(Long.MAX_VALUE);
          } else {
            // For example, v = 0.5 over a 12000 ms duration stores an end of 6000.
            sticker2.setEndTime((long) (linkedSource.getPlaybackDuration() * v));
          }
        }

        @Override
        public void onRightTrackingStopped(float v) {

        }

        @Override
        public void onLeftProgressChanged(float v) {

          if (sticker2 == null) {
            AppLog.warn("VideoEditorLayerManagementAdapter.onLeftProgressChanged, sticker is Null! ");
            return;
          }

          long targetOriginalTime = editor.getVideoSourceConfig().toOriginalTime((long) (linkedSource.getPlaybackDuration() * v));
          editor.getVideoViewer().seekTo(targetOriginalTime);

          // Stored as playback time without toOriginalTime; there is no snap at the left edge, so
          // v = 0 stores 0 rather than Long.MIN_VALUE.
          sticker2.setStartTime((long) (linkedSource.getPlaybackDuration() * v));
        }

        @Override
        public void onStopTrackingTouch() {

        }
      });

      final ImageButton lockUnlockButton = (ImageButton) itemView.findViewById(ViewIds.sticker_lock_unlock_button);

      lockUnlockButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The icon is redrawn from the sticker's state after the toggle has been saved and
          // committed.
          toggleLock(sticker);
          updateLockIcon(sticker, lockUnlockButton);
        }
      });

      // Sets the icon at bind time because a recycled row may still show another sticker's lock
      // state.
      updateLockIcon(sticker, lockUnlockButton);

      ImageView swipeButton = (ImageView) itemView.findViewById(ViewIds.layer_management_sticker_swipe);
      swipeButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                  // startDrag runs on ACTION_DOWN, and on ACTION_UP only when touchHelper is set;
                  // returning false lets the touch event continue to the view's other handling.
                  if (event.getActionMasked() == MotionEvent.ACTION_DOWN || (event.getActionMasked() == MotionEvent.ACTION_UP && touchHelper != null)) {
                    touchHelper.startDrag(LayerViewHolder.this);
                  }
                  return false;
                }
              }
      );
    }

    /**
     * Flips the lock, then saves the session before committing the sticker editor's changes.
     */
    public final void toggleLock(Sticker sticker) {
      sticker.setLocked(!sticker.isLocked());

      editor.saveSession();
      editor.getStickerEditor().commitChanges();
    }

    public final void updateLockIcon(Sticker sticker, ImageButton lockUnlockButton) {
      if (sticker.isLocked()) {
        lockUnlockButton.setImageResource(DrawableIds.ic_lock_closed);
      } else {
        lockUnlockButton.setImageResource(DrawableIds.ic_lock_open);
      }
    }


    @Override
    public void onClick(View v) {

    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    View view = LayoutInflater.from(parent.getContext()).inflate(
            LayoutIds.video_editor_layer_management_list_item, parent, false
    );

    return new LayerViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    try {
      // Both lookups use index count - 1 - position; with 4 layers, position 1 binds editor index
      // 2.
      final Sticker sticker = editor.getStickerEditor().findSticker(editor.getStickerEditor().getLayerCount() - position -1);

      int reversedIndex = editor.getStickerEditor().getLayerCount() - 1 - position;
      final Sticker sticker2 = editor.getStickerEditor().findSticker(reversedIndex);
      if (sticker != null && holder instanceof LayerViewHolder) {
        ((LayerViewHolder) holder).bindLayer(sticker,sticker2);
      }
    } catch (Throwable e) {
      // Any exception during the lookup or the bind is logged at debug level, and the row is left
      // as it was.
      AppLog.debug("VideoEditorLayerManagementAdapterOnBind" + e.toString());
    }
  }

  /**
   * Set by the fragment after it attaches its drag helper, and read by each row's drag handle.
   */
  public ItemTouchHelper touchHelper;

  public void setTouchHelper(ItemTouchHelper helper) {
    this.touchHelper = helper;
  }

}
