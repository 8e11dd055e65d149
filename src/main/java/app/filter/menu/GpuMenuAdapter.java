/*
 * Shows filters in a RecyclerView, and each row renders a preview by running its filter over the
 * one shared source bitmap when bound. A tap goes from the holder's onClick to updateSelection,
 * which rebinds the old and new selected rows and tells each SelectionListener. setNames keeps the
 * list of applied filter names, possibly repeated, and rebinds rows whose names entered or left
 * it. bind reads that list to highlight the name and show a count badge. Each holder owns its
 * preview bitmap, recycling it before rendering a new one and when RecyclerView recycles the view.
 */
package app.filter.menu;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gpuimage.filter.FilterRenderer;
import app.resources8.DrawableIds;
import app.ui.res.LayoutIds;
import app.ui.res.ViewIds;
import app.util.AppLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GpuMenuAdapter extends RecyclerView.Adapter<GpuMenuAdapter.FilterViewHolder> {

    protected List<FilterItem> items;
    protected List<SelectionListener> listeners = new ArrayList<>();
    private Bitmap sourceBitmap = null;
    /**
     * NO_POSITION means nothing is selected.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    /**
     * Applied filter names; repeats are allowed and counted by bind.
     */
    private List<String> currentNames = new ArrayList<>();
    /**
     * Scratch set reused by setNames to collect names from both the old and new lists.
     */
    private Set<String> changedNames = new HashSet<>();

    public GpuMenuAdapter(final List<FilterItem> items, final Bitmap sourceBitmap) {
        this.items = items;
        this.sourceBitmap = sourceBitmap;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public boolean addListener(final SelectionListener listener) {
        return listeners.add(listener);
    }

    View inflateItem(final ViewGroup parent) {
        final View filterItemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.gpu_menu_item_default, parent, false);
        return filterItemView;
    }

    FilterItem getItem(int position) {
        return items.get(position);
    }

    /**
     * Scans every row and notifies each one whose name is in the set, so several items sharing a
     * name are all refreshed.
     */
    private void notifyNamesChanged(final Set<String> namesChanged) {
        if (namesChanged.isEmpty()) {
            return;
        }

        for (int i = 0; i< items.size(); i++) {
            if (namesChanged.contains(getItem(i).getName())) {
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Calls listeners in the order they were added; a listener added twice is called twice.
     */
    private void dispatchSelection(int adapterPosition, FilterItem item) {
        for (SelectionListener listener : listeners) {
            listener.onItemSelected(adapterPosition, item);
        }
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int typ) {
        final View filterItemView = inflateItem(parent);
        return new FilterViewHolder(filterItemView, parent.getContext(), this.sourceBitmap);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder filterViewHolder, int position) {
        final FilterItem item = getItem(position);
        filterViewHolder.bind(item);
    }

    /**
     * The old row is rebound first so it loses the highlight. If the tapped holder has no adapter
     * position, the selection ends up cleared and no listener is told. Example: selected 2, tap 5,
     * so rows 2 and 5 rebind and listeners get position 5 with its item.
     */
    private void updateSelection(FilterViewHolder itemHolder) {
        if (selectedPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(selectedPosition);
        }

        selectedPosition = itemHolder.getAdapterPosition();

        if (selectedPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(selectedPosition);
            dispatchSelection(selectedPosition, getItem(selectedPosition));
        }
    }

    /**
     * The old position is discarded, so every row is rebound to drop the highlight.
     */
    public void clearSelection() {
        AppLog.debug("GPUMenuAdapter.clearSelection: " + selectedPosition);
        selectedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }


    @Override
    public void onViewRecycled(FilterViewHolder holder) {
        // Clean up holder for reuse, recycle internal resources etc...
        holder.recycle();
        // The holder frees its preview bitmap before the view goes back to the pool.
        super.onViewRecycled(holder);
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
         protected TextView nameView;
         protected ImageView imageView;
         protected TextView countView;
         private Bitmap sourceBitmap;
         protected Bitmap processedBitmap = null;
         protected FilterRenderer processor;
         protected ImageView proButton;
         protected View filterItemView;
         private Context context;

        public FilterViewHolder(View itemView, Context c, Bitmap sBitmap) {
            super(itemView);
            // The holder itself handles clicks on the whole row.
            itemView.setOnClickListener(this);
            filterItemView = itemView.findViewById(ViewIds.filter_item);
            nameView = itemView.findViewById(ViewIds.gpu_menu_item_text);
            imageView = itemView.findViewById(ViewIds.gpu_menu_item_image);
            countView = itemView.findViewById(ViewIds.filter_multiple_applied);
            this.sourceBitmap = sBitmap;
            proButton = itemView.findViewById(ViewIds.gpu_menu_item_pro_button);
            this.context = c;
        }

        /**
         * Creates the renderer on first use with the application context and reuses it for later
         * binds of this holder.
         */
        protected Bitmap applyFilter(final Bitmap bitmap, final FilterItem filterItem) {
            if (processor == null) {
                processor = new FilterRenderer(context.getApplicationContext());
            }
            processor.setFilter(filterItem.getFilter());
            final Bitmap result = processor.process(bitmap);
            return result;
        }

        void recycle() {
            // Nulling the field after recycling makes a second call do nothing.
            if (processedBitmap!= null && !processedBitmap.isRecycled()) {
                processedBitmap.recycle();
                processedBitmap = null;
            }
        }

        void bind(FilterItem item) {
            final String name = item.getName();
            nameView.setText(name);

            // selected look
            if (getAdapterPosition() == GpuMenuAdapter.this.selectedPosition) {
                filterItemView.setBackground(itemView.getResources().getDrawable(DrawableIds.gpu_menu_item_selected_bg));
            } else {
                filterItemView.setBackground(itemView.getResources().getDrawable(DrawableIds.gpu_menu_item_transparent_bg));
            }

            // buy button
            if (item.isEnabled()) {
                proButton.setVisibility(View.INVISIBLE);
            } else {
                proButton.setVisibility(View.VISIBLE);
            }

            // set selected
            if (currentNames != null && currentNames.contains(name)) {
                // Example: names [A, B, A] give row A a badge of 2, while row B is highlighted
                // without a badge.
                int count = Collections.frequency(currentNames, name);
                if (count > 1) {
                    countView.setText(Integer.toString(count));
                    countView.setVisibility(View.VISIBLE);
                } else {
                    countView.setVisibility(View.INVISIBLE);
                }
                nameView.setBackground(itemView.getResources().getDrawable(DrawableIds.gpu_filter_selected));
            } else {
                countView.setVisibility(View.INVISIBLE);
                nameView.setBackground(null);
            }

            recycle();

            // The preview is rendered on every bind, from the source bitmap passed when the holder
            // was created.
            processedBitmap = applyFilter(sourceBitmap, item);
            imageView.setImageBitmap(processedBitmap);
        }

        @Override
        public void onClick(View v) {
            updateSelection(this);
        }
    }

    /**
     * The refresh covers the old and new names together. Example: old [A, B] and new [B, C] rebind
     * rows A, B and C, including B even though it stayed. The given list's elements are copied
     * into currentNames.
     */
    public void setNames(List<String> names) {
        // merge to see which ones changed, and refresh
        changedNames.clear();
        changedNames.addAll(currentNames);
        changedNames.addAll(names);
        currentNames.clear();
        currentNames.addAll(names);
        notifyNamesChanged(changedNames);
    }
}
