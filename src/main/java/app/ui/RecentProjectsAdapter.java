/*
 * RecyclerView adapter for recent-session thumbnails that reads sessions straight from a
 * CacheFileFactory store on every count and bind. Each view holder shows the first clip of the
 * session's timeline via Glide, opens the session on tap through a static ProjectOpenListener, and
 * toggles a single-row selection on long press. The delete button is visible only on the selected
 * row. Delete taps go to a DeleteRelay, which removes the session from the store, notifies the
 * adapter of the removal, and then forwards to an optional outer listener. SelectionState keeps at
 * most one selected position and notifies changed rows so they rebind.
 */
package app.ui;

import android.content.Context;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.cachefile.CacheFileFactory;
import app.resources6.ProjectUtils;
import app.session.Session;
import app.session.SessionStore;
import app.video.settings.LinkedSource;
import app.video.settings.VideoSource;

import com.calvalia.R;

public class RecentProjectsAdapter extends RecyclerView.Adapter<RecentProjectsAdapter.ProjectViewHolder> {

	// Provide a reference to the views for each data item
	public static class ProjectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        /**
         * Set by bindProject and null until the first bind; the open and delete handlers pass it
         * on as is.
         */
        public Session project = null;
		public ImageView thumbnail;
		public ImageButton deleteButton;
        private SelectionTracker selection;
        private DeleteListener deleteListener;

		public ProjectViewHolder(View view, DeleteListener deleteListener, SelectionTracker selection) {
			super(view);
            this.selection = selection;
            this.deleteListener = deleteListener;

			thumbnail = (ImageView) view.findViewById(R.id.recent_project_video_thumbnail);

			deleteButton = (ImageButton) view.findViewById(R.id.recent_project_delete_button);

            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

			deleteButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v)
				{
				    if (ProjectViewHolder.this.deleteListener != null) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder
                        // has no current adapter position, and that value is forwarded as is.
                        ProjectViewHolder.this.deleteListener.onProjectDeleted(getAdapterPosition(), project);
                    }
				}
			});
		}

		public void bindProject(Context context, Session prj) {
			project = prj;

			LinkedSource timeline = ProjectUtils.loadTimeline(context, prj);
			// When the timeline is missing or empty, this returns before the thumbnail and
			// delete-button visibility are touched, so a recycled holder keeps whatever the
			// previous binding set.
			if (timeline ==null || timeline.isEmpty())
				return;

			VideoSource s = timeline.get(0);
			Glide.with(context).load(s.getUri()).into(thumbnail);

            int position = getAdapterPosition();

            // Only the selected row shows the delete button; INVISIBLE keeps its layout space, so
            // rows do not change size as the selection moves.
            if (selection.isSelected(position))
                deleteButton.setVisibility(View.VISIBLE);
            else
                deleteButton.setVisibility(View.INVISIBLE);
		}

        @Override
        public void onClick(View view) {
            // openListener is the outer class's static field, so a tap reaches whichever listener
            // was set last, or does nothing when it is null.
            if (openListener != null) {
                openListener.onProjectOpen(project);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            int position = getAdapterPosition();
            // A long press on the already selected row clears the selection; on any other row it
            // moves the single selection to that row.
            if (selection.isSelected(position))
                selection.clearSelection();
            else
                selection.select(position);
            // Returning true consumes the long press, so the view does not also deliver onClick
            // afterwards.
            return true;
        }
    }

    public static class DeleteRelay implements DeleteListener {
        private final RecyclerView.Adapter adapter;
        private final SessionStore store;
        private DeleteListener listener;

        public DeleteRelay(final RecyclerView.Adapter adpt, final SessionStore store) {
            this.adapter = adpt;
            this.store = store;
        }

        public void setListener(DeleteListener listener) {
            this.listener = listener;
        }

        @Override
        public void onProjectDeleted(int position, Session p) {
            // A null session, from a holder that was never bound, is ignored: nothing is deleted,
            // notified or forwarded.
            if (p != null) {
                store.deleteSession(p);
                // The store is updated before notifyItemRemoved because getItemCount reads the
                // store, so the count must already be one lower when the RecyclerView applies the
                // removal.
                adapter.notifyItemRemoved(position);

                if (null != listener)
                    listener.onProjectDeleted(position, p);
            }
        }
    }

    public static interface DeleteListener {
        void onProjectDeleted(int position, Session p);
    }

    public static interface SelectionTracker {
        boolean isSelected(int pos);
        void select(int pos);
        void clearSelection();
    }

    public static interface ProjectOpenListener {
        void onProjectOpen(Session p);
    }

    private static class SelectionState implements SelectionTracker {
        private final RecyclerView.Adapter adapter;
        /**
         * -1 means no row is selected; any index of 0 or more is the single selected row.
         */
        private int selectedPosition = -1;

        public SelectionState(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public boolean isSelected(int pos) {
            return selectedPosition == pos;
        }

        @Override
        public void select(int pos) {
            int prevPos = selectedPosition;
            selectedPosition = pos;
            // Both rows are notified so each rebinds and updates its delete button. For example,
            // with row 2 selected, select(5) rebinds row 5 to visible and row 2 to invisible.
            adapter.notifyItemChanged(pos);
            if (prevPos >= 0)
                adapter.notifyItemChanged(prevPos);
        }

        @Override
        public void clearSelection() {
            int prevPos = selectedPosition;
            // Does nothing when no row is selected, so no change notification is sent.
            if (prevPos >= 0) {
                selectedPosition = -1;
                adapter.notifyItemChanged(prevPos);
            }
        }
    }

    private static ProjectOpenListener openListener = null;

	private final Context context;
	private SessionStore projectStore;
	private DeleteRelay deleteHandler;
	private SelectionTracker selectionState;

	public RecentProjectsAdapter(Context context) {
		this.context = context;
		this.projectStore = new CacheFileFactory(context);
        // The selection state and the delete relay both hold this adapter so they can post change
        // and removal notifications to it.
        selectionState = new SelectionState(this);
		deleteHandler = new DeleteRelay(this, projectStore);
	}

    public static ProjectOpenListener getOpenListener() {
        return openListener;
    }

    public static void setOpenListener(ProjectOpenListener openListener) {
        RecentProjectsAdapter.openListener = openListener;
    }

	// Provide the underlying view for an individual list item.
	@Override
	public RecentProjectsAdapter.ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_projects_list_item, null);
		return new ProjectViewHolder(view, deleteHandler, selectionState);
	}

	// Replace the contents of a view (called by the layout manager)
	@Override
	public void onBindViewHolder(RecentProjectsAdapter.ProjectViewHolder holder, int position)
	{
		// Each bind fetches the sessions again and indexes by position, so position must be below
		// the size that getItemCount returns from the same store.
		Session proj = projectStore.getSessions().get(position);
		holder.bindProject(context, proj);
	}

	// Return the size of your dataset (invoked by the layout manager)
	@Override
	public int getItemCount() {
		return projectStore.getSessions().size();
	}

	/**
	 * Only the relay's forwarding target changes: with null, deletes still remove from the store
	 * and notify the adapter but reach no outer listener.
	 */
	public void setDeleteListener(DeleteListener listener) {
        deleteHandler.setListener(listener);
    }
}
