/*
 * Runs a full-screen audio picker with two top tabs: online song categories and the device library
 * (tracks, albums, artists, folders). onCreate reads the config from the intent, wires search and
 * the selection, and asks for storage permission; once permission is granted, initialize builds
 * the top tabs, queries artists and albums and loads the categories. Both tabs share one ViewPager
 * whose adapter is swapped on each switch. Search text either filters AudioListManager directly or
 * is sent to registered listeners. Confirming the selection, or a file picked in the system
 * chooser, ends the activity with the selection as its result.
 */
package com.evmera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.audiopicker.ui.AlbumFragment;
import app.audiopicker.ui.AlbumListManager;
import app.audiopicker.ui.AlbumProvider;
import app.audiopicker.ui.ArtistCursor;
import app.audiopicker.ui.ArtistFragment;
import app.audiopicker.ui.ArtistProvider;
import app.audiopicker.ui.AudioFolderFragment;
import app.audiopicker.ui.AudioPickerHost;
import app.audiopicker.ui.AudioPickerMenuIds;
import app.audiopicker.ui.AudioTrackAdapter;
import app.audiopicker.ui.AudioTrackFragment;
import app.audiopicker.ui.LayoutIds;
import app.audiopicker.ui.MediaLibrary;
import app.audiopicker.ui.OnlineAudioFragment;
import app.audiopicker.ui.OnlineSongDataManager;
import app.audiopicker.ui.PickerGlobals;
import app.audiopicker.PlaceholderFragment;
import app.audiopicker.ui.SearchQueryListener;
import app.audiopicker.ui.StringIds;
import app.audiopicker.ui.ViewIds;
import app.audio.list.AudioListManager;
import app.media.model.AudioSelection;
import app.media.model.MediaInfo;
import app.download.SimpleAudioPlayer;
import media.audio.tools.AudioUtils;
import app.ads.AdsController;
import app.media.library.util.PermissionHelper;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import app.util.NetworkUtils;
import app.ui2.FullscreenHelper;

import com.evmera.models.AudioPickerConfig;
import com.evmera.models.SongCategory;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as the host that fragments query for the artist and album providers, the selection and the
 * config, and as the callback target for the online song loader.
 */
public class AudioPickerActivity extends AppCompatActivity implements AudioPickerHost, AudioTrackAdapter.TrackSelectionListener, MediaLibrary, OnlineSongDataManager.Listener {

    /**
     * Created in onCreate but attached to the search view only while it is open (openSearch) and
     * detached again in hideSearchView.
     */
    private View.OnFocusChangeListener focusChangeListener;
    private SearchView.OnQueryTextListener queryTextListener;
    private ImageButton searchButton;
    private SearchView searchView;
    private View mainMenuTabContainer;
    /**
     * Holds the picked MediaInfo items; it is written to the saved state and to the result bundle,
     * and restored from the saved state in onCreate.
     */
    private AudioSelection selectionManager;
    /**
     * Created only in initialize, so getArtists and getAlbums return null until storage permission
     * has been granted.
     */
    private ArtistCursor dataManager;
    private AlbumListManager categoryManager;
    private AudioPickerConfig config;
    /**
     * Starts as an empty list in onCreate and is replaced by whatever OnlineSongDataManager
     * returns; SongCategoryPagerAdapter reads this field directly.
     */
    private List<SongCategory> songCategories;
    /**
     * Maps category keys to localized string ids; a category missing from the map is shown under
     * its raw name.
     */
    private Map<String, Integer> categoryNames = new HashMap<>();
    private View mainLayout;

    /**
     * Guarded by locking on the list itself, so register, unregister and dispatch do not
     * interleave across threads.
     */
    private final List<SearchQueryListener> searchListeners = new ArrayList<>();
    /**
     * Defaults to true and is set false only when permission is missing in onCreate; onDestroy
     * checks it before closing the managers that initialize creates.
     */
    private boolean permissionGranted = true;

    //region Implementation of the Listener interface

    @Override
    public void addQueryListener(SearchQueryListener listener) {
        // A listener that is already registered is ignored, so each one is notified at most once
        // per query.
        synchronized (searchListeners) {
            if (!searchListeners.contains(listener)) {
                searchListeners.add(listener);
            }
        }
    }

    @Override
    public void removeQueryListener(SearchQueryListener listener) {
        // Removing a listener that is not registered does nothing.
        synchronized (searchListeners) {
            if (searchListeners.contains(listener)) {
                searchListeners.remove(listener);
            }
        }
    }

    @Override
    public void addTabListener(TabLayout.OnTabSelectedListener listener) {
        // audioTabs is the inner tab row of the current pager; it is assigned in onCreate.
        audioTabs.addOnTabSelectedListener(listener);
        AppLog.debug("AUDIO_PICK addTabSelectionListener: " + listener.toString());
    }

    @Override
    public void removeTabListener(TabLayout.OnTabSelectedListener listener) {
        audioTabs.removeOnTabSelectedListener(listener);
        AppLog.debug("AUDIO_PICK removeTabSelectionListener: " + listener.toString());
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Acts only while search is open: it closes search, and when isLoading is true it also
        // clears the title filter and sends a null query to listeners; when false it closes search
        // without refreshing.
        if (this.searchView.getVisibility() == View.VISIBLE) {
            hideSearchView(isLoading);
        }
    }

    @Override
    public ArtistProvider getArtists() {
        return dataManager;
    }

    @Override
    public AlbumProvider getAlbums() {
        return categoryManager;
    }

    @Override
    public AudioSelection getPlayer() {
        return selectionManager;
    }

    @Override
    public AudioPickerConfig getConfig() {
        return this.config;
    }

    /**
     * Ends the activity through confirmSelection with the current selection as the result.
     */
    @Override
    public void onAudioConfirmed() {
        confirmSelection();
    }
    //endregion

    //region Activity Standard Components
    private TabLayout audioTabs;
    /**
     * Top-level tabs: position 0 is the online (featured) tab and position 1 is My Music, as added
     * in initialize.
     */
    private TabLayout mainMenuTabs;
    /**
     * Shared by both top tabs; setupPagerAdapter and setupLibraryTabs each replace its adapter.
     */
    private ViewPager viewPager;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater optionsMenuInflater = getMenuInflater();
        optionsMenuInflater.inflate(AudioPickerMenuIds.apick_audiopickermenu, menu);
        menu.findItem(ViewIds.search_audio);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Without an intent there is no config to read, so the activity closes at once.
        if (intent == null) {
            finish();
            return;
        }

        // Find the data pieces in the intent
        config = intent.getParcelableExtra("AudioPickerAudios");
        // A missing extra falls back to a default config, so config is never null after this
        // point.
        if (config == null) {
            config = new AudioPickerConfig();
        }

        // Integer.MIN_VALUE means no theme was given; setTheme has to run before setContentView so
        // the layout is inflated with the chosen theme.
        if (this.config.getThemeRes() != Integer.MIN_VALUE) {
            setTheme(this.config.getThemeRes());
        }
        setContentView(LayoutIds.apick_activity_audio_picker);
        FullscreenHelper.hideSystemUi(this);
        setupMainTabs();
        // With showMyMusic the tab container is shown; otherwise the tool row with a back button
        // is shown instead.
        if (config.isShowMyMusic()) {
            findViewById(ViewIds.audio_picker_mainMenuTabContainer).setVisibility(View.VISIBLE);
        } else {
            findViewById(ViewIds.audio_picker_back_button).setOnClickListener(view -> onBackClicked(view));
            findViewById(ViewIds.audio_picker_mainMenuToolContainer).setVisibility(View.VISIBLE);
        }

        mainLayout = findViewById(ViewIds.audio_picker_main_layout);
        mainMenuTabContainer = findViewById(ViewIds.audio_picker_mainMenuTabContainer);
        ImageButton cancelButton = (ImageButton) findViewById(ViewIds.audio_picker_toolbar_btn_cancel);
        searchButton = (ImageButton) findViewById(ViewIds.audio_picker_toolbar_btn_search);
        searchView = (SearchView) findViewById(ViewIds.audio_search_view);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSearch();
            }
        });

        // On inner tab 0 the text becomes AudioListManager's title filter and the list is
        // refreshed; on any other tab it goes to the registered listeners. Returning false keeps
        // SearchView's default handling.
        queryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                if (audioTabs.getSelectedTabPosition()==0)
                {
                    AudioListManager.getInstance().setTitleFilter(newText);
                    AudioListManager.getInstance().refresh();
                } else {
                    dispatchQueryToListeners(newText);
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        };

        // Losing focus closes search and clears every filter, so a search left without typing ends
        // on its own.
        focusChangeListener = new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean queryTextFocused) {
                if (!queryTextFocused) {
                    hideSearchView(true);
                }
            }
        };

        // Closing clears the global title filter and sends a null query so listeners reset too.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                AudioListManager.getInstance().setTitleFilter(null);
                dispatchQueryToListeners(null);
                return false;
            }
        });

        songCategories = new ArrayList<SongCategory>();
        new ArrayList<>();

        audioTabs = (TabLayout) findViewById(ViewIds.audioTabs);
        mainMenuTabs = findViewById(ViewIds.mainMenuTab);
        viewPager = (ViewPager) findViewById(ViewIds.audioViewPager);
        // In multiple mode each addition rebuilds the options menu, so onPrepareOptionsMenu can
        // bring back the apply item once the selection is no longer empty.
        selectionManager = new AudioSelection();
        selectionManager.setListener(new AudioSelection.SelectionListener() {
            @Override
            public void onAdded(Set<MediaInfo> items) {
                if (getConfig().isMultipleMode()) {
                    supportInvalidateOptionsMenu();
                }
            }

            @Override
            public void onCleared() {
            }

            @Override
            public void onEmptied() {
            }
        });

        // Recreate a previous selection state, if necessary
        if (savedInstanceState != null) {
            // Restores the picked items that onSaveInstanceState stored, for example after a
            // rotation.
            selectionManager.restore(savedInstanceState);
        }

        // Each time the fullscreen flag is cleared the system bars are hidden again, which keeps
        // the picker full screen.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    AppLog.debug("AudioPickerActivity.onSystemUiVisibilityChange, System Bar VISIBLE");
                    FullscreenHelper.hideSystemUi(AudioPickerActivity.this);
                } else {
                    AppLog.debug("AudioPickerActivity.onSystemUiVisibilityChange, System Bar NOT VISIBLE");
                }
            }
        });

        // Ads are prepared only when the event logger's canSend returns false.
        if (!PickerGlobals.getEventLogger().canSend()) {
            AdsController.getInstance().prepareAds(this, 1);
        }
        // Setup waits for storage permission; without it the top tabs are hidden and the request's
        // answer arrives in onRequestPermissionsResult.
        if (PermissionHelper.hasStoragePermissions(this)) {
            AppLog.info("AudioPickerActivity.onStart, Storage permissions have already been granted. Init application!");
            initialize();
        } else {
            mainMenuTabs.setVisibility(View.GONE);
            permissionGranted = false;
            AppLog.info("AudioPickerActivity.onStart, Storage permissions has NOT been granted. Requesting permissions.");
            PermissionHelper.requestStoragePermissions(this, mainLayout, getString(StringIds.app_name));
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Only the storage request is handled here. On success the top tabs are shown and
        // initialize runs; on refusal the screen stays without tabs and permissionGranted stays
        // false.
        if (requestCode == PermissionHelper.REQUEST_STORAGE) {
            if (PermissionHelper.onPermissionsResult(this, mainLayout, requestCode, permissions, grantResults, getString(StringIds.app_name))) {
                mainMenuTabs.setVisibility(View.VISIBLE);
                permissionGranted = true;
                initialize();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        FullscreenHelper.hideSystemUi(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Save current selection state
        selectionManager.save(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the shared player whenever the activity stops, so a preview does not keep
        // playing after leaving.
        SimpleAudioPlayer.getInstance().release();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The managers exist only when initialize ran; the global title filter is cleared so the
        // singleton does not keep this screen's search.
        if (this.permissionGranted) {
            dataManager.close();
            this.categoryManager.closeCursor();
            AudioListManager.getInstance().setTitleFilter(null);
            AudioListManager.getInstance().refresh();
        }

        // Detaching the adapter and the tab listeners stops the pager and tabs from keeping
        // references to this activity's fragments and callbacks.
        if (this.viewPager != null) {
            this.viewPager.setAdapter(null);
        }
        if (this.audioTabs != null) {
            this.audioTabs.clearOnTabSelectedListeners();
            this.audioTabs.setupWithViewPager(null);
        }
        // Clears the loader's callback so the singleton no longer calls into this destroyed
        // activity.
        OnlineSongDataManager.getInstance().setListener(null);
        AdsController.getInstance().destroy();
    }
    //endregion

    //region Private Helper Methods
    private void dispatchQueryToListeners(String query) {
        // Listeners are called while the lock is held, so a listener must not register or
        // unregister during this loop, or the iteration fails.
        synchronized (searchListeners) {
            for (SearchQueryListener listener : searchListeners) {
                listener.onQueryTextChange(query);
            }
        }
    }

    /**
     * Shows the four library pages. Switching inner tabs clears AudioListManager's filters and
     * rebuilds the menu, so the search item's visibility follows the new tab.
     */
    public void setupLibraryTabs() {
        hideProgress();
        if (libraryAdapter == null) {
            libraryAdapter = new LibraryPagerAdapter(getSupportFragmentManager());
        }
        viewPager.setAdapter(libraryAdapter);
        audioTabs.setupWithViewPager(viewPager);

        audioTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                AudioListManager.getInstance().clearFilters();
                AudioListManager.getInstance().refresh();
                invalidateOptionsMenu();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Both adapters are created lazily and reused, so switching top tabs does not build a new
     * adapter each time.
     */
    SongCategoryPagerAdapter categoryAdapter = null;
    LibraryPagerAdapter libraryAdapter = null;

    public void setupPagerAdapter() {
        // When offline a single placeholder page is shown, even if categories are already cached.
        if (!NetworkUtils.isOnline(this)) {
            viewPager.setAdapter(new PlaceholderPagerAdapter(getSupportFragmentManager()));
            audioTabs.setupWithViewPager(viewPager);
            return;

        }
        // A null category list from the loader leaves the pager as it is.
        if (songCategories == null) return;

        if (categoryAdapter == null) {
            categoryAdapter = new SongCategoryPagerAdapter(getSupportFragmentManager());
        }
        viewPager.setAdapter(categoryAdapter);
        audioTabs.setupWithViewPager(viewPager);
    }

    /**
     * Handles acknowledgement of this form.
     */
    private void confirmSelection() {
        // Build the resulting intent
        Intent data = new Intent();
        // The whole selection goes into the result under "AudioSelection"; the first item's URI
        // also becomes the intent data, for callers that read only one file.
        Bundle bundle = new Bundle();
        selectionManager.save(bundle);
        data.putExtra("AudioSelection", bundle);

        if (!selectionManager.isEmpty()) {
            data.setData(selectionManager.first().getUri());
        }

        // Keep track of this by setting the activity result
        if (getParent() == null) {
            setResult(RESULT_OK, data);
        } else {
            getParent().setResult(RESULT_OK, data);
        }

        finish();
    }


    /**
     * Uses cached categories when present. When none are cached and the device is offline it
     * switches to My Music; when online it shows the progress bar and starts a load whose outcome
     * arrives in onLoaded or onLoadFailed.
     */
    public void loadCategories() {
        songCategories = OnlineSongDataManager.getInstance().getSongCategories();
        if (songCategories == null || songCategories.isEmpty()) {
            if (!NetworkUtils.isOnline(this)) {
                // Selecting tab 1 fires the top tab listener, which builds the library pages, so
                // this must run after initialize has added that listener.
                mainMenuTabs.getTabAt(1).select();
            }
            else {
                showProgressBar();
                OnlineSongDataManager.getInstance().setListener(this);
                OnlineSongDataManager.getInstance().loadSongDb(getApplicationContext());
            }
        } else {
            hideProgress();
            setupPagerAdapter();
            AppLog.debug("AudioPickerActivity.getAllCategories, read data from Cache");
        }
    }

    private void hideProgress() {
        ProgressBar progressBar = ((ProgressBar)findViewById(ViewIds.online_audio_loading_progress));
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Listeners are removed before the query is cleared, so setQuery("") does not trigger
     * onQueryTextChange. With refreshTabs the filters are cleared and listeners get a null query.
     */
    private void hideSearchView(boolean refreshTabs) {
        searchView.setOnQueryTextFocusChangeListener(null);
        searchView.setOnQueryTextListener(null);
        searchView.setQuery("", false);

        mainMenuTabContainer.setVisibility(View.VISIBLE);
        audioTabs.setVisibility(View.VISIBLE);
        searchButton.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.GONE);
        if (refreshTabs) {
            AudioListManager.getInstance().setTitleFilter(null);
            AudioListManager.getInstance().refresh();
            dispatchQueryToListeners(null);
        }
    }

    /**
     * Tab order matters: the featured tab is added first (position 0) and My Music second
     * (position 1), and the position checks here and in loadCategories depend on that. The
     * listener is attached after the tabs are added, so selecting the first tab automatically does
     * not call it; loadCategories sets up the first pager instead.
     */
    private void initialize() {
        if (PickerGlobals.getMediaStore() != null) {
            PickerGlobals.getMediaStore().initialize(this);
        }
        TabLayout.Tab tmp = mainMenuTabs.newTab();
        tmp.setText(getString(StringIds.apick_myMusic));
        tmp.view.setId(ViewIds.apick_audio_picker_main_tab_my_music);

        TabLayout.Tab tabFeaturedTag = mainMenuTabs.newTab();
        tabFeaturedTag.setText(getString(StringIds.apick_featured));
        mainMenuTabs.addTab(tabFeaturedTag);
        mainMenuTabs.addTab(tmp);
        mainMenuTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                AppLog.debug("AudioPickerActivity.onTabSelected: " + tab.getPosition());
                // Returning to the featured tab closes search, clearing filters, and shows the
                // category or placeholder pages; the library tab shows the search button again.
                if (tab.getPosition() == 0) {
                    hideSearchView(true);
                    setupPagerAdapter();
                } else {
                    searchButton.setVisibility(View.VISIBLE);
                    setupLibraryTabs();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Created here so that onDestroy can close them; both start querying right away with this
        // activity as context.
        dataManager = new ArtistCursor();
        categoryManager = new AlbumListManager();
        dataManager.query(this);
        categoryManager.refresh(this);
        loadCategories();
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void openSearch() {
        mainMenuTabContainer.setVisibility(View.GONE);
        audioTabs.setVisibility(View.GONE);
        searchButton.setVisibility(View.GONE);

        searchView.setVisibility(View.VISIBLE);
        searchView.setOnQueryTextFocusChangeListener(focusChangeListener);
        searchView.setOnQueryTextListener(queryTextListener);
        searchView.onActionViewExpanded();
        showKeyboard();
    }

    private void showKeyboard() {
        // Posted so focus and the keyboard are requested after the search view has become visible;
        // any error is recorded instead of being thrown.
        searchView.post(new Runnable() {
            public void run() {
                try {
                    searchView.setFocusableInTouchMode(true);
                    searchView.setFocusable(true);
                    searchView.requestFocus();
                    InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMgr.showSoftInput(searchView, InputMethodManager.SHOW_IMPLICIT);
                } catch (Throwable e) {
                    CrashlyticsWrapper.recordException(e);
                }
            }
        });
    }

    /**
     * Fills only the category name map used by getPageTitle; it adds no tabs.
     */
    private void setupMainTabs() {
        categoryNames.put("Dance", StringIds.apick_category_dance);
        categoryNames.put("Playful", StringIds.apick_category_playful);
        categoryNames.put("Rock", StringIds.apick_category_rock);
        categoryNames.put("Romantic", StringIds.apick_category_romantic);
    }

    private void showProgressBar() {
        ProgressBar progressBar = ((ProgressBar)findViewById(ViewIds.online_audio_loading_progress));
        progressBar.setVisibility(View.VISIBLE);
    }

    //region OnlineSongDataManager.Listener methods
    @Override
    public void onLoaded() {
        // May be called off the main thread, so the list is read here and the pager work is posted
        // to the UI thread.
        songCategories = OnlineSongDataManager.getInstance().getSongCategories();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppLog.debug("AudioPickerActivity.onDataReadSuccess");
                hideProgress();
                setupPagerAdapter();
            }
        });
    }

    @Override
        public void onLoadFailed() {
        // On failure the progress bar is hidden and a toast is shown; the pager is left unchanged.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                AppLog.warn("AudioPickerActivity.onDataReadFailed");
                Toast.makeText(com.evmera.AudioPickerActivity.this, "Cannot get online songs!", Toast.LENGTH_SHORT).show();
            }
        });
    }
    //endregion

    // Handles the audio file picked through the system chooser
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent)
    {
        // Request code 101 matches the chooser started from the gallery menu item. The URI is
        // first looked up in AudioListManager; if that fails,
        // AudioUtils.createTempAudioFileFromUri is tried with the external cache directory. A
        // result is added and confirmed, which ends the activity; if neither works, the URI text
        // is recorded as an exception.
        if(resultIntent != null && resultIntent.getData() != null)
        {
            if( requestCode == 101) {

                MediaInfo mediaInfo = AudioListManager.getInstance().getMediaInfoByUri(resultIntent.getData(), getApplicationContext());
                if( mediaInfo == null ) {
                    final File audioCacheDir = getApplicationContext().getExternalCacheDir();
                    mediaInfo = AudioUtils.createTempAudioFileFromUri(resultIntent.getData(), audioCacheDir);
                }

                if (mediaInfo != null) {
                    selectionManager.add(mediaInfo);
                    confirmSelection();
                }
                else {
                    CrashlyticsWrapper.recordException(new NullPointerException(resultIntent.getData().toString()));
                }
            }
        }

        // The superclass is called for every result so fragments can still get their own results.
        super.onActivityResult(requestCode,resultCode,resultIntent);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Apply confirms the selection and home closes the screen; the gallery item opens a system
        // chooser for openable audio, answered in onActivityResult with code 101.
        if (item.getItemId() == ViewIds.option_apply_action) {
            confirmSelection();
        } else if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == ViewIds.search_gallery) {
            Intent getAudio = new Intent();
            getAudio.setType("audio/*");
            getAudio.setAction(Intent.ACTION_GET_CONTENT);
            getAudio.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(getAudio, getString(StringIds.MUSIC_PICKER_TITLE)), 101);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Called after each menu rebuild: apply is hidden while nothing is selected, and search is
        // hidden unless inner tab 0 is showing.
        if (this.selectionManager.isEmpty()) {
            menu.removeItem(ViewIds.option_apply_action);
        }

        if (this.audioTabs.getSelectedTabPosition() != 0) {
            menu.removeItem(ViewIds.search_audio);
        }
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Regaining window focus, for example after a dialog or the chooser closes, hides the
        // system bars again.
        super.onWindowFocusChanged(hasFocus);
        FullscreenHelper.hideSystemUi(this);
    }

    //endregion

    //region Fragment Pager Adapters
    public class SongCategoryPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * The value 1 matches FragmentStatePagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
         * so only the visible page is resumed; the lint check is suppressed because a literal is
         * passed.
         */
        @SuppressLint("WrongConstant")
        public SongCategoryPagerAdapter(FragmentManager fm) {
            super(fm, 1);
        }

        @Override
        public int getCount() {
            // The count follows songCategories as it stands at the time of each call, one page per
            // category.
            return songCategories.size();
        }

        @Override
        public Fragment getItem(int position) {
            SongCategory category = songCategories.get(position);
            // Each page is a new OnlineAudioFragment for that category's name and the shared
            // config.
            return OnlineAudioFragment.newInstance(category.getCategory(), config);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            SongCategory category = songCategories.get(position);
            // For example "Rock" shows its localized string, while a category such as "Jazz" that
            // is not in the map shows "Jazz" as it is.
            Integer title = categoryNames.get(category.getCategory());
            return title != null ? getString(title) : category.getCategory();
        }


    }

    /**
     * Shown offline: exactly one untitled placeholder page.
     */
    public class PlaceholderPagerAdapter extends FragmentStatePagerAdapter {
        @SuppressLint("WrongConstant")
        public PlaceholderPagerAdapter(FragmentManager fm) {
            super(fm, 1);
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public Fragment getItem(int position) {
            return new PlaceholderFragment();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;

        }


    }

    /**
     * Fixed order of four pages: tracks, albums, artists, folders. Search and the menu treat
     * position 0 (tracks) as the one filtered through AudioListManager.
     */
    public class LibraryPagerAdapter extends FragmentStatePagerAdapter {

        @SuppressLint("WrongConstant")
        public LibraryPagerAdapter(FragmentManager fm) {
            super(fm, 1);
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new AudioTrackFragment();

            } else if (position == 1) {
                return new AlbumFragment();

            } else if (position == 2) {
                return new ArtistFragment();

            } else if (position == 3) {
                return new AudioFolderFragment();

            } else {
                // Never reached while getCount returns 4, since the pager asks only for positions
                // 0 to 3.
                return null;

            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return getString(StringIds.apick_Track);
            } else if (position == 1) {
                return getString(StringIds.ALBUM);
            } else if (position == 2) {
                return getString(StringIds.ARTIST);
            } else if (position == 3) {
                return getString(StringIds.apick_Folder);
            } else {
                // Likewise only for positions outside the four pages.
                return "";
            }
        }


    }
    //endregion
}
