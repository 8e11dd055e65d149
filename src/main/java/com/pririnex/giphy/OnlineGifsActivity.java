/*
 * Shows a three-column grid of Giphy stickers that pages in as the user scrolls, with a search box
 * that switches the grid to search results. The first default page loads only once storage
 * permission is held, either straight from onCreate or from onRequestPermissionsResult. Each load
 * goes through OnlineGifsActivityViewModel, whose LiveData it observes: an offset of 0 sets up or
 * replaces the grid, while higher offsets append 25-item pages. The keyword field decides which
 * mode the scroll listener pages in, and the close button clears it and puts back the saved first
 * default page.
 */
package com.pririnex.giphy;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ConfigurationManager;
import app.ids.LayoutIds;
import app.ids.StickerInjectorHolder;
import app.ids.StringResourceIds;
import app.ids.ViewIds;
import app.permission.StoragePermissionHelper;
import app.resources2.BoolRes;
import app.support.SupportConfig;
import app.util.AppLog;

import com.android.volley.RequestQueue;

import java.util.ArrayList;
import java.util.List;

public class OnlineGifsActivity extends AppCompatActivity {

    public static final int popularkeywordsListSize = 20;
    private OnlineGifsAdapter onlineGifsAdapter = null;
    private RecyclerView giphyRecyclerView;
    private LinearLayoutManager linearLayoutManager;
    private View onlineGifsLinearLayout;
    private ProgressBar progressBar;
    /**
     * Page counters for the default and search modes; the scroll listener multiplies them by 25 to
     * get the request offset.
     */
    private int pageTrends = 0;
    private int pageSearchs = 0;
    private int offset;
    private SearchView searchView;
    private ImageButton giphySearchCloseButton;
    private List<Gifs> trendStickersDefault;
    /**
     * Kept from the default load at offset 0 so the close button can put that page back after a
     * search.
     */
    private List<Gifs> firstPageGifs;
    private List<Gifs> downloadedGifs;

    /**
     * Empty means default mode; any other value makes scrolling fetch further search pages for
     * that term.
     */
    private String keyword = "";
    public SupportConfig appConfig;
    private RequestQueue requestQueue;
    private OnlineGifsActivityViewModel onlineGifsActivityViewModel;

    private View mainLayout;


    /**
     * Called with 0 for a new query and with pageSearchs*25 from the scroll listener; the view
     * model holds whatever LiveData this request produced, and this observer is added to it.
     */
    private void getSearchedGifs(final int offset) {
        onlineGifsActivityViewModel.initSearch(this, keyword, offset);
        onlineGifsActivityViewModel.getOnlineGifs().observe(this, new Observer<List<Gifs>>() {
            @Override
            public void onChanged(List<Gifs> gifs) {
                if (offset == 0) {
                    // A search can answer before the first trending page has created the adapter.
                    if (onlineGifsAdapter == null) {
                        initRecyclerView();
                    }
                    onlineGifsAdapter.replaceItemsForSearch(gifs);
                }
                else {
                    // Example: second search page, pageSearchs 1 and offset 25: the list goes to
                    // the adapter, items from position 25 on are reported as inserted, and the
                    // grid scrolls to position 25.
                    onlineGifsAdapter.setGifsList(gifs);
                    // The page's own size: the last page of a search can hold fewer than 25.
                    onlineGifsAdapter.notifyItemRangeInserted(offset, gifs.size());
                    giphyRecyclerView.scrollToPosition(offset);

                }
            }
        });
    }

    private void initBackButton() {
        findViewById(ViewIds.giphy_back_button).setOnClickListener(this::onBackButtonClick);
    }

    /**
     * Finds the grid, creates the adapter only if none exists yet, sets the layout manager and
     * adds the paging listener; it runs on the first default page, or from getSearchedGifs if a
     * search answers first.
     */
    private void initRecyclerView() {
        giphyRecyclerView = findViewById(ViewIds.giphy_recycler_view);
        if (onlineGifsAdapter == null) {
            onlineGifsAdapter = new OnlineGifsAdapter(this);
            giphyRecyclerView.setAdapter(onlineGifsAdapter);
        }
        // Both branches set the same three-column GridLayoutManager, kept in linearLayoutManager,
        // which the scroll listener is built on.
        if (this.getResources().getBoolean(BoolRes.is_large_screen)) {
            linearLayoutManager = new GridLayoutManager(this.getApplicationContext(), 3);
            giphyRecyclerView.setLayoutManager(linearLayoutManager);
        }
        else {
            linearLayoutManager = new GridLayoutManager(this.getApplicationContext(), 3);
            giphyRecyclerView.setLayoutManager(linearLayoutManager);
        }

        giphyRecyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            public void loadMoreItems() {
                // Checked before the mode, so once pageTrends reaches 19 (offset 475) neither
                // default nor search pages load further; the close button resets it to 0.
                if (pageTrends == 19) {
                    return;
                }
                // The counter goes up before the request, so the first scroll after a new query
                // asks for offset 25.
                if (!keyword.isEmpty()) {
                    pageSearchs++;
                    getSearchedGifs(pageSearchs*25);
                }
                else {
                    pageTrends++;
                    getGifsDefault(pageTrends*25);

                }
            }
        });
    }
    private void onBackButtonClick(View view) {
        finish();
    }

    /**
     * Loads one page of the default feed; called with 0 once permission is held and with
     * pageTrends*25 while scrolling.
     */
    public void getGifsDefault(final int offset) {
        // The API key is whatever getAppName returns for the attachment provider; init stores it,
        // and initSearch reuses that stored key, so a search only has a key after this has run
        // once.
        String apiKey = appConfig.getAttachmentProvider().getAppName();

        onlineGifsActivityViewModel.init(this, apiKey, offset);
        onlineGifsActivityViewModel.getOnlineGifs().observe(this, new Observer<List<Gifs>>() {
            @Override
            public void onChanged(List<Gifs> gifs) {
                // Any answer hides the spinner that onCreate made visible.
                progressBar.setVisibility(View.GONE);
                trendStickersDefault = gifs;
                // Only the offset-0 page is saved for restoring after a search and sets up the
                // grid; later pages rely on the adapter already existing.
                if (offset == 0) {
                    firstPageGifs = trendStickersDefault;
                    initRecyclerView();
                }
                onlineGifsAdapter.setGifsList(trendStickersDefault);
                // Example: pageTrends 2 gives offset 50, so the new items are reported as inserted
                // from position 50 and the grid scrolls there.
                onlineGifsAdapter.notifyItemRangeInserted(offset, gifs.size());
                giphyRecyclerView.scrollToPosition(offset);
            }


        });
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.spick_activity_online_gifs);
        // appConfig is read by getGifsDefault and is not assigned anywhere in this class, so this
        // call has to come before the first load below.
        StickerInjectorHolder.getInjector().injectGifsMembers(this);

        progressBar = (ProgressBar) findViewById(ViewIds.giphy_progress_bar);
        searchView = (SearchView) findViewById(ViewIds.search_gifs);
        giphySearchCloseButton = (ImageButton) findViewById(ViewIds.search_close);
        progressBar.setVisibility(View.VISIBLE);
        trendStickersDefault = new ArrayList<Gifs>();
        firstPageGifs = new ArrayList<Gifs>();
        downloadedGifs = new ArrayList<Gifs>();
        // ViewModelProviders returns the same view model for this activity across configuration
        // changes.
        onlineGifsActivityViewModel = ViewModelProviders.of(this).get(OnlineGifsActivityViewModel.class);
        mainLayout = findViewById(ViewIds.online_gif_main_layout);

        // Without storage permission nothing loads here; the first page then waits for
        // onRequestPermissionsResult.
        if (StoragePermissionHelper.hasStoragePermission(this)) {
            AppLog.info("OnlineGifsActivity.onCreate, Storage permissions have already been granted. Init application!");
            getGifsDefault(0);
        } else {
            AppLog.info("OnlineGifsActivity.onStart, Storage permissions has NOT been granted. Requesting permissions.");
            StoragePermissionHelper.requestStoragePermission(this, mainLayout, getString(app.ids.StringResourceIds.app_name));
        }

        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(getString(StringResourceIds.SEARCH_GIFS_TEXT));
        // Hide the built-in close button of the SearchView; a custom one is used instead
        int closeButtonId = getResources().getIdentifier("android:id/search_close_btn", null, null);
        ImageView closeButtonImage = (ImageView) searchView.findViewById(closeButtonId);
        closeButtonImage.setLayoutParams(new LinearLayout.LayoutParams(0,0));
        closeButtonImage.setVisibility(View.GONE);
        giphySearchCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);

                // Hides the keyboard before the grid is reset.
                inputManager.hideSoftInputFromWindow(searchView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Resets both page counters and the keyword so the next scroll pages trending from
                // the start. The adapter is null until the first page has arrived.
                pageSearchs = 0;
                pageTrends = 0;
                keyword = "";
                searchView.setQuery("", false);
                if (onlineGifsAdapter != null) {
                    onlineGifsAdapter.replaceItemsForSearch(firstPageGifs);

                }

            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Offset 0 makes the search result replace the grid instead of appending, and the
                // new query pages on from its own first page.
                keyword = query;
                pageSearchs = 0;
                getSearchedGifs(0);
                // Returning false lets the SearchView also run its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Typing alone starts no request; only submitting the query searches.
                return false;
            }
        });

        initBackButton();

    }


    @Override
    public void onRequestPermissionsResult(
            final int requestCode,
            final String[] permissions,
            final int[] grantResults)
    {
        // Results for any other request code go to the superclass unchanged.
        if (requestCode == StoragePermissionHelper.REQUEST_CODE) {
            final boolean wasGranted = StoragePermissionHelper.handlePermissionResult(
                    this,
                    mainLayout,
                    requestCode,
                    permissions,
                    grantResults,
                    getString(app.ids.StringResourceIds.app_name));
            // If permission is refused, nothing loads and the spinner shown in onCreate stays
            // visible.
            if (wasGranted) {
                // Start after permission was granted.
                getGifsDefault(0);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
