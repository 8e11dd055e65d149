/*
 * RecyclerView adapter that shows one clip-shape preview for each integer path id and reports the
 * tapped shape's id to a ClipPathListener.
 */
package app.collage.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.collage.LayoutIds;
import app.resources5.ViewIds;

import com.telvivo.view.MiniClippedView;

import java.util.ArrayList;
import java.util.List;

public class ClipAdapter extends RecyclerView.Adapter<ClipAdapter.ClipViewHolder> {

  /**
   * Replaced as a whole by setPathIds. A null list counts as zero items.
   */
  public List<Integer> pathIds;
  public Context context;
  public ClipPathListener listener;

  public ClipAdapter() {
    this.pathIds = new ArrayList<>();
  }

  public static class ClipViewHolder extends RecyclerView.ViewHolder {
    public MiniClippedView clipView;

    public ClipViewHolder(View itemView) {
      super(itemView);
      clipView = (MiniClippedView) itemView.findViewById(ViewIds.clip);
    }
  }

  @Override
  public int getItemCount() {
    return pathIds == null ? 0 : pathIds.size();
  }

  private void bindClipPath(ClipAdapter.ClipViewHolder holder, int position) {
    // Looks up the id by the position captured when the row was bound.
    holder.clipView.setClipPath(pathIds.get(position));
  }

  @Override
  @SuppressLint("ClickableViewAccessibility")
  public void onBindViewHolder(final ClipAdapter.ClipViewHolder holder, final int position) {
    // Posts setClipPath to the view's message queue, so it runs after the current layout pass
    // instead of during binding.
    holder.clipView.post(() -> bindClipPath(holder, position));
    holder.itemView.setOnClickListener(view -> onItemClicked(holder, view));
  }

  /**
   * Reports the id the clip view currently holds, not the row position. If no listener is set, the
   * tap is ignored.
   */
  private void onItemClicked(ClipViewHolder holder, View view) {
    if (listener != null) {
      listener.onPathSelected(holder.clipView.getPathId());
    }
  }

  @Override
  public ClipAdapter.ClipViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

    // Keeps the parent's context for inflating rows.
    this.context = viewGroup.getContext();

    View rowView = LayoutInflater.from(context).inflate(LayoutIds.clg_clip_select_item, viewGroup, false);

    ClipAdapter.ClipViewHolder holder = new ClipAdapter.ClipViewHolder(rowView);

    return holder;

  }

  public void setPathIds(List<Integer> pathIds) {
    this.pathIds = pathIds;
    // Rebinds every row, because the whole list may have changed.
    notifyDataSetChanged();
  }

  public void setListener(ClipPathListener listener) {
    this.listener = listener;
  }

  public interface ClipPathListener {
    void onPathSelected(int id);
  }
}
