/*
 * Shows the filters in an image editor's history in a RecyclerView. Each row has the editor's
 * bitmap rendered through that filter, the filter name, and a delete button. The adapter keeps its
 * own filters list copied from the history, but the item count and binding read the history
 * directly. The delete handler removes the filter from the history and uses the local list only to
 * choose between removing one row and reloading everything. Each view holder owns a FilterRenderer
 * it creates lazily, and a thumbnail it recycles before drawing a new one.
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
import app.editor.ImageEditor;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;

import java.util.ArrayList;
import java.util.List;

public class FilterManagementAdapter extends RecyclerView.Adapter {
    public Context context = null;
    /**
     * Filled by loadFilters. It is compared by size with the history to tell whether the adapter
     * still matches the editor.
     */
    public List<ImageFilter> filters = null;
    public ImageEditor editor = null;

    public FilterManagementAdapter(ImageEditor editor, Context ctx){
        this.editor = editor;
        context = ctx;
        filters = new ArrayList<>();

        loadFilters();
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageButton deleteButton;

        public FilterRenderer renderer = null;
        public Bitmap thumbnail = null;
        public Bitmap sourceBitmap = null;
        public Context context;

        public FilterViewHolder(View itemView, Context ctx, Bitmap bmp) {
            super(itemView);

            sourceBitmap = bmp;
            context = ctx;

            deleteButton = (ImageButton) itemView.findViewById(ViewIds.deleteFilter);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives -1 when the holder has no current position. The
                    // range check rejects that, as well as any index past the end of the history.
                    // For example, with 3 filters, position 3 only logs and records an exception.
                    int position = getAdapterPosition();
                    List<ImageFilter> editorFilterList = editor.getHistory().getFilters();
                    // The sizes are compared before anything is removed. If both are 4, the row is
                    // removed from the local list and only that item is notified. If they are 4
                    // and 5, the whole list is reloaded.
                    boolean isAdapterListSynced = editorFilterList.size() == filters.size();

                    if (position >= 0 && position < editorFilterList.size()) {
                        ImageFilter currentFilter = editorFilterList.get(position);
                        editor.getHistory().removeFilter(currentFilter);
                        if (isAdapterListSynced) {
                            filters.remove(position);
                            notifyItemRemoved(position);
                        } else {
                            AppLog.warn("Adapter is not synced with the filter editor");
                            loadFilters();
                        }
                    } else {
                        AppLog.warn("Adapter is not synced with the filter editor" +
                                ", editorFilterList size: " + editorFilterList.size() + " adapter filter list: " + filters.size());
                        CrashlyticsWrapper.recordException(new IllegalStateException("Adapter is not synced with the filter editor"));
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
        }

        /**
         * The renderer is built from the application context on first use and reused for every
         * later thumbnail this holder draws.
         */
        public final Bitmap renderThumbnail(Bitmap src, ImageFilter filter) {
            Bitmap result;

            if (renderer == null) {
                renderer = new FilterRenderer(context.getApplicationContext());
            }
            renderer.setFilter(filter);
            result = renderer.process(src);

            return result;
        }

        public void recycleThumbnail() {
            if (thumbnail != null) {
                if (!thumbnail.isRecycled()) {
                    thumbnail.recycle();
                    thumbnail = null;
                }
            }
        }

        public void bindFilter(ImageFilter filter) {
            ImageView imageView = (ImageView) itemView.findViewById(ViewIds.filterImage);

            // The previous thumbnail is recycled before it is replaced, so a reused holder does
            // not keep the old bitmap alive.
            recycleThumbnail();
            thumbnail = renderThumbnail(sourceBitmap, filter.copy());
            imageView.setImageBitmap(thumbnail);
            TextView text = (TextView) itemView.findViewById(ViewIds.filterText);
            text.setText(filter.getName());
            // The tag records the position at bind time; it goes stale if rows above it are later
            // removed without rebinding.
            itemView.setTag(getAdapterPosition());
        }

    }

    /**
     * Static accessors that take the adapter as a parameter instead of being called on it.
     */
    public static ImageEditor getEditor(FilterManagementAdapter thiz) {
        return thiz.editor;
    }

    public static List<ImageFilter> getFilters(FilterManagementAdapter thiz) {
        return thiz.filters;
    }

    public static void reloadFilters(FilterManagementAdapter thiz) {
        thiz.loadFilters();
    }

    @Override
    public int getItemCount() {
        // The count comes from the editor history, not the local list, so rows always follow the
        // history.
        return editor.getHistory().getFilters().size();
    }

    /**
     * Appends every history filter to the local list, then refreshes all rows.
     */
    public final void loadFilters() {
        for (ImageFilter filter : editor.getHistory().getFilters()) {
            filters.add(filter);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // The filter is taken from the history by position. Any exception, such as an index
            // that is out of range, is logged at debug level and the row is left as it was.
            ImageFilter filter = editor.getHistory().getFilters().get(position);
            if ((filter != null) && (holder instanceof FilterViewHolder)) {
                ((FilterViewHolder)holder).bindFilter(filter);
            }
        } catch (Throwable exc) {
            AppLog.debug("VideoEditorFiltersManagementAdapterOnBind" + exc.toString());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.image_editor_filter_management_list_item, parent, false);

        // Each holder captures the editor's bitmap at creation time and uses it as the source for
        // every thumbnail it renders.
        FilterViewHolder vh = new FilterViewHolder(view, context, editor.getBitmap());

        return vh;
    }
}
