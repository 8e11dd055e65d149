/*
 * Shows the asset fonts followed by the downloaded fonts in a RecyclerView and keeps two separate
 * selections. A tap selection in selectedPosition expands a row's credit text. A long-press
 * selection in SingleSelection reveals the delete button on downloaded fonts. Each row is a
 * FontViewHolder whose updateView reads both selections and stores the row's position as its tag,
 * which the shared click listener reads back. A delete goes from the row's button through
 * FontActionDispatcher, which removes the file, reloads the list and then forwards to the optional
 * outside ItemActionListener; long presses are forwarded to that listener too.
 */
package app.resources4;

import android.content.Context;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppLog;
import app.util.CrashlyticsWrapper;

import com.peldalio.PeldaLioInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Basic adapter for showing Fonts
 */
public class FontListAdapter extends RecyclerView.Adapter
        implements PeldaLioDataManager.FontsListener {

    /**
     * Used both to load the asset fonts and, inside FontViewHolder, to resolve preview drawables
     * by name.
     */
    public final Context context;
    /**
     * Replaced wholesale by reloadFonts; getItemCount treats null as an empty list.
     */
    public List<PeldaLioInfo> fonts;
    public View.OnClickListener itemClickListener;
    public SelectionState selectionState;
    public FontActionDispatcher actionListener;
    /**
     * Row tapped most recently, or -1 for none; independent of the long-press selection kept in
     * selectionState.
     */
    public int selectedPosition;

    public FontListAdapter(Context context) {
        this.context = context;
        fonts = new ArrayList<>();
        selectionState = new SingleSelection(this);
        actionListener = new FontActionDispatcher(this);
        reloadFonts();
        selectedPosition = -1;
        // Must run before any row is created, because onCreateViewHolder attaches
        // itemClickListener to every new row view.
        initClickListener();

    }

    /**
     * Replaces fonts with the asset list and appends downloaded fonts only when both lists are
     * non-empty, so 5 assets plus 2 downloads give 7 entries with assets first.
     * notifyDataSetChanged fires only in that merged case, which is why onSorted notifies again
     * itself.
     */
    public final void reloadFonts() {
        fonts = PeldaLioDataManager.getInstance().getAssetFonts(context);
        List<PeldaLioInfo> downloaded = PeldaLioDataManager.getInstance().getDownloadedFonts();
        if (fonts != null && !fonts.isEmpty() && downloaded != null && !downloaded.isEmpty()) {
            fonts.addAll(downloaded);
            notifyDataSetChanged();
        }
    }

    /**
     * The listener set here receives long presses and, after the file is removed, deletes from
     * FontActionDispatcher.
     */
    public void setActionListener(ItemActionListener itemDeleteClickListener) {
        actionListener.setDelegate(itemDeleteClickListener);
    }

    @Override
    public void onSorted() {
        reloadFonts();
        // Needed because reloadFonts notifies only when it merged downloaded fonts into the list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (fonts == null) {
            return 0;
        }
        return fonts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A failure while binding one row is logged and recorded instead of propagating out of the
        // RecyclerView layout pass.
        try {
            PeldaLioInfo font = fonts.get(position);
            // Null entries are left unbound.
            if (font != null) {
                if (holder instanceof FontViewHolder) {
                    ((FontViewHolder) holder).bind(font);
                    ((FontViewHolder) holder).updateView();
                }
            }
        } catch (Throwable t) {
            AppLog.error("FontListAdapter.onBindViewHolder" + t.toString());
            CrashlyticsWrapper.recordException(t);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.fpick_viewholder_item_font_list, parent, false);
        // All rows share one listener, which tells them apart by the position tag that updateView
        // sets.
        view.setOnClickListener(itemClickListener);
        return new FontViewHolder(view, actionListener, selectionState);
    }

    @Override
    public void onLoaded() {
    }


    /**
     * Toggles the tap selection: with row 2 selected, tapping row 5 redraws rows 2 and 5; tapping
     * row 5 again sets selectedPosition to -1 and redraws only row 5.
     */
    public final void initClickListener() {
        itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int previousPosition = selectedPosition;
                selectedPosition = (Integer) v.getTag();
                if (previousPosition == selectedPosition) {
                    selectedPosition = -1;
                    if (previousPosition >= 0) {
                        notifyItemChanged(previousPosition);
                    }
                } else {
                    if (previousPosition >= 0) {
                        notifyItemChanged(previousPosition);
                    }
                    notifyItemChanged(selectedPosition);
                }
            }
        };
    }

    /**
     * Long-press selection that FontViewHolder consults to decide whether a downloaded font shows
     * its delete button.
     */
    public interface SelectionState {

        boolean isSelected(int position);

        void select(int position);

        void clearSelection();
    }

    public interface ItemActionListener {
        void onLongPress(int adapterPosition, PeldaLioInfo font);

        void onDelete(int adapterPosition, PeldaLioInfo fontInfo);
    }

    /**
     * Sits between the rows and the outside listener: deletes are carried out here first and only
     * then forwarded.
     */
    public static class FontActionDispatcher implements ItemActionListener {

        public final FontListAdapter adapter;
        public ItemActionListener delegate;

        public FontActionDispatcher(FontListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onLongPress(int adapterPosition, PeldaLioInfo font) {
            delegate.onLongPress(adapterPosition, font);
        }

        /**
         * The file is removed and download statuses refreshed before reloadFonts re-reads the
         * downloaded list, then the removed row is animated out and the delegate told, if one is
         * set.
         */
        @Override
        public void onDelete(int adapterPosition, PeldaLioInfo fontInfo) {
            // Deleting downloaded font file
            File fontFile = fontInfo.getFontFile();
            if (fontFile.exists()) {
                fontFile.delete();
            }
            // Reload adapter data
            PeldaLioDataManager.getInstance().refreshDownloadStatuses();
            adapter.reloadFonts();
            adapter.notifyItemRemoved(adapterPosition);
            if (delegate != null) {
                delegate.onDelete(adapterPosition, fontInfo);
            }
        }

        public void setDelegate(ItemActionListener deleteClickListener) {
            this.delegate = deleteClickListener;
        }
    }

    /**
     * Inner class so updateView can use the adapter's context and its tap selection
     * selectedPosition.
     */
    public class FontViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        public SelectionState selectionCallback;
        public ItemActionListener actionListener;
        public PeldaLioInfo font;
        public ImageButton deleteButton;

        public FontViewHolder(View itemView, ItemActionListener actionListener, SelectionState selection) {
            super(itemView);
            this.actionListener = actionListener;
            selectionCallback = selection;
            // Long presses toggle the delete-button selection; ordinary taps go to the adapter's
            // shared click listener set on the same view.
            itemView.setOnLongClickListener(this);

            deleteButton = itemView.findViewById(ViewIds.font_list_delete_button);
            deleteButton.setOnClickListener(v -> onDeleteClicked(v));
        }

        private void onDeleteClicked(View v) {
            ItemActionListener listener = this.actionListener;
            if (listener != null) {
                // Passes the holder's current adapter position, not the one it was bound at, so
                // the dispatcher removes the row where it sits now.
                listener.onDelete(getAdapterPosition(), font);
            }
        }

        public void bind(PeldaLioInfo font) {
            this.font = font;
        }

        /**
         * Views are looked up on every call; the preview image, delete button and credit text each
         * depend on state that can change between binds.
         */
        public void updateView() {
            if (font == null) {
                return;
            }
            ImageView imageView = itemView.findViewById(ViewIds.fontImage);
            View textLayout = itemView.findViewById(ViewIds.online_font_credit_layout);
            TextView copyrightText = itemView.findViewById(ViewIds.fontListCopyrightText);
            TextView licenseInfoText = itemView.findViewById(ViewIds.fontListLicenseInfoText);

            copyrightText.setText(font.getCopyrightInfo());
            licenseInfoText.setText(font.getLicenseInfo());

            boolean imageFound = false;
            if (font.getFontPictureFileName() != null) {

                String fileName = font.getResourceName(context);
                int resId = context.getResources().getIdentifier(fileName, "drawable", context.getPackageName());
                // getIdentifier returns 0 when no drawable has that name, which leaves imageFound
                // false.
                if (resId != 0) {
                    imageView.setImageResource(resId);
                    imageView.setVisibility(View.VISIBLE);
                    imageFound = true;
                } else {
                    AppLog.error("PeldaLioListAdapter.updateView, resource not found: " + fileName);
                }
            }

            if (!imageFound) {
                // INVISIBLE rather than GONE keeps the image's space, so rows with and without a
                // preview line up.
                imageView.setVisibility(View.INVISIBLE);
            }

            // Read back by itemClickListener as an Integer to know which row was tapped.
            itemView.setTag(getAdapterPosition());
            int adapterPosition = this.getAdapterPosition();
            // Fonts shipped in assets never offer deletion; downloaded ones show the button only
            // while long-press selected.
            if (font.isInAssets()) {
                deleteButton.setVisibility(View.INVISIBLE);
            } else {
                itemView.setEnabled(true);
                if (selectionCallback.isSelected(adapterPosition)) {
                    deleteButton.setVisibility(View.VISIBLE);
                } else {
                    deleteButton.setVisibility(View.INVISIBLE);
                }
            }

            // Credit text is shown only for the tapped row; GONE collapses it in every other row.
            if (selectedPosition == getAdapterPosition()) {
                textLayout.setVisibility(View.VISIBLE);
            } else {
                textLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the vibration happen even when the user has turned
            // haptic feedback off.
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            int position = getAdapterPosition();
            if (selectionCallback.isSelected(position)) {
                selectionCallback.clearSelection();
            } else {
                selectionCallback.select(position);
                // Only a new selection is reported outward; a long press that clears the selection
                // stays local.
                FontListAdapter.this.actionListener.onLongPress(getAdapterPosition(), font);
            }
            // Returning false leaves the press unconsumed, so Android can still deliver the
            // ordinary click when the finger lifts.
            return false;
        }
    }


    /**
     * Holds at most one long-pressed position, -1 meaning none, and redraws the rows whose
     * selected state changes.
     */
    public class SingleSelection implements SelectionState {
        public final RecyclerView.Adapter adapter;
        public int selected = -1;

        public SingleSelection(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public boolean isSelected(int position) {
            return selected == position;
        }

        @Override
        public void select(int position) {
            int lastSelected = selected;
            selected = position;
            // The new row is redrawn first, then the old one; selecting the already selected row
            // simply redraws it twice.
            adapter.notifyItemChanged(position);
            if (lastSelected >= 0) {
                adapter.notifyItemChanged(lastSelected);
            }
        }

        @Override
        public void clearSelection() {
            int lastSelected = selected;

            // With nothing selected this does nothing and triggers no redraw.
            if (lastSelected >= 0) {
                selected = -1;
                adapter.notifyItemChanged(lastSelected);
            }
        }
    }
}
