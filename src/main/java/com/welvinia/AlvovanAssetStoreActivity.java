/*
 * Shows an asset store screen whose buttons open music, stickers, fonts, animated stickers and
 * membership screens. onCreate sets the layout, has ActivityInjector fill membershipManager and
 * subscriptionManager, finds the membership texts, rewrites the header casing and wires every
 * button. onStart then switches the membership texts according to whether the user is pro. The
 * membership button chooses its target from subscriptionManager.canSend(), not from the pro check
 * that onStart uses.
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

public class AlvovanAssetStoreActivity extends NoStatusBarActivity {
    public TextView noWatermarkText;

    /**
     * Both managers are public and stay null until injectAlvovanAssetStore runs in onCreate.
     * onStart and the membership click both depend on them.
     */
    public VideoEditorDependency membershipManager;
    public SupportConfig subscriptionManager;

    public TextView proMemberText;
    public TextView proMembershipTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.astore_activity_alvovan_asset_store);

        ActivityInjector.get().injectAlvovanAssetStore(this);

        ImageView proMembershipIcon = (ImageView)findViewById(ViewIds.pro_membership_icon);

        proMembershipTitle = (TextView)findViewById(ViewIds.pro_membership_title);
        proMemberText = (TextView)findViewById(ViewIds.pro_member_text);

        noWatermarkText = (TextView)findViewById(ViewIds.no_watermark_text);
        // Joins the two string resources as "A | B" for the no-watermark line.
        noWatermarkText.setText(getString(ResourceIds.NO_ADS_TEXT) + " | " + getString(ResourceIds.NO_LIMITATION_TEXT));

        // Capitalize only the first letter of each word of the header text
        TextView assetStoreText = (TextView)findViewById(ViewIds.asset_store_text);
        // The cast requires the header text to be a plain String, because styled text fails the
        // cast. Splitting on single whitespace characters means two spaces in a row, or a leading
        // one, yield an empty piece, and substring(0, 1) throws on that piece. The first letter is
        // kept as it is and only the rest is lowercased: "ASSET STORE" becomes "Asset Store ",
        // trimmed to "Asset Store", while "asset store" stays lower case.
        String assetStoreString = (String) assetStoreText.getText();
        String[] splitString = assetStoreString.split("\\s");
        assetStoreString = "";
        for (String s : splitString) {
            assetStoreString += s.substring(0, 1) + s.substring(1).toLowerCase() + " ";
        }
        assetStoreText.setText(assetStoreString.trim());
        findViewById(ViewIds.assets_back_button).setOnClickListener(this::onBackClick);

        setupMusicButton();
        setupStickersButton();
        setupFontsButton();
        setupProMembershipButton();
        setupAnimatedStickersButton();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning from a membership screen refreshes which texts show.
        // Pro users see only the member text; everyone else sees the title and the no-watermark
        // line.
        if(subscriptionManager.getReporter().isProUser()) {
            proMemberText.setVisibility(View.VISIBLE);
            proMembershipTitle.setVisibility(View.GONE);
            noWatermarkText.setVisibility(View.GONE);
        } else {
            proMembershipTitle.setVisibility(View.VISIBLE);
            noWatermarkText.setVisibility(View.VISIBLE);
            proMemberText.setVisibility(View.GONE);
        }
    }

    private void openFontList(View v) {
        Intent intent = new Intent(this, FontListActivity.class);
        startActivity(intent);
    }

    private void onProMembershipClick(View v) {
        if (subscriptionManager.canSend()) {
            membershipManager.openMembershipInfo(this);
        } else {
            membershipManager.openMembershipPromo(this);
        }
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    public final void setupAnimatedStickersButton() {
        findViewById(ViewIds.alvovan_assetstore_animatedstickers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AlvovanAssetStoreActivity.this, OnlineGifsActivity.class);
                startActivity(intent);
            }
        });
    }

    public final void setupFontsButton() {
        findViewById(ViewIds.alvovan_assetstore_fonts).setOnClickListener(this::openFontList);
    }

    public final void setupMusicButton() {
        findViewById(ViewIds.music).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both picker options are switched off before launch, so this button opens the
                // picker with audio picking and my-music disabled.
                final AudioPicker.PickerBuilder builder = AudioPicker.create(AlvovanAssetStoreActivity.this);
                builder.withAudioPicking(false);
                builder.withMyMusic(false);
                builder.launch();
            }
        });
    }

    public final void setupProMembershipButton() {
        findViewById(ViewIds.assetStore_pro_membership).setOnClickListener(this::onProMembershipClick);
    }

    public final void setupStickersButton() {
        findViewById(ViewIds.stickers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AlvovanAssetStoreActivity.this, OnlineStickerActivity.class);
                startActivity(intent);
            }
        });
    }
}
