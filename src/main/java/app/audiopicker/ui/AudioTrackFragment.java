/*
 * Shows all device tracks in one AudioTrackAdapter and keeps it in step with AudioListManager and
 * the shared player through the lifecycle. The adapter is built in onActivityCreated. Then onStart
 * registers for list updates, and onResume clears list filters and adds the adapter as a playback
 * listener. onPause and onStop undo these steps in reverse, and onStop also stops any preview.
 * Each list update reloads the adapter's count and sets the empty view.
 */
package app.audiopicker.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.audio.list.AudioListManager;
import app.download.SimpleAudioPlayer;

/**
 * Fragment with a live-updating list of device music tracks.
 */
public class AudioTrackFragment extends Fragment
		implements AudioListManager.UpdateListener {

	// Root View of this Fragment instance.
	private View rootView;

	// Adapter populating the track list.
	AudioTrackAdapter adapter;

	// Empty state view.
	private TextView emptyView;

	/**
	 * Sets up the recyclerview with the track adapter and a grid or linear layout.
	 */
	protected void setupRecyclerView()
	{
		RecyclerView recyclerView =
				this.rootView.findViewById(ViewIds.music_picker_recylerview);
		((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

		// The activity is cast to AudioPickerHost and TrackSelectionListener, so it must implement
		// both.
		AudioPickerHost host =
				(AudioPickerHost) this.getActivity();
		host.getConfig();

		// setup adapter
		adapter = new AudioTrackAdapter(this.getActivity(), host);
		adapter.setSelectionListener((AudioTrackAdapter.TrackSelectionListener) this.getActivity());

		// The empty view is shown here and updated on each list reload.
		if (adapter.getItemCount() == 0)
		{
			this.emptyView.setVisibility(View.VISIBLE);
		}

		// attach to recyclerview
		recyclerView.setAdapter(adapter);

		if (this.getResources().getBoolean(BoolIds.is_large_screen))
		{
			recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
		}
		else
		{
			recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
		}
	}

	/*************************************************************************
	 * 
	 * Overridden methods
	 * 
	 ************************************************************************/

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		this.setupRecyclerView();
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// obtain view
		this.rootView = inflater.inflate(LayoutIds.apick_fragment_audio_track, container, false);
		emptyView = rootView.findViewById(ViewIds.noItem);

		if (savedInstanceState == null)
		{
			this.getArguments();
		}

		return this.rootView;
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
	}

	@Override
	public void onPause()
	{
		super.onPause();

		SimpleAudioPlayer.getInstance().removeListener(this.adapter);
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Filters are cleared on each resume, so this list shows every track whatever filter
		// another screen left in place.
		AudioListManager.getInstance().clearFilters();

		SimpleAudioPlayer.getInstance().addListener(this.adapter);
	}

	@Override
	public void onStart()
	{
		super.onStart();

		AudioListManager.getInstance().registerUpdateListener(this);
	}

	@Override
	public void onStop()
	{
		super.onStop();

		AudioListManager.getInstance().unregisterUpdateListener(this);
		// Stopping releases the player, so a preview does not go on while the fragment is stopped.
		this.adapter.stopPlayback();
	}

	@Override
	public void onAudioListUpdated()
	{
		this.adapter.reloadTracks();
		this.emptyView.setVisibility(this.adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
	}
}
