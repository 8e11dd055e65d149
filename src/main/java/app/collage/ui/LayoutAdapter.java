/*
 * RecyclerView adapter that draws each LayoutInfo as a mini collage preview filled with the given
 * drawables, and reports a tapped layout to a listener. Multi mode is the default; in that mode a
 * tap is refused with a toast unless at least two drawables are present. In single mode the
 * adapter tracks one selected position and draws its lines orange, while every other row gets
 * white lines on the primary background.
 */
package app.collage.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.collage.ColorIds;
import app.collage.LayoutIds;
import app.resources5.StringIds;
import app.resources5.ViewIds;

import com.telvivo.layout.LayoutInfo;
import com.telvivo.view.MiniCollageView;

import java.util.ArrayList;
import java.util.List;

public class LayoutAdapter extends RecyclerView.Adapter<LayoutAdapter.LayoutViewHolder> {

  public List<LayoutInfo> layouts;
  public List<Drawable> drawables;
  public Context context;
  public boolean multiMode;
  public OnLayoutSelectedListener listener;
  /**
   * -1 means no row is selected yet.
   */
  public int selectedPosition;

  public LayoutAdapter() {
    this.multiMode = true;
    this.selectedPosition = -1;
    this.layouts = new ArrayList<>();
    this.drawables = new ArrayList<>();
  }

  public interface OnLayoutSelectedListener {
    void onLayoutSelected(LayoutInfo layoutInfo);
  }

  public static class LayoutViewHolder extends RecyclerView.ViewHolder {
    public MiniCollageView layoutView;

    public LayoutViewHolder(View itemView) {
      super(itemView);
      layoutView = (MiniCollageView) itemView.findViewById(ViewIds.puzzle);
    }
  }

  @Override
  public int getItemCount() {
    return layouts == null ? 0 : layouts.size();
  }

  @Override
  @SuppressLint("ClickableViewAccessibility")
  public void onBindViewHolder(final LayoutAdapter.LayoutViewHolder holder, final int position) {
    final LayoutInfo layout = layouts.get(position);
    // Turns off touch in the preview; taps are handled by the item view's click listener set
    // below.
    holder.layoutView.setTouchEnable(false);
    holder.layoutView.setLayoutInfo(layout);
    holder.layoutView.setNeedDrawLine(true);
    holder.layoutView.setNeedDrawOuterLine(true);
    holder.layoutView.setLineSize(10);
    if (!multiMode) {
      holder.layoutView.setBackgroundColor(context.getResources().getColor(ColorIds.md_primary_background));
      if (position == selectedPosition) {
        holder.layoutView.setLineColor(context.getResources().getColor(ColorIds.md_orange_700));
      } else {
        holder.layoutView.setLineColor(Color.WHITE);
      }
    }
    // The listener keeps the position and layout from this bind.
    holder.itemView.setOnClickListener(view -> onLayoutClicked(position, layout, view));

    // With null drawables the preview is drawn without images.
    if (drawables != null) {
      holder.layoutView.setImages(drawables);
    }
    holder.layoutView.invalidate();
  }

  private void onLayoutClicked(int position, LayoutInfo layout, View view) {
    // A multi-photo layout needs at least two photos
    if (multiMode && (drawables == null || drawables.size() < 2)) {
      Toast.makeText(context, context.getText(StringIds.PHOTO_SELECTION_RANGE), Toast.LENGTH_SHORT).show();
      return;
    }
    if (!multiMode) {
      // Rebinds both the new and the old row so the highlight moves. For example, with row 2
      // selected, tapping row 5 sets selectedPosition to 5 and rebinds rows 5 and 2, so row 5
      // turns orange and row 2 white.
      int previousSelectedPosition = selectedPosition;
      selectedPosition = position;
      notifyItemChanged(position);
      notifyItemChanged(previousSelectedPosition);
    }
    if (listener != null) {
      listener.onLayoutSelected(layout);
    }
  }

  @Override
  public LayoutAdapter.LayoutViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

    this.context = viewGroup.getContext();

    View rowView = LayoutInflater.from(context).inflate(LayoutIds.clg_layout_select_item, viewGroup, false);

    LayoutViewHolder holder = new LayoutViewHolder(rowView);

    return holder;
  }

  /**
   * Replaces both lists together and redraws every row; setting null drawables makes multi-mode
   * taps show the toast.
   */
  public void setLayouts(List<LayoutInfo> layouts, List<Drawable> drawables) {
    this.layouts = layouts;
    this.drawables = drawables;
    notifyDataSetChanged();
  }


  public void setListener(OnLayoutSelectedListener listener) {
    this.listener = listener;
  }

  /**
   * Chains to the default constructor for the initial lists and the -1 selection, then overrides
   * the mode.
   */
  public LayoutAdapter(boolean multiMode) {
    this();
    this.multiMode = multiMode;
  }
}
