/*
 * Fragment that shows recent editing sessions in a horizontal RecyclerView and opens a chosen one
 * in the video editor. On each start it loads sessions from CacheFileFactory, destroys any that
 * ProjectUtils reports invalid, and shows the list container only when valid ones remain. It then
 * registers itself as the adapter's static open listener and as its delete listener. onStop clears
 * the static open listener and onDestroy clears the delete listener, so those callbacks stop
 * reaching this fragment after each point.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cachefile.CacheFileFactory;
import app.navigation.AppNavigator;
import app.resources6.ProjectUtils;
import app.session.Session;
import app.util.AppLog;

import com.calvalia.R;

import java.util.LinkedList;
import java.util.List;

public class ProjectSelectionFragment
    extends Fragment
    implements RecentProjectsAdapter.ProjectOpenListener, RecentProjectsAdapter.DeleteListener
{

    private View emptyView;
    RecentProjectsAdapter adapter = null;


    public ProjectSelectionFragment()
	{

	}

    private List<Session> filterAvailableProjects(List<Session> projects)
    {
        // Besides filtering, this calls destroy() on every invalid session, so each call has side
        // effects; it uses getActivity(), so the fragment must be attached.
        List<Session> validProjects = new LinkedList<Session>();
        for (Session p : projects)
        {
            if (ProjectUtils.isProjectValid(getActivity(), p))
                validProjects.add(p);
            else
                p.destroy();
        }

        return validProjects;
    }

    @Override
    public void onProjectOpen(Session p)
    {
        // No source is passed, only the session key, so the editor receives a "SessionKey" extra
        // and no source bundle.
        AppNavigator.openVideoEditorWithSession(getActivity(), null, p.getKey());
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.video_previous_projects_fragment, container, false);
    }

	@Override
	public void onDestroy()
	{
		AppLog.info("VideoEditorProjectSelectionActivity.onDestroy");
		super.onDestroy();

		// adapter stays null when onStart found no sessions, so the null check guards that case.
		if (adapter != null)
			adapter.setDeleteListener(null);
	}


    @Override
    public void onProjectDeleted(int position, Session p) {
        // By the time this runs, DeleteRelay has already removed the session from the store and
        // notified the adapter; reloading here only decides whether the container should be
        // hidden.
        List<Session> projects = new CacheFileFactory(getContext()).getSessions();
        projects = filterAvailableProjects(projects);

        // emptyView is assigned in onStart, which must have run before a delete callback can
        // arrive, since the delete listener is registered there.
        if ((projects == null) || (projects.size() < 1)) {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
	public void onStart() {
		super.onStart();

		List<Session> projects = new CacheFileFactory(getContext()).getSessions();
		projects = filterAvailableProjects(projects);

		// The view found here is the list container, shown when valid sessions exist and hidden
		// otherwise.
		emptyView = getView().findViewById(R.id.recent_projects_list_container);
		if( (projects != null) && (projects.size() > 0) )
		{
			emptyView.setVisibility(View.VISIBLE);

			RecyclerView rv = (RecyclerView) getView().findViewById(R.id.recent_projects_recycler_view);
			rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
			// The adapter reads sessions from its own store on every count and bind, so the
			// filtered list here only decides visibility and is not handed to it.
			adapter = new RecentProjectsAdapter(getActivity());
            rv.setAdapter(adapter);

            // The open listener is a static field on the adapter class, shared by all instances,
            // so it must be cleared in onStop.
            RecentProjectsAdapter.setOpenListener(this);
            adapter.setDeleteListener(this);
        }
		else
		{
			emptyView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onStop()
	{
        AppLog.info("VideoEditorProjectSelectionActivity.onStop");
        super.onStop();
        // After this, taps on project items do nothing until the next onStart registers the
        // fragment again.
        RecentProjectsAdapter.setOpenListener(null);
	}
}
