/*
 * Hosts the artist tab, switching one RecyclerView between the host's artist list and the songs of
 * a chosen artist. selectedArtistId above zero marks song mode, filtered through the shared
 * AudioListManager; otherwise the ArtistAdapter shows the host's ArtistProvider. Artist taps go
 * through onArtistSelected to showArtistSongs, and a back key on the focused view returns to the
 * artist list. Search text from the host filters whichever list is showing, and player, query and
 * tab listeners are attached in onResume and detached in onPause.
 */
package app.audiopicker.ui;

import android.os.Bundle;
import android.view.KeyEvent;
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

public class ArtistFragment extends Fragment implements ArtistAdapter.ArtistSelectListener, TabLayout.OnTabSelectedListener, SearchQueryListener
{

    public View rootView;
    public TextView emptyView;
    /**
     * Above zero while an artist's songs are shown; handleBack sets it to -1. It starts at 0,
     * which counts as artist-list mode.
     */
    public int selectedArtistId;
    public ArtistAdapter artistAdapter = null;
    public AudioTrackAdapter songAdapter = null;
    public MediaLibrary activityHost = null;
    public ArtistProvider artistSource = null;
    public AudioPickerHost fragmentRegistry = null;

    /**
     * Uses the song adapter's count in song mode and the artist adapter's count otherwise; a
     * missing adapter counts as zero and shows the empty label.
     */
    public final void updateEmptyView()
    {
        int count=0;

        if(selectedArtistId > 0)
        {
            if(this.songAdapter != null)
                count=this.songAdapter.getItemCount();
        }
        else
        {
            if(this.artistAdapter != null)
                count=this.artistAdapter.getItemCount();
        }

        if(count == 0)
            this.emptyView.setVisibility(View.VISIBLE);
        else
            this.emptyView.setVisibility(View.GONE);

    }


    /**
     * Requires rootView and a non-null activityHost, so it is first called from onActivityCreated
     * after the host is set. The artist adapter is created once and reattached on later calls, and
     * the empty label shows at once when the provider has no artists.
     */
    public final void setupRecycler()
    {
        RecyclerView recyclerView = rootView.findViewById(ViewIds.audio_artist_recylerview);
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        this.artistSource =  this.activityHost.getArtists();
        if(this.artistSource.getCount()==0)
            emptyView.setVisibility(View.VISIBLE);

        if(artistAdapter==null )
            artistAdapter = new ArtistAdapter(this.artistSource);
        artistAdapter.setListener(this);
        recyclerView.setAdapter(artistAdapter);

        // Two-column grid on large screens, a single column otherwise.
        if(getResources().getBoolean(BoolIds.is_large_screen)){
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        }
        else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }

    }



    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if(isDetached())
          return;

        // artist tab position
        if(tab.getPosition()== 2) {
            // Selecting the artist tab reattaches the artist adapter and leaves selectedArtistId
            // and the list filters unchanged.
            setupRecycler();
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Consumes back only in song mode: stops playback, clears and reloads the shared list, shows
     * the artists again and resets the mode to -1. Returns false in artist mode so the activity
     * handles the press.
     */
    public boolean handleBack() {
        if(selectedArtistId>0){
            if(songAdapter !=null)
                songAdapter.stopPlayback();
            AudioListManager.getInstance().clearFilters();
            AudioListManager.getInstance().refresh();
            setupRecycler();
            selectedArtistId = -1;
            return true;
        }
        return false;
    }

    @Override
    public void onArtistSelected(int artistId) {

        // Afterward the host's loading flag is cleared and the artist provider refreshed; the host
        // can be null after onDetach, hence its check.
        showArtistSongs(artistId);

        if(this.activityHost != null) {
            this.activityHost.setLoading(false);
        }
        if(this.artistSource != null)
            this.artistSource.refresh(getContext());
    }

    public final void showArtistSongs(int artistId)
    {
        // create a track adapter
        selectedArtistId = artistId;
        // The filter is stored on the AudioListManager singleton and applied by refresh; it stays
        // until handleBack clears it.
        AudioListManager.getInstance().setArtistFilter(String.valueOf(artistId));
        AudioListManager.getInstance().refresh();
        RecyclerView recyclerView = rootView.findViewById(ViewIds.audio_artist_recylerview);
        if(songAdapter==null) {
            // The player listener is added here only on creation, and again in each onResume.
            songAdapter = new AudioTrackAdapter(getActivity(), this.fragmentRegistry);
            SimpleAudioPlayer.getInstance().addListener(songAdapter);
        }
        // Playback is stopped before the adapter is shown for the new artist.
        songAdapter.stopPlayback();
        // The activity must implement TrackSelectionListener or this cast throws
        // ClassCastException.
        songAdapter.setSelectionListener((AudioTrackAdapter.TrackSelectionListener) getActivity());
        recyclerView.setAdapter(songAdapter);
        if(getResources().getBoolean(BoolIds.is_large_screen)){
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        }
        else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // The casts require the activity to implement MediaLibrary and AudioPickerHost;
        // activityHost must be set before setupRecycler reads it, while fragmentRegistry is not
        // used there.
        this.activityHost = (MediaLibrary) getActivity();
        setupRecycler();
        this.fragmentRegistry = (AudioPickerHost) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        rootView = inflater.inflate(LayoutIds.apick_fragment_audio_artist, container, false);
        this.emptyView = rootView.findViewById(ViewIds.noItem);
        return rootView;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // A null host makes later query and loading calls skip it through their null checks.
        this.activityHost = null;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Undoes the registrations made in onResume.
        if(this.songAdapter != null)
            SimpleAudioPlayer.getInstance().removeListener(this.songAdapter);
        if( this.activityHost != null)
            this.activityHost.removeQueryListener(this);
        if(this.fragmentRegistry != null)
            this.fragmentRegistry.removeTabListener(this);

    }

    @Override
    public void onQueryTextChange(String newText)
    {
        // Ignored while the fragment is being removed or is detached.
        if(isRemoving() || isDetached())
            return;
        if( selectedArtistId > 0)
        {
            // Blank text clears the title filter; any other text filters songs by title.
            if(newText == null || newText.trim().isEmpty()){
                // The artist filter is set again after clearFilters so the song list stays limited
                // to the chosen artist.
                AudioListManager.getInstance().clearFilters();
                AudioListManager.getInstance().setArtistFilter(String.valueOf(selectedArtistId));
                AudioListManager.getInstance().refresh();
            }
            else{
                // The title filter is set without clearing the artist filter first.
                AudioListManager.getInstance().setTitleFilter(newText);
                AudioListManager.getInstance().refresh();
            }

            if(this.songAdapter != null)
                this.songAdapter.notifyDataSetChanged();

        }
        else
        {
            // Blank text restores the provider's unfiltered list and other text loads matching
            // artists; the adapter reads the provider directly, so it is notified afterward.
            if(this.artistSource != null)
            {
                if(newText == null || newText.trim().isEmpty()) {
                    this.artistSource.refresh(getContext());
                }
                else {
                    this.artistSource.loadArtists(getContext(), newText);
                }

                RecyclerView.Adapter adapter = this.artistAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }

        // Recomputed after either branch so the empty label follows the filtered count.
        updateEmptyView();

    }

    @Override
    public void onResume()
    {
        super.onResume();
        if(this.songAdapter != null)
            SimpleAudioPlayer.getInstance().addListener(songAdapter);
        if(this.activityHost != null)
            this.activityHost.addQueryListener(this);

        if(getView()==null)
        {
            return;
        }
        // Focus is needed for the view's key listener to receive the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener( new View.OnKeyListener(){
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event ) {
                // Only key up calls handleBack; key down returns false, and so does key up when
                // handleBack declines, letting normal back handling run.
                if( keyCode == KeyEvent.KEYCODE_BACK ) {
                    if(event.getAction()==KeyEvent.ACTION_UP)
                        return handleBack();
                }
                return false;
            }
        });

        if(this.fragmentRegistry != null)
            this.fragmentRegistry.addTabListener(this);
    }
}
