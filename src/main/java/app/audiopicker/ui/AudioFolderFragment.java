/*
 * Shows the audio library grouped by folder in one RecyclerView and lets the user open a folder to
 * browse its tracks in place. Choosing a folder gives AudioListManager a folder filter and then
 * swaps the view's adapter from FolderAdapter to an AudioTrackAdapter; the back key undoes this
 * through handleBackPress. Search text from the host goes to one adapter or the other, with
 * selectedFolder as the shared switch. Query, tab and playback listeners are added in onResume and
 * removed in onPause. The hosting activity is cast to MediaLibrary, AudioPickerHost and
 * AudioTrackAdapter.TrackSelectionListener, so it must implement all three.
 */
package app.audiopicker.ui;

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

import com.google.android.material.tabs.TabLayout;

public class AudioFolderFragment extends Fragment implements FolderAdapter.FolderSelectionListener,
        TabLayout.OnTabSelectedListener, SearchQueryListener {

    private FolderAdapter folderAdapter = null;
    private AudioTrackAdapter trackAdapter = null;
    private View rootView;
    private TextView emptyView;
    /**
     * Path of the open folder, or null while the folder list is shown; every branch that depends
     * on the mode tests this field.
     */
    private String selectedFolder;
    private MediaLibrary callbacks = null;
    private AudioPickerHost pickerCallbacks = null;

    @Override
    public void onFolderSelected(String folder) {
        // openFolder runs first so the track list is in place before the host's loading indicator
        // is turned off.
        openFolder(folder);
        if (callbacks != null) {
            callbacks.setLoading(false);
        }
        if (folderAdapter != null) {
            folderAdapter.resetFilter(getContext());  // clear search filter
        }
    }

    private void updateEmptyView() {
        int count;
        // Counts whichever list is on screen: tracks when a folder is open, folders otherwise. A
        // missing adapter counts as zero, which shows the empty view.
        if (selectedFolder != null) {
            count = trackAdapter != null ? trackAdapter.getItemCount() : 0;
        } else {
            count = folderAdapter != null ? folderAdapter.getItemCount() : 0;
        }

        if (count == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void setupFolderList() {
        // Change animations are turned off so that rows refreshed through notifyItemChanged redraw
        // in place instead of cross-fading.
        RecyclerView recyclerView = rootView.findViewById(ViewIds.audio_folder_recyclerview);
        ((SimpleItemAnimator) recyclerView
                .getItemAnimator())
                .setSupportsChangeAnimations(false);
        // The folder adapter is built once and reused, so returning from a folder only reattaches
        // the same instance.
        if (folderAdapter == null) {
            folderAdapter = new FolderAdapter();
        }
        folderAdapter.setListener(this);
        // This only turns the empty view on; updateEmptyView is what hides it again after a
        // search.
        if (folderAdapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        }

        // attach to recyclerview
        recyclerView.setAdapter(folderAdapter);

        // Large screens get a two-column grid and others a single column; openFolder makes the
        // same choice for tracks.
        if (getResources().getBoolean(BoolIds.is_large_screen)) {
            recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // check if in a valid state
        if (isDetached()) {
            return;
        }

        // Only the tab at position 3 reattaches the folder list; other tabs are ignored here.
        if (tab.getPosition() == 3) {
            setupFolderList();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Returns true when the press was used to close an open folder, and false so the caller
     * handles back normally. The steps clear the list filters, reload the folder list, stop any
     * track preview and finally reset selectedFolder, so later queries target folders again.
     */
    public boolean handleBackPress() {
        // Intercept back press if a folder is currently open
        if (selectedFolder != null) {
            AudioListManager.getInstance().clearFilters();
            AudioListManager.getInstance().refresh();
            folderAdapter.resetFilter(getContext());
            setupFolderList();
            if (trackAdapter != null) {
                // stopPlayback releases the shared player and clears the adapter's selection, so
                // no preview keeps playing after the user leaves the folder.
                trackAdapter.stopPlayback();
                trackAdapter.notifyDataSetChanged();
            }
            selectedFolder = null;
            return true;
        }
        return false;
    }

    private void openFolder(String folderPath) {
        // Store selected folder
        selectedFolder = folderPath;
        // Apply folder filter
        AudioListManager.getInstance().setFolderFilter(folderPath);
        // The filter is set and the list refreshed before the track adapter is attached, so the
        // rows it binds come from the filtered list.
        AudioListManager.getInstance().refresh();

        // Configure recyclerview
        RecyclerView recyclerView = rootView.findViewById(ViewIds.audio_folder_recyclerview);
        // The adapter is created once. Registering it with the player here covers the first open,
        // and onResume registers it again after a pause.
        if (trackAdapter == null) {
            trackAdapter = new AudioTrackAdapter(
                    this.getActivity(), pickerCallbacks);
            // listen to playback changes
            SimpleAudioPlayer.getInstance().addListener(trackAdapter);
        }
        // The activity is cast here, so it must implement TrackSelectionListener or this throws
        // ClassCastException.
        trackAdapter.setSelectionListener((AudioTrackAdapter.TrackSelectionListener) this.getActivity());
        recyclerView.setAdapter(trackAdapter);

        if (getResources().getBoolean(BoolIds.is_large_screen)) {
            recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both casts need the activity to implement these interfaces. setupFolderList then runs
        // once the view from onCreateView exists.
        pickerCallbacks = (AudioPickerHost) this.getActivity();
        callbacks = (MediaLibrary) this.getActivity();

        setupFolderList();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // obtain view
        rootView = inflater.inflate(LayoutIds.apick_fragment_audio_folder, container, false);
        emptyView = rootView.findViewById(ViewIds.noItem);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume, so a paused fragment gets no playback, search or tab callbacks.
        if (trackAdapter != null) {
            SimpleAudioPlayer.getInstance().removeListener(trackAdapter);
        }
        if (callbacks != null) {
            callbacks.removeQueryListener(this);
        }
        if (pickerCallbacks != null) {
            pickerCallbacks.removeTabListener(this);
        }
    }

    @Override
    public void onQueryTextChange(String query) {
        // Queries that arrive while the fragment is being removed or is detached are ignored.
        if (!this.isRemoving() && !isDetached()) {
            if (selectedFolder != null) {
                // Filtering tracks inside a folder
                if (query == null || query.trim().isEmpty()) {
                    // An empty query clears all filters and then sets the folder filter again, so
                    // the open folder still bounds the list.
                    AudioListManager.getInstance().clearFilters();
                    AudioListManager.getInstance().setFolderFilter(selectedFolder);
                    AudioListManager.getInstance().refresh();
                } else {
                    // A non-empty query sets a title filter; this code does not change the folder
                    // filter set earlier.
                    AudioListManager.getInstance().setTitleFilter(query);
                    AudioListManager.getInstance().refresh();
                }
                if (trackAdapter != null) trackAdapter.notifyDataSetChanged();
            } else if (folderAdapter != null) {
                // Filtering folders list (when selectedFolder == null)
                if (query == null || query.trim().isEmpty()) {
                    // Reset folder filter
                    folderAdapter.resetFilter(getContext());
                } else {
                    // Filter folder list
                    folderAdapter.filter(getContext(), query);
                }
            }
            // Runs after either branch so the empty view matches the filtered count.
            updateEmptyView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // listen to playback changes
        if (trackAdapter != null) {
            SimpleAudioPlayer.getInstance().addListener(trackAdapter);
        }

        // receive callbacks on search box changes
        if (callbacks != null) {
            callbacks.addQueryListener(this);
        }

        // Ensure the fragment view can receive key events
        if (getView() == null) {
            return;
        }
        // Focus in touch mode lets the root view receive key events, which the key listener below
        // needs in order to see the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        // Set a key listener on the fragment view
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
                // Acts only when the back key is released and passes it to handleBackPress, so an
                // open folder closes instead of the screen being left.
                if ((event.getAction() == android.view.KeyEvent.ACTION_UP) && keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                    return handleBackPress();
                }
                return false; // Allow other keys to be handled normally
            }
        });

        // listen to tab changes
        if (pickerCallbacks != null) {
            pickerCallbacks.addTabListener(this);
        }
    }
}
