/*
 * Registers a FontListAdapter as a listener on the PeldaLioDataManager singleton and asks the
 * manager to load fonts, so results reach the adapter; the listener is removed in onDestroy. The
 * list shows two grid columns on large screens and a single column otherwise. The floating button
 * hides on downward scrolls and on a long press, and it reappears on upward scrolls or after a
 * delete.
 */
package com.peldalio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources4.BoolResources;
import app.resources4.FontListAdapter;
import app.resources4.LayoutIds;
import app.resources4.PeldaLioDataManager;
import app.resources4.ViewIds;
import app.util.AppLog;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.util.activity.NoStatusBarActivity;

/**
 * Lists fonts from PeldaLioDataManager. The floating button opens PeldaLioListActivity to
 * fetch more.
 */
public class FontListActivity extends NoStatusBarActivity implements FontListAdapter.ItemActionListener
{

    /**
     * Created in onCreate and used both as the RecyclerView adapter and as a data-manager
     * listener. The same instance must be the one removed in onDestroy.
     */
    FontListAdapter            fontAdapter = null;

    /////////////////////////////////////////////////////////////////////////////////////////////
    // Activity interface
    /////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        AppLog.debug("FontListActivity.onCreate");
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.fpick_activity_font_list);

        // The adapter is registered before loadFonts is called, so it is already listening when
        // the load reports back.
        fontAdapter = new FontListAdapter( this );
        fontAdapter.setActionListener(this);
        PeldaLioDataManager.getInstance().addListener(fontAdapter);

        PeldaLioDataManager.getInstance().loadFonts(this);

        initBackButton();
        initFloatingButton();
        initRecyclerView();
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    // Activity interface
    /////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onResume()
    {
        AppLog.debug("FontListActivity.OnResume");
        super.onResume();
        // Fonts are reloaded on every resume, for example after returning from
        // PeldaLioListActivity. On first start this runs after onCreate's load, so fonts load
        // twice.
        PeldaLioDataManager.getInstance().loadFonts(getApplicationContext());
    }

    @Override
    protected void onDestroy()
    {
        // Unregistering before super.onDestroy keeps the singleton from holding the adapter, and
        // through it this activity, after destruction.
        PeldaLioDataManager.getInstance().removeListener(fontAdapter);
        super.onDestroy();
    }

    /**
     * Hides the get-fonts button while an item is long-pressed; position and fontInfo are not
     * used.
     */
    @Override
    public void onLongPress(int position, PeldaLioInfo fontInfo)
    {
        // chowamy butt
        FloatingActionButton btn =  findViewById(ViewIds.floating_getFontsButton);
        btn.hide();
    }

    @Override
    public void onDelete(int position, PeldaLioInfo fontInfo)
    {
        RecyclerView  recyclerView = findViewById(ViewIds.getFontsRecyclerView);
        // The cast needs a LinearLayoutManager. GridLayoutManager extends it, so both layouts set
        // in initRecyclerView pass.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if( null!=layoutManager  &&  null!=adapter )
        {
            // Example: with 5 items and the last visible position at 4, 4 <= 5 holds and the
            // button is shown again.
            if( layoutManager.findLastVisibleItemPosition() <= adapter.getItemCount() )
            {// show the button again
                FloatingActionButton btn =  findViewById(ViewIds.floating_getFontsButton);
                btn.show();
            }
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    // Internal methods
    /////////////////////////////////////////////////////////////////////////////////////////////

    private void initBackButton()
    {
        findViewById( ViewIds.fonts_back_button ).setOnClickListener( view->onBackClicked(view));
    }

    private void initRecyclerView()
    {
        RecyclerView recyclerView = findViewById( ViewIds.getFontsRecyclerView );

        recyclerView.setAdapter ( fontAdapter );
        boolean largeScreen = getResources().getBoolean(BoolResources.is_large_screen);
        if( largeScreen )
        {
            // The number of columns
            recyclerView.setLayoutManager( new GridLayoutManager(this, 2) );
        }
        else
        {
            recyclerView.setLayoutManager( new LinearLayoutManager(this));
        }

        // Show the button when scrolling up, hide it when scrolling down
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                FloatingActionButton button = findViewById( ViewIds.floating_getFontsButton );
                // Negative dy is an upward scroll. The isShown checks keep show() and hide() from being
                // called again while the direction stays the same.
                if( (dy < 0) && !button.isShown() )
                {
                    button.show();
                }
                else if( (dy > 0) && button.isShown() )
                {
                    button.hide();
                }
            }
        });

    }
    private void initFloatingButton()
    {
        findViewById( ViewIds.floating_getFontsButton ).setOnClickListener( (view)->{   onGetFontsClicked(view); });
    }

    private void onBackClicked( View view )
    {
        finish();
    }

    private void onGetFontsClicked( View view )
    {

        // No result is expected back; the list refreshes through onResume instead.
        Intent intent = new Intent( this, PeldaLioListActivity.class );
        startActivity(intent);
    }

}
