/*
 * Shows the main asset store screen, with buttons for animated stickers, music, stickers, fonts
 * and premium membership. onCreate sets the layout, lets ActivityInjector fill the two manager
 * fields, looks up the premium icons and texts, recases the header and wires each button. onStart
 * shows either the member icon and text, or the membership icon, title and no-watermark line,
 * depending on isProUser. The premium button makes the same check when tapped, opening membership
 * info for pro users and the promo for everyone else.
 */
package com.welvinia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dependency.VideoEditorDependency;

import app.audiopicker.ui.AudioPicker;
import app.resources3.ActivityInjector;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import app.resources3.ViewIds;
import app.support.SupportConfig;

import com.peldalio.FontListActivity;
import com.pririnex.OnlineStickerActivity;
import com.pririnex.giphy.OnlineGifsActivity;
import com.util.activity.NoStatusBarActivity;

/**
 * Asset store screen offering animated stickers, music, stickers, fonts and premium membership.
 * Unlike AlvovanAssetStoreActivity, it also toggles the membership icons.
 */
public class AssetStoreActivity extends NoStatusBarActivity {
    public TextView noWatermarkText;

    /**
     * Both fields are public and stay null until injectAssetStore runs in onCreate. onStart and
     * the premium click read subscriptionManager, so injection must finish before either of them
     * runs.
     */
    public VideoEditorDependency membershipManager;
    public SupportConfig subscriptionManager;

    public ImageView proMemberIcon;
    public TextView proMemberText;

    public ImageView proMembershipIcon;
    public TextView proMembershipTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.astore_activity_asset_store);

        ActivityInjector.get().injectAssetStore(this);

        // These four views are kept in fields because onStart flips their visibility on every
        // start.
        proMembershipIcon = (ImageView)findViewById(ViewIds.premium_membership_icon);
        proMemberIcon = (ImageView)findViewById(ViewIds.premium_member_icon);

        proMembershipTitle = (TextView)findViewById(ViewIds.premium_membership_title);
        proMemberText = (TextView)findViewById(ViewIds.premium_member_text);

        noWatermarkText = (TextView)findViewById(ViewIds.no_watermark_text);
        noWatermarkText.setText(getString(ResourceIds.NO_ADS_TEXT) + " | " + getString(ResourceIds.NO_LIMITATION_TEXT));

        // Capitalize only the first letter of each word of the header text
        TextView assetStoreText = (TextView)findViewById(ViewIds.asset_store_text);
        // Applies the same casing rule as AlvovanAssetStoreActivity. The header must be a plain
        // String, and every piece between single whitespace characters must be non-empty, or
        // substring(0, 1) throws. Only the letters after the first are lowercased: "MY ASSETS"
        // yields "My Assets" once the trailing space is trimmed.
        String assetStoreString = (String) assetStoreText.getText();
        String[] splitString = assetStoreString.split("\\s");
        assetStoreString = "";
        for (String s : splitString) {
            assetStoreString += s.substring(0, 1) + s.substring(1).toLowerCase() + " ";
        }
        assetStoreText.setText(assetStoreString.trim());
        findViewById(ViewIds.assets_back_button).setOnClickListener(this::onBackClick);

        // Each setup call binds one listener to its own view id, so the order of these calls has
        // no effect.
        setupAnimatedStickersButton();
        setupMusicButton();
        setupStickersButton();
        setupFontsButton();
        setupPremiumMembershipButton();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-evaluated each time the screen starts, so a purchase made in the membership screen
        // shows up on return. Both branches set all five views, so none of them keeps a stale
        // state.
        if(subscriptionManager.getReporter().isProUser()) {
            proMemberIcon.setVisibility(View.VISIBLE);
            proMemberText.setVisibility(View.VISIBLE);
            proMembershipIcon.setVisibility(View.GONE);
            proMembershipTitle.setVisibility(View.GONE);
            noWatermarkText.setVisibility(View.GONE);
        } else {
            proMembershipIcon.setVisibility(View.VISIBLE);
            proMembershipTitle.setVisibility(View.VISIBLE);
            noWatermarkText.setVisibility(View.VISIBLE);
            proMemberIcon.setVisibility(View.GONE);
            proMemberText.setVisibility(View.GONE);
        }
    }

    private void openFontList(View v) {
        Intent intent = new Intent(AssetStoreActivity.this, FontListActivity.class);
        startActivity(intent);
    }

    private void onPremiumMembershipClick(View v) {
        // Asks isProUser again on each tap instead of reusing what onStart saw.
        if(subscriptionManager.getReporter().isProUser()) {
            membershipManager.openMembershipInfo(this);
        } else {
            membershipManager.openMembershipPromo(this);
        }
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    public final void setupAnimatedStickersButton() {
        findViewById(ViewIds.animatedStickers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AssetStoreActivity.this, OnlineGifsActivity.class);
                startActivity(intent);
            }
        });
    }

    public final void setupFontsButton() {
        findViewById(ViewIds.assetStore_fonts).setOnClickListener(this::openFontList);
    }

    public final void setupMusicButton() {
        findViewById(ViewIds.music).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AudioPicker.PickerBuilder builder = AudioPicker.create(AssetStoreActivity.this);
                builder.withAudioPicking(false);
                builder.withMyMusic(false);
                builder.launch();
            }
        });
    }

    public final void setupPremiumMembershipButton() {
        findViewById(ViewIds.assetStore_premium_membership).setOnClickListener(this::onPremiumMembershipClick);
    }

    public final void setupStickersButton() {
        findViewById(ViewIds.stickers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AssetStoreActivity.this, OnlineStickerActivity.class);
                startActivity(intent);
            }
        });
    }
}
