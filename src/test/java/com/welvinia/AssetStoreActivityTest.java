package com.welvinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calvalia.R;
import com.evmera.AudioPickerActivity;
import com.peldalio.FontListActivity;
import com.pririnex.OnlineStickerActivity;
import com.pririnex.giphy.OnlineGifsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.assetstore.AssetStoreRegistry;
import app.calvalia.core.CalvaLiaBillingProvider;
import app.dependency.VideoEditorDependency;
import app.support.SupportConfig;
import reporting.Reporter;

/** The asset store hub: each button opens its store, and the membership entry follows the user's premium state. */
@RunWith(RobolectricTestRunner.class)
public class AssetStoreActivityTest {
    private final List<String> membershipCalls = new ArrayList<>();

    private final VideoEditorDependency membership = new VideoEditorDependency() {
        @Override
        public void openMembershipPage(Context context) {
            membershipCalls.add("page");
        }

        @Override
        public void openMembershipPromo(Context context) {
            membershipCalls.add("promo");
        }

        @Override
        public void openMembershipInfo(Context context) {
            membershipCalls.add("info");
        }
    };

    private AssetStoreActivity openStore(Reporter billing) {
        Application app = RuntimeEnvironment.getApplication();
        AssetStoreRegistry.register(new SupportConfig.Builder(app).withReporter(billing).build(),
                membership, AssetStoreActivity.class);
        return Robolectric.buildActivity(AssetStoreActivity.class).setup().get();
    }

    @Test
    public void freeUserOpensEachStoreAndThePremiumOffer() {
        // The app's billing provider over the store stand-in: nothing bought.
        AssetStoreActivity store = openStore(new CalvaLiaBillingProvider(RuntimeEnvironment.getApplication(), 0));

        assertEquals("Asset Store", ((TextView) store.findViewById(R.id.asset_store_text)).getText().toString());
        assertEquals(View.VISIBLE, store.proMembershipTitle.getVisibility());
        assertEquals(View.GONE, store.proMemberText.getVisibility());
        assertEquals("No ads | No limitations", store.noWatermarkText.getText().toString());

        assertOpens(store, R.id.animatedStickers, OnlineGifsActivity.class);
        assertOpens(store, R.id.music, AudioPickerActivity.class);
        assertOpens(store, R.id.stickers, OnlineStickerActivity.class);
        assertOpens(store, R.id.assetStore_fonts, FontListActivity.class);

        store.findViewById(R.id.assetStore_premium_membership).performClick();
        assertEquals(List.of("promo"), membershipCalls);
    }

    @Test
    public void premiumUserSeesTheMemberBadgeAndGetsTheMembershipDetails() {
        AssetStoreActivity store = openStore(new Reporter() {
            @Override
            public boolean isEnabled() {
                return true;
            }

            @Override
            public boolean isActive() {
                return true;
            }

            @Override
            public boolean isProUser() {
                return true;
            }
        });

        assertEquals(View.VISIBLE, store.proMemberText.getVisibility());
        assertEquals(View.VISIBLE, store.proMemberIcon.getVisibility());
        assertEquals(View.GONE, store.proMembershipTitle.getVisibility());
        assertEquals(View.GONE, store.noWatermarkText.getVisibility());
        store.findViewById(R.id.assetStore_premium_membership).performClick();
        assertEquals(List.of("info"), membershipCalls);
    }

    private static void assertOpens(AssetStoreActivity store, int button, Class<?> target) {
        store.findViewById(button).performClick();
        Intent started = shadowOf(store).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(target.getName(), started.getComponent().getClassName());
    }
}
