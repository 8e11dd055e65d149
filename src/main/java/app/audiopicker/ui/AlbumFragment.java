/*
 * Hosts the album tab of the audio picker, switching one RecyclerView between an album list and
 * the songs of a chosen album. selectedAlbumId is the mode flag: above zero means the song list
 * filtered through the shared AudioListManager, otherwise the album list backed by the host's
 * AlbumProvider. Album taps route through onAlbumSelected to showAlbumSongs, and a back press or
 * selecting the album tab returns to the album list. Search text from the host is applied to
 * whichever list is showing, and player, query and tab listeners are registered in onResume and
 * removed in onPause, so those events arrive only while the fragment is resumed.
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
import app.util.AppLog;

import com.google.android.material.tabs.TabLayout;

public class AlbumFragment extends Fragment implements AlbumAdapter.AlbumSelectListener, TabLayout.OnTabSelectedListener, SearchQueryListener
{

    public View rootView;
    public TextView emptyView;
    /**
     * Greater than zero while an album's songs are shown; handleBack and onTabSelected set it to
     * -1 for the album list. It starts at 0, which also counts as album-list mode.
     */
    public int selectedAlbumId;
    public AlbumAdapter albumAdapter = null;
    /**
     * Created on the first album selection and then reused; it is registered with the shared
     * player when created and again on every resume.
     */
    public AudioTrackAdapter songAdapter = null;
    public AlbumProvider albumSource = null;
    public MediaLibrary activityHost = null;
    public AudioPickerHost fragmentRegistry = null;

    /**
     * Counts whichever adapter matches the current mode and shows the empty label only when that
     * count is zero; a missing adapter counts as zero, so the label shows.
     */
    public final void updateEmptyView()
    {
        int count=0;

        if (selectedAlbumId > 0)
        {
            if (this.songAdapter != null)
                count = this.songAdapter.getItemCount();
        }
        else
        {
            if (this.albumAdapter != null)
                count = this.albumAdapter.getItemCount();
        }

        if (count == 0)
            this.emptyView.setVisibility(View.VISIBLE);
        else
            this.emptyView.setVisibility(View.GONE);
    }


    /**
     * Points the RecyclerView back at the album list. It needs rootView from onCreateView and a
     * non-null activityHost, so it first runs from onActivityCreated after the host is set. The
     * album adapter is built once and reattached on later calls.
     */
    public final void setupRecycler()
    {
        RecyclerView recyclerView = rootView.findViewById(ViewIds.audio_album_recyclerview);
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        this.albumSource = this.activityHost.getAlbums();
        if(this.albumSource.getCount() == 0)
            emptyView.setVisibility(View.VISIBLE);

        if(albumAdapter==null )
            albumAdapter = new AlbumAdapter(this.albumSource);

        albumAdapter.setListener(this);
        recyclerView.setAdapter(albumAdapter);

        // Large screens get a two-column grid, other screens a single-column list.
        if(getResources().getBoolean(BoolIds.is_large_screen)){
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        }
        else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }

    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        if (isDetached())
            return;

        // album tab position
        if(tab.getPosition()== 1) {
            // Selecting the album tab always returns to the album list; the AudioListManager
            // filters are left as they are.
            setupRecycler();
            selectedAlbumId = -1;
            updateEmptyView();
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Returns true when the back press is consumed by leaving an album's song list: playback
     * stops, the shared list's filters are cleared and reloaded, and the album list is shown
     * again. In album-list mode it returns false so the press reaches the activity.
     */
    public boolean handleBack() {
        if(selectedAlbumId>0){
            if(songAdapter !=null)
                songAdapter.stopPlayback();
            AudioListManager.getInstance().clearFilters();
            AudioListManager.getInstance().refresh();
            setupRecycler();
            selectedAlbumId = -1;
            updateEmptyView();
            return true;
        }
        return false;
    }

    public final void showAlbumSongs(int albumId)
    {
        this.selectedAlbumId = albumId;
        // The filter is kept on the AudioListManager singleton and applied by refresh; it stays in
        // force until handleBack clears it.
        AudioListManager.getInstance().setAlbumFilter(String.valueOf(albumId));
        AudioListManager.getInstance().refresh();

        RecyclerView recyclerView = rootView.findViewById(ViewIds.audio_album_recyclerview);
        if(songAdapter==null ) {
            // The player listener is added here only when the adapter is created; later
            // registrations happen in onResume.
            songAdapter = new AudioTrackAdapter(getActivity(), this.fragmentRegistry);
            SimpleAudioPlayer.getInstance().addListener(songAdapter);
        }
        // The host activity must implement TrackSelectionListener, or this cast throws
        // ClassCastException.
        songAdapter.setSelectionListener((AudioTrackAdapter.TrackSelectionListener)getActivity());
        recyclerView.setAdapter(songAdapter);
        if(getResources().getBoolean(BoolIds.is_large_screen)){
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        }
        else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }

    }

    @Override
    public void onAlbumSelected(int albumId) {
       showAlbumSongs(albumId);

       // The host can be null after onDetach, hence the check before turning its loading indicator
       // off.
       if(this.activityHost != null) {
           this.activityHost.setLoading(false);
       }


        if (this.albumSource != null)
            this.albumSource.refresh(getContext());

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        AppLog.debug("AudioAlbumFragment.onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        // Both casts throw ClassCastException unless the activity implements AudioPickerHost and
        // MediaLibrary; they must come before setupRecycler, which reads activityHost.
        this.fragmentRegistry = (AudioPickerHost) getActivity();
        this.activityHost = (MediaLibrary) getActivity();
        setupRecycler();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        rootView = inflater.inflate(LayoutIds.apick_fragment_audio_album, container, false);
        this.emptyView = rootView.findViewById(ViewIds.noItem);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Reloads the album provider once the view is gone; the adapter and provider objects are
        // kept for the next view.
        if (this.albumSource != null)
            this.albumSource.refresh(getContext());

    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Cleared so the null checks in later callbacks skip the host.
        this.activityHost = null;

    }

    @Override
    public void onPause()
    {
        AppLog.debug("AudioAlbumFragment.onPause");
        super.onPause();
        // Pairs with onResume: the song adapter, query listener and tab listener are detached here
        // and attached again on resume.
        if(this.songAdapter != null)
            SimpleAudioPlayer.getInstance().removeListener(this.songAdapter);

            if (this.activityHost != null)
        {
            this.activityHost.removeQueryListener(this);
        }

        if(this.fragmentRegistry != null)
            this.fragmentRegistry.removeTabListener(this);
    }

    @Override
    public void onQueryTextChange(String newText) {

        // Search text that arrives while the fragment is being removed or after it is detached is
        // ignored.
        if(isRemoving() || isDetached())
            return;

        if( this.selectedAlbumId > 0)
        {
            // Blank text clears the title filter but keeps the album filter; any other text filters songs by title.
            if(newText == null || newText.trim().isEmpty()){
                // The album filter is set again after clearFilters so the song list stays limited
                // to the open album.
                AudioListManager.getInstance().clearFilters();
                AudioListManager.getInstance().setAlbumFilter(String.valueOf(this.selectedAlbumId));
                AudioListManager.getInstance().refresh();
            }
            else{
                AudioListManager.getInstance().setTitleFilter(newText);
                AudioListManager.getInstance().refresh();
            }

            RecyclerView.Adapter adapter = this.songAdapter;
            if(adapter != null )
            {
                adapter.notifyDataSetChanged();
            }
        }
        else
        {

            // In album mode, blank text reloads the provider's full list and other text loads
            // albums matching it; the adapter reads the provider directly, so it is notified
            // afterward.
            if(this.albumSource != null)
            {
                if(newText == null || newText.trim().isEmpty()) {
                    this.albumSource.refresh(getContext());
                }
                else {
                    this.albumSource.loadAlbums(getContext(), newText);
                }

                RecyclerView.Adapter adapter = this.albumAdapter;
                if(adapter != null )
                {
                    adapter.notifyDataSetChanged();
                }
            }
        }

        // Runs after both branches so the empty label follows the filtered result, e.g. a search
        // matching no albums gives a count of 0 and shows it.
        updateEmptyView();

    }

    @Override
    public void onResume()
    {
        AppLog.debug("AudioAlbumFragment.onResume");
        super.onResume();

        // Re-registers the listeners that onPause removed.
        if (this.songAdapter != null)
            SimpleAudioPlayer.getInstance().addListener(songAdapter);

        if(this.activityHost != null)
            this.activityHost.addQueryListener(this);

        if(getView()==null)
        {
            return;
        }
        // The root view must be focusable and focused to receive key events through its
        // OnKeyListener.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener( new View.OnKeyListener(){
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event ) {
                // Back is acted on only at key up; the down event returns false. When handleBack
                // returns false the press is not consumed and normal back handling runs.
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
