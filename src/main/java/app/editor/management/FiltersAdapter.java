/*
 * Shows the editor's filter history as a list of rows, each with a rendered thumbnail, the filter
 * name, a time-range bar and a delete button. The item count and the filter bound at each position
 * are read from the editor's history on every call. The adapter's own filters list is a copy
 * filled by loadFilters; on delete its size is compared with the history's to decide how to update
 * the rows. Each holder renders its thumbnail by applying a copy of the filter to the editor's
 * bitmap through a renderer it creates on first use, and it recycles the previous thumbnail first.
 * Range-bar callbacks turn a 0..1 bar fraction into a playback time, map it to source time, write
 * it into the filter and seek the video viewer there.
 */
package app.editor.management;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import gpuimage.filter.FilterRenderer;
import gpuimage.filter.ImageFilter;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import app.video.settings.LinkedSource;
import app.resources6.VideoEditor;

import com.visover.widgets.MediaSourceRangeSeekBar;

import java.util.ArrayList;
import java.util.List;

public class FiltersAdapter extends RecyclerView.Adapter {

  public VideoEditor editor;
  public Context context;
  /**
   * Copy of the history's filters made by loadFilters; rows are bound from the history, and this
   * list is only compared by size and trimmed on delete.
   */
  public List<ImageFilter> filters;

  public FiltersAdapter(VideoEditor editor, Context context) {
    this.editor = editor;
    this.context = context;
    filters = new ArrayList<>();
    loadFilters();
  }

  @Override
  public int getItemCount() {
    // Counts the history directly rather than the filters field, so the row count follows the
    // editor even when the copy lags behind.
    return editor.getHistory().getFilters().size();
  }

  public class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public Context context;

    public Bitmap sourceBitmap;
    /**
     * Created by the first renderFilter call and reused for every later thumbnail this holder
     * renders.
     */
    public FilterRenderer renderer;

    public ImageButton deleteButton;

    /**
     * Last bitmap returned by renderFilter, kept so it can be recycled before the next bind
     * replaces it.
     */
    public Bitmap thumbnail = null;

    /**
     * Sets the filter on the reused renderer and returns the processed result of bmp; each call
     * replaces the filter left by the previous call.
     */
    public final Bitmap renderFilter(final Bitmap bmp, final ImageFilter filter) {
      if (renderer == null) {
        renderer = new FilterRenderer(context.getApplicationContext());
      }

      renderer.setFilter(filter);
      return renderer.process(bmp);
    }

    public void recycleThumbnail() {
      // The null and isRecycled checks let repeated calls pass through, and clearing the field
      // makes later calls no-ops until a new thumbnail is set.
      if (thumbnail != null && !thumbnail.isRecycled()) {
        thumbnail.recycle();
        thumbnail = null;
      }
    }

    public FilterViewHolder(View v, Context context, Bitmap sourceBitmap) {
      super(v);
      this.sourceBitmap = sourceBitmap;
      this.context = context;

      deleteButton = (ImageButton) itemView.findViewById(ViewIds.deleteFilter);
      deleteButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // getAdapterPosition returns NO_POSITION (-1) while the row is being laid out or
          // removed, which the range check below rejects.
          int index = getAdapterPosition();
          final List<ImageFilter> editorFilterList = FiltersAdapter.this.editor.getHistory().getFilters();

          // Measured before the removal below changes the history's size; equal sizes mean the
          // copy can be trimmed at the same index.
          boolean adapterInSync = editorFilterList.size() == FiltersAdapter.this.filters.size();
          // An out-of-range index is logged and reported as an exception, and nothing is removed.
          if (index < 0 || index >= editorFilterList.size()) {
            AppLog.warn("Adapter is not synced with the filter editor, editorFilterList size: " + editorFilterList.size()
                    + " adapter filter list: " + FiltersAdapter.this.filters.size());
            CrashlyticsWrapper.recordException(new IllegalStateException("Adapter is not synced with the filter editor"));
            return;
          }

          // Removes by object, looked up at the clicked position in the history rather than in the
          // adapter's copy.
          editor.getHistory().removeFilter(editorFilterList.get(index));

          // When the sizes matched, the same index is dropped from the copy and only that row is
          // animated out; otherwise loadFilters appends the history's filters to the copy and
          // every row is redrawn.
          if (adapterInSync) {
            filters.remove(index);
            FiltersAdapter.this.notifyItemRemoved(index);
          } else {
            AppLog.warn("Adapter is not synced with the filter editor");
            loadFilters();
          }
        }
      });
    }

    /**
     * Configures one row for a filter: the range bar and its listeners, the thumbnail and the
     * name.
     */
    public void bindFilter(final ImageFilter filter) {
      MediaSourceRangeSeekBar bar = (MediaSourceRangeSeekBar) itemView.findViewById(ViewIds.stickerSettingsVideoRangeBar);
      final LinkedSource linkedSource = FiltersAdapter.this.editor.getVideoSourceConfig();
      bar.setVideoSource(linkedSource);

      // A start of -1 and an end of Float.MAX_VALUE leave that handle at its default; any other
      // value is divided by the playback duration to give the handle's fraction.
      if (filter.getStartTimeMs() != -1) {
        float start = filter.getStartTimeMs() / linkedSource.getPlaybackDuration();
        bar.setLeftProgress(start);
        editor.getHistory().refreshCount();
      }

      if (filter.getEndTimeMs() != Float.MAX_VALUE) {
        float end = filter.getEndTimeMs() / linkedSource.getPlaybackDuration();
        bar.setRightProgress(end);
        editor.getHistory().refreshCount();
      }

      bar.setEventsListener(new MediaSourceRangeSeekBar.EventsListener() {
        @Override
        public void onStartTrackingTouch() {

        }

        @Override
        public void onLeftTrackingStopped(float v) {
          // On release of the left handle, v times the playback duration gives a playback time,
          // toOriginalTime maps it to source time, and that becomes the filter's start.
          final VideoEditor editor = FiltersAdapter.this.editor;
          long startTime = editor.getVideoSourceConfig().toOriginalTime((long) (linkedSource.getPlaybackDuration() * v));
          if (filter != null) {
            filter.setStartTimeMs(startTime);

            editor.getHistory().refreshCount();
          }
          // seek a little before the new start so the filter's beginning is visible
          long seekTime = startTime - 250;
          // The clamp keeps the seek at 0 or later; for a start of 100 ms, 100 - 250 is negative,
          // so the viewer seeks to 0.
          editor.getVideoViewer().seekTo(seekTime > 0 ? seekTime : 0);
        }

        @Override
        public void onRightProgressChanged(float v) {
          // While the right handle moves only the viewer follows it; the filter's end is written
          // in onRightTrackingStopped.
          AppLog.verbose("VideoEditorFiltersManagementAdapter.onRightProgressChanged: " + v);
          VideoEditor editor = FiltersAdapter.this.editor;

          long targetOriginalTime = editor.getVideoSourceConfig().toOriginalTime((long) (linkedSource.getPlaybackDuration() * v));
          editor.getVideoViewer().seekTo(targetOriginalTime);
        }

        @Override
        public void onRightTrackingStopped(float v) {
          final VideoEditor editor = FiltersAdapter.this.editor;
          // This mapped time is stored as the filter's end, and the viewer then seeks 250 ms
          // before it, clamped at 0.
          long startTime = editor.getVideoSourceConfig().toOriginalTime((long) (linkedSource.getPlaybackDuration() * v));
          if (filter != null) {
            filter.setEndTimeMs(startTime);

            editor.getHistory().refreshCount();
          }
          long seekTime = startTime - 250;
          editor.getVideoViewer().seekTo(seekTime > 0 ? seekTime : 0);
        }

        @Override
        public void onLeftProgressChanged(float v) {
          final VideoEditor editor = FiltersAdapter.this.editor;
          // While the left handle moves the viewer follows it and the history count is refreshed,
          // but the filter's start is written only on release.
          long startTime = editor.getVideoSourceConfig().toOriginalTime((long) (linkedSource.getPlaybackDuration() * v));
          editor.getVideoViewer().seekTo(startTime);
          editor.getHistory().refreshCount();
        }

        @Override
        public void onStopTrackingTouch() {

        }
      });

      final ImageView imageView = (ImageView) itemView.findViewById(ViewIds.filterImage);

      // The old thumbnail is recycled before rendering the new one, so a reused holder does not
      // keep the previous bitmap alive.
      recycleThumbnail();

      thumbnail = renderFilter(sourceBitmap, filter.copy());
      imageView.setImageBitmap(thumbnail);

      TextView textView = (TextView) itemView.findViewById(ViewIds.filterText);
      textView.setText(filter.getName());
      // The tag holds the position as it was at bind time.
      itemView.setTag(getAdapterPosition());
    }

    @Override
    public void onClick(View v) {
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflated with attachToRoot false because RecyclerView attaches each row itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(
            LayoutIds.video_editor_filter_management_list_item, parent, false
    );

    // Every holder gets the editor's bitmap as the source image for its thumbnail.
    return new FilterViewHolder(view, context, editor.getBitmap());
  }

  /**
   * Appends each filter in the history to the copy and redraws all rows; the constructor calls it
   * once on an empty list.
   */
  public final void loadFilters() {
    final List<ImageFilter> filtersList = editor.getHistory().getFilters();
    for (ImageFilter filter : filtersList) {
      filters.add(filter);
    }

    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Any exception from the lookup or the bind is caught and logged at debug level, so a position
    // past the end of the history leaves the row unbound instead of crashing the list.
    try {
      final ImageFilter filter = editor.getHistory().getFilters().get(position);
      // Null entries are skipped, leaving the row as it was last bound.
      if (filter != null && holder instanceof FilterViewHolder) {
        ((FilterViewHolder) holder).bindFilter(filter);
      }
    } catch (Throwable e) {
      AppLog.debug("VideoEditorFiltersManagementAdapterOnBind" + e.toString());
    }
  }
}
