/*
 * Hosts the online song list of one category. newInstance stores the category and config in the
 * arguments, and setupRecyclerView, run from onActivityCreated, reads them and builds the adapter
 * once. The loading progress stays visible until the adapter's onDataLoaded hides it. The adapter
 * listens to the shared player only between onResume and onPause and is cancelled in onDestroy.
 * The activity is cast to AudioPickerHost and to AudioTrackAdapter.TrackSelectionListener, so it
 * must implement both.
 */
package app.audiopicker.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.download.SimpleAudioPlayer;
import com.calvalia.R;
import app.util.AppLog;

import com.evmera.models.AudioPickerConfig;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link OnlineAudioFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OnlineAudioFragment extends Fragment implements OnlineAudioAdapter.DataLoadListener {


    // the fragment initialization parameters.
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle key for the parcelable AudioPickerConfig.
     */
    private static final String PARAM_CONFIG = "AudioPickerConfig";

    // input from main activity.
    private String category;
    private AudioPickerConfig config;

    /**
     * Set in onCreateView; setupRecyclerView and onDataLoaded look up views through it, so both
     * need the view to exist.
     */
    private View rootView;

    // Adapter which keeps a reference to this item.
    private OnlineAudioAdapter adapter = null;

    public OnlineAudioFragment() {
        // Required empty public constructor
        new ArrayList<>();
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param category The category from the parent Activity.
     * @return A new instance of fragment OnlineAudioFragment.
     */
    public static OnlineAudioFragment newInstance(String category, AudioPickerConfig config) {
        // Keeping both values in the arguments bundle lets a fragment recreated by the system read
        // them again in setupRecyclerView.
        OnlineAudioFragment frag = new OnlineAudioFragment();
        Bundle args = new Bundle();
        args.putParcelable(PARAM_CONFIG, config);
        args.putString(ARG_PARAM1, category);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Builds the adapter only on the first call; a later call, such as after the view is
     * recreated, reuses it without reloading.
     */
    public void setupRecyclerView() {

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(ViewIds.online_audio_recyclerview);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        if (getArguments() != null) {
            category = getArguments().getString(ARG_PARAM1);
            config = getArguments().getParcelable(PARAM_CONFIG);
        }

        if (adapter == null) {
            // Both casts throw ClassCastException if the activity lacks either interface.
            AudioPickerHost host = (((AudioPickerHost) getActivity()));
            adapter = new OnlineAudioAdapter(category, getActivity(), host, PickerGlobals.getSettings(), config);
            adapter.setDataListener(this);
            adapter.setCallback((AudioTrackAdapter.TrackSelectionListener) getActivity());

            // The progress is shown before reload, so a load that returns a non-empty list at once
            // hides it through onDataLoaded.
            View progress = rootView.findViewById(ViewIds.online_audio_list_loading_progress);
            progress.setVisibility(View.VISIBLE);

            adapter.reload();

        }

        recyclerView.setAdapter(adapter);

        // If screen supports dual pane, display two columns.
        if (getResources().getBoolean(R.bool.is_large_screen)) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }

    }


    /**
     * Runs after onCreateView, so rootView is already set when setupRecyclerView uses it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppLog.debug("OnlineAudioTrackFragment.onActivityCreated");
        setupRecyclerView();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.apick_fragment_online_audio_track, container, false);

        return rootView;
    }

    /**
     * Cancels the adapter so that pending URL lookups do not play and the shared player pauses.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (adapter != null) {
            adapter.cancel();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AppLog.debug("OnlineAudioTrackFragment.onDetach");

    }

    /**
     * Pairs with onResume so the adapter only redraws rows for player events while the fragment is
     * visible.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (adapter != null)
            SimpleAudioPlayer.getInstance().removeListener(adapter);

    }

    @Override
    public void onResume() {
        super.onResume();

        if (adapter != null)
            SimpleAudioPlayer.getInstance().addListener(adapter);

    }

    @Override
    public void onStart() {
        super.onStart();

    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Called by the adapter only when the loaded list is non-empty.
     */
    @Override
    public void onDataLoaded() {

        View progress = rootView.findViewById(ViewIds.online_audio_list_loading_progress);
        progress.setVisibility(View.GONE);

    }
}
