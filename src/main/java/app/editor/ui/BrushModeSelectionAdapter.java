/*
 * RecyclerView adapter that lists brush modes, each an IntHolder whose value is passed to Glide
 * for the item image, and highlights one selected item. One shared click listener is set on every
 * item view in onCreateViewHolder. It reads the position that bind stored as the view's tag, moves
 * the selection, refreshes the old and new rows and reports the chosen IntHolder to the selection
 * listener. Position 0 is selected at construction.
 */
package app.editor.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.resources10.IntHolder;
import app.resources9.ColorResources;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;

import java.util.ArrayList;
import java.util.List;

public class BrushModeSelectionAdapter extends RecyclerView.Adapter
{
    public interface OnBrushModeSelectedListener {
        void onBrushModeSelected(IntHolder brushMode);
    }

    public Context                 context;
    /**
     * Optional; clicks still move the highlight when it is null.
     */
    public OnBrushModeSelectedListener selectionListener   = null;
    /**
     * Holds the caller's list itself, so later changes to that list show up in getItemCount and in
     * the items that get bound.
     */
    public List<IntHolder>         brushModes;
    /**
     * Adapter position of the highlighted item; the click listener updates it from the tag of the
     * clicked view.
     */
    public int                     selectedPosition;
    public View.OnClickListener    itemClickListener;

    public class BrushModeViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        public BrushModeViewHolder(View v) {
            super(v);
        }

        public void bind(IntHolder brushMode) {
            // The tag is set before the null check because the shared click listener reads it to
            // know which row was clicked; setting it on every bind keeps it current after rows
            // move.
            itemView.setTag(getAdapterPosition());

            if (brushMode == null) {
                return;
            }

            ImageView   brushImageView  = (ImageView) itemView.findViewById(ViewIds.brush_mode_image);
            CardView    cardView        = itemView.findViewById(ViewIds.brush_mode_card_view);

            // The selected row gets the accent background, and every other row gets zero content
            // padding and a transparent background, so a recycled view does not keep an old
            // highlight.
            if (selectedPosition == getAdapterPosition()) {
                cardView.setCardBackgroundColor(BrushModeSelectionAdapter.this.context.getResources().getColor(ColorResources.md_accent));

            }
            else {
                cardView.setContentPadding(0, 0, 0, 0);
                cardView.setCardBackgroundColor(BrushModeSelectionAdapter.this.context.getResources().getColor(ColorResources.transparent));
            }

            Glide.with(BrushModeSelectionAdapter.this.context)
                    .load(brushMode.getValue())
                    .centerCrop()
                    .into(brushImageView);
        }

        @Override
        public boolean onLongClick(View v) {
            return false;
        }
    }

    public BrushModeSelectionAdapter(Context context, List<IntHolder> brushModes) {
        this.context        = context;
        this.brushModes     = new ArrayList<>();
        this.brushModes     = brushModes;
        this.selectedPosition   = 0;

        this.itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: the selection is at 0 and the user taps row 3; the tag gives 3, rows 0
                // and 3 are redrawn and the listener gets brushModes.get(3). Tapping the selected
                // row again only redraws it, but the listener is still notified.
                int previousSelection   = selectedPosition;

                selectedPosition = (Integer) v.getTag();

                if (previousSelection == selectedPosition)
                {
                    if (previousSelection >= 0) {
                        notifyItemChanged(previousSelection);
                    }
                }
                else {
                    if (previousSelection >= 0) {
                        notifyItemChanged(previousSelection);
                    }

                    notifyItemChanged(selectedPosition);
                }

                if (selectionListener != null) {
                    selectionListener.onBrushModeSelected(BrushModeSelectionAdapter.this.brushModes.get(selectedPosition));
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return this.brushModes.size();
    }

    public void setSelectionListener(OnBrushModeSelectedListener listener) {
        this.selectionListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        try {
            IntHolder   brushMode    = this.brushModes.get(position);

            // Null entries are not bound, so the view keeps what it showed before; exceptions
            // while binding are logged and recorded rather than thrown.
            if ((brushMode != null) && (holder instanceof BrushModeViewHolder))
            {
                BrushModeViewHolder  faceHolder = (BrushModeViewHolder) holder;

                faceHolder.bind(brushMode);
            }
        }
        catch (Throwable t) {
            AppLog.error("BrushModeSelectionAdapter.onBindViewHolder" + t.toString());
            CrashlyticsWrapper.recordException(t);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater  inflater    = LayoutInflater.from(parent.getContext());
        View            view        = inflater.inflate(LayoutRes.brush_mode_selection_list_item,
                        parent,
                        false);

        // The same listener instance serves every row and tells the rows apart only through the
        // view tag.
        view.setOnClickListener(this.itemClickListener);

        return new BrushModeViewHolder(view);
    }
}
