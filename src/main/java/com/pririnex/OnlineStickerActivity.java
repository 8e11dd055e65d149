/*
 * Sticker store screen that lists the packages held by the shared StickerPackagesDataManager
 * singleton in a RecyclerView. onCreate injects stickerSettings, builds the adapter, registers
 * this activity as the manager's listener and starts the load; onLoaded or onLoadFailed then ends
 * the spinner, and onPackageDownloaded refreshes one row. The listener is cleared in onDestroy so
 * the singleton keeps no reference to a finished activity.
 */
package com.pririnex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.LayoutIds;
import app.ids.StickerInjectorHolder;
import app.ids.StickerPackagesAdapter;
import app.ids.StickerPackagesDataManager;
import app.ids.StringResourceIds;
import app.ids.ViewIds;
import app.support.SupportConfig;

import com.pririnex.models.StickerPackageInfo;

/**
 * The online sticker store: the packages listed in the stickers database, each with its picture,
 * price and size. A tap opens the package's details.
 */
public class OnlineStickerActivity extends AppCompatActivity
        implements StickerPackagesDataManager.DataManagerListener, StickerPackagesAdapter.OnPackageSelectedListener {

    public SupportConfig stickerSettings;
    public StickerPackagesAdapter packagesAdapter;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.spick_activity_online_stickers);
        // Must run before stickerSettings is read below; nothing in this class assigns that field
        // itself.
        StickerInjectorHolder.getInjector().injectStickerActivity(this);

        progressBar = findViewById(ViewIds.online_sticker_list_loading_progress);
        RecyclerView packageList = findViewById(ViewIds.stickerPacketsRecyclerView);
        packageList.setLayoutManager(new LinearLayoutManager(this));
        // canSend is the premium check: premium users see no crowns.
        packagesAdapter = new StickerPackagesAdapter(this, stickerSettings.canSend());
        packagesAdapter.setSelectionListener(this);
        packageList.setAdapter(packagesAdapter);
        findViewById(ViewIds.stickers_back_button).setOnClickListener(v -> finish());

        progressBar.setVisibility(View.VISIBLE);
        // The listener is set before loadData so a quick answer from the manager cannot be missed.
        StickerPackagesDataManager.getInstance().setListener(this);
        StickerPackagesDataManager.getInstance().loadData(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A package downloaded or deleted on the details screen changes its tick.
        packagesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        StickerPackagesDataManager.getInstance().setListener(null);
        super.onDestroy();
    }

    @Override
    public void onLoaded() {
        progressBar.setVisibility(View.GONE);
        // The adapter reads its packages only once the manager reports the data ready.
        packagesAdapter.loadPackages();
    }

    @Override
    public void onLoadFailed() {
        progressBar.setVisibility(View.GONE);
        // On failure the list stays empty and a no-internet message is shown.
        Toast.makeText(this, StringResourceIds.NO_INTERNET_CONNECTION, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPackageDownloaded(StickerPackageInfo packageInfo, int index) {
        // The index is used directly as the row position, so only that row rebinds.
        packagesAdapter.notifyItemChanged(index);
    }

    @Override
    public void onPackageSelected(int position) {
        Intent intent = new Intent(this, OnlineStickerInfoActivity.class);
        // The adapter position is used directly as the manager's index, so the rows must stay in
        // the manager's order.
        intent.putExtra(OnlineStickerInfoActivity.EXTRA_PACKAGE_INFO,
                StickerPackagesDataManager.getInstance().getPackage(position));
        // The same premium check as the list goes to the details screen.
        intent.putExtra(OnlineStickerInfoActivity.EXTRA_PREMIUM_USER, stickerSettings.canSend());
        startActivity(intent);
    }
}
