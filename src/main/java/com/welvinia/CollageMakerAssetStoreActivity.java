/*
 * Shows a collage-maker asset store with back, premium membership, fonts and stickers buttons.
 * onCreate sets the layout, has ActivityInjector fill the manager fields, fills the no-watermark
 * line from two string resources and wires each button. No pro check is made on this screen: the
 * premium button always opens the membership promo, and the no-watermark line is never hidden.
 */
package com.welvinia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.dependency.VideoEditorDependency;

import app.resources3.ActivityInjector;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import app.resources3.ViewIds;
import app.support.SupportConfig;

import com.peldalio.FontListActivity;
import com.pririnex.OnlineStickerActivity;
import com.util.activity.NoStatusBarActivity;

public class CollageMakerAssetStoreActivity extends NoStatusBarActivity {
    public TextView noWatermarkText;

    /**
     * membershipManager stays null until injectCollageMakerAssetStore runs in onCreate, and the
     * premium click depends on it.
     */
    public VideoEditorDependency membershipManager;
    public SupportConfig subscriptionManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.astore_activity_collage_maker_asset_store);

        ActivityInjector.get().injectCollageMakerAssetStore(this);

        findViewById(ViewIds.collage_assets_back_button).setOnClickListener(this::onBackClick);

        noWatermarkText = (TextView)findViewById(ViewIds.collage_no_watermark_text);
        // Produces text of the form "A | B" from the no-ads and no-limitation strings.
        noWatermarkText.setText(getString(ResourceIds.NO_ADS_TEXT) + " | " + getString(ResourceIds.NO_LIMITATION_TEXT));

        // Each setup call binds a listener to a separate collage_ view id.
        setupPremiumMembershipButton();
        setupFontsButton();
        setupStickersButton();
    }

    private void openFontList(View v) {
        Intent intent = new Intent(CollageMakerAssetStoreActivity.this, FontListActivity.class);
        startActivity(intent);
    }

    private void onPremiumMembershipClick(View v) {
        membershipManager.openMembershipPromo(this);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    public final void setupFontsButton() {
        findViewById(ViewIds.collage_fonts).setOnClickListener(this::openFontList);
    }

    public final void setupPremiumMembershipButton() {
        findViewById(ViewIds.collage_premiumMembership).setOnClickListener(this::onPremiumMembershipClick);
    }

    public final void setupStickersButton() {
        findViewById(ViewIds.collage_stickers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CollageMakerAssetStoreActivity.this, OnlineStickerActivity.class);
                startActivity(intent);
            }
        });
    }
}
