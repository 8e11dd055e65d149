/*
 * Adapter for the colour strip: one plain View per entry in a fixed palette. Each view's
 * background is the entry's colour, and a tap passes that colour to the listener if one is set.
 * Swatch size depends on screen density, so the same number of dp fills the same space on every
 * screen.
 */
package app.res.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The colour strip's swatches: a fixed palette; a tap reports the swatch's colour (ARGB).
 */
public class ColorPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnColorClickListener {
        void onColorClick(int color);
    }

    /**
     * The order of this array is the order of the strip, and its length is the item count.
     */
    private static final int[] COLORS = {
            Color.WHITE, Color.BLACK, 0xFF9E9E9E, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7,
            0xFF3F51B5, 0xFF2196F3, 0xFF03A9F4, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50, 0xFF8BC34A,
            0xFFCDDC39, 0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800, 0xFFFF5722, 0xFF795548};

    private final int swatchSize;
    private OnColorClickListener listener;

    public ColorPickerAdapter(Context context) {
        // 36 dp converted to pixels and rounded; at density 2.0 each swatch is 72 px square.
        swatchSize = Math.round(36 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnColorSelectedListener(OnColorClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return COLORS.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View swatch = new View(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(swatchSize, swatchSize);
        // The margins are an eighth of the size on every side, so 72 px swatches get 9 px each,
        // leaving 18 px between neighbours.
        params.setMargins(swatchSize / 8, swatchSize / 8, swatchSize / 8, swatchSize / 8);
        swatch.setLayoutParams(params);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to hold
        // the swatch view.
        return new RecyclerView.ViewHolder(swatch) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int color = COLORS[position];
        holder.itemView.setBackgroundColor(color);
        // The listener is read when the tap happens, so setting it later also applies to swatches
        // already bound; while it is null, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onColorClick(color);
                }
            }
        });
    }
}
