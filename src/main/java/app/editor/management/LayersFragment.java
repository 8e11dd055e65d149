/*
 * Manages sticker layers: it builds a LayersAdapter over the shared editor, shows the empty text
 * when there are no layers, and otherwise sets up the list with two ItemTouchHelpers. One helper
 * handles vertical drags started from each row's handle, moving the sticker in the editor and
 * animating the row; the other handles horizontal swipes. The list is shown top-most first, so
 * list positions are turned into editor indices with count - 1 - position before the editor is
 * called. Apply commits the sticker editor's changes and cancel resets its selection, each after
 * the base class handling.
 */
package app.editor.management;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.drawable.AbstractVideoEditorFragment;
import app.resources2.BoolRes;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class LayersFragment extends AbstractVideoEditorFragment {

  public LayersAdapter adapter = null;
  public ImageButton applyButton;
  public ImageButton cancelButton;
  public TextView emptyText;

  // newInstance constructor for creating fragment with arguments
  public static LayersFragment newInstance() {
    final LayersFragment fragment = new LayersFragment();
    final Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void applyEdits() {
    super.applyEdits();
    videoEditor.getStickerEditor().commitChanges();
  }

  @Override
  public void cancelEdits() {
    super.cancelEdits();
    videoEditor.getStickerEditor().resetSelection();
  }

  // the list shows layers in reverse order, so positions are mapped back to editor indices
  public final List<Integer> computeReversedPositions(int firstPosition, int targetPosition) {
    // Returns [fromIndex, toIndex], or an empty list when there are fewer than two layers; with 5
    // layers, positions 0 and 2 become indices 4 and 2.
    List<Integer> positions = new ArrayList<>();
    if (videoEditor.getStickerEditor().getLayerCount() > 1) {
      int firstIndex = videoEditor.getStickerEditor().getLayerCount() - 1 - firstPosition;
      int targetIndex = videoEditor.getStickerEditor().getLayerCount() - 1 - targetPosition;

      positions.add(firstIndex);
      positions.add(targetIndex);
    }

    return positions;
  }

  public final int reversedIndex(int index) {
    // Same mapping for one position; with 5 layers, position 1 is index 3.
    return videoEditor.getStickerEditor().getLayerCount() - 1 - index;
  }

  public final void setupLayerList() {
    final RecyclerView layerListView = (RecyclerView) rootView.findViewById(ViewIds.video_editor_layer_management_recyclerView);

    layerListView.setAdapter(adapter);

    if (getResources().getBoolean(BoolRes.is_large_screen)) {
      layerListView.setLayoutManager(new GridLayoutManager(getContext(), 2));
    } else {
      layerListView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    // Drag helper: up and down movement only, with no swipe directions.
    ItemTouchHelper dragHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.DOWN | ItemTouchHelper.UP, 0) {
      @Override
      public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder target) {
        // A drop onto a watermark row (type -1) returns before anything moves in the editor.
        if (target.getItemViewType() == -1) {
          return true;
        }

        final int fromPosition = from.getAdapterPosition();
        final int toPosition = target.getAdapterPosition();

        // Positions are read from the holders at drop time; the editor moves the sticker between
        // the reversed indices, and the adapter animates the row between the list positions.
        List<Integer> reversedList = computeReversedPositions(fromPosition, toPosition);
        int fromIndex = reversedList.get(0);
        int toIndex = reversedList.get(1);

        videoEditor.getStickerEditor().moveSticker(fromIndex, toIndex);

        final LayersAdapter adapter = LayersFragment.this.adapter;
        adapter.notifyItemMoved(fromPosition, toPosition);
        return false;
      }

      @Override
      public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Watermark rows report no movement flags, so they cannot be dragged.
        if (viewHolder.getItemViewType() == -1) {
          return 0;
        }

        return super.getMovementFlags(recyclerView, viewHolder);
      }

      @Override
      public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
      }

      @Override
      public boolean isLongPressDragEnabled() {
        // Long-press drag is off, so drags start only from the handle's touch listener in the
        // adapter.
        return false;
      }
    });
    dragHelper.attachToRecyclerView(layerListView);
    // The adapter calls startDrag on this helper, so it is handed over once the helper is
    // attached.
    adapter.setTouchHelper(dragHelper);
    // This one is to delete sticker when swiped left or right
    ItemTouchHelper swipeHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
      @Override
      public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Watermark rows report no movement flags, so they cannot be swiped.
        if (viewHolder.getItemViewType() == -1) {
          return 0;
        }

        return super.getMovementFlags(recyclerView, viewHolder);
      }

      @Override
      public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder target) {
        return false;
      }

      @Override
      public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {


        // The swiped row's position is converted to an editor index and that sticker is looked up;
        // the row is then removed from the list.
        final int position = viewHolder.getAdapterPosition();
        final int reversedIndex = reversedIndex(position);
        videoEditor.getStickerEditor().getSticker(reversedIndex);

          /// now as reversed index is computed, we can just delete that item in our layer presentation

          final LayersAdapter adapter = LayersFragment.this.adapter;
          adapter.notifyItemRemoved(position);
        }

    });
    swipeHelper.attachToRecyclerView(layerListView);
    }

  public final void readArguments(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      getArguments();
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    if (adapter == null) {
      adapter = new LayersAdapter(videoEditor, getContext());
    }
    readArguments(savedInstanceState);

    // With no layers the list is never set up, so neither the adapter nor the touch helpers are
    // attached.
    if (videoEditor.getStickerEditor().getLayerCount() == 0) {
      emptyText.setVisibility(View.VISIBLE);
    } else {
      setupLayerList();
    }


    // Clears any selection in the sticker editor whether or not the list is shown.
    videoEditor.getStickerEditor().unselectAll();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Sets rootView, emptyText and the two buttons, which onActivityCreated and setupLayerList
    // rely on.
    rootView = inflater.inflate(LayoutIds.fragment_video_editor_layer_management, container, false);

    emptyText = (TextView) rootView.findViewById(ViewIds.no_layer_text);

    applyButton = (ImageButton) rootView.findViewById(ViewIds.videoEditorLayerManagementFragmentControlApply);
    cancelButton = (ImageButton) rootView.findViewById(ViewIds.videoEditorLayerManagementFragmentControlCancel);

    // Apply and cancel go through applyEdits and cancelEdits, which also run the base class
    // handling.
    applyButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        applyEdits();
      }
    });

    cancelButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        cancelEdits();
      }
    });

    return rootView;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onStart() {
    super.onStart();

  }
}
