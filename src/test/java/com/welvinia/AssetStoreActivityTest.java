/*
 * Builds AssetStoreActivity under Robolectric after registering a SupportConfig whose Reporter
 * decides the premium state. Each test checks which membership views are shown and which activity
 * each button starts. openStore must register before the activity is built, because registration
 * feeds the activity's setup. assertOpens clicks one view and pops the next started intent from
 * the shadow activity.
 */
package com.welvinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calvalia.R;
import com.calvalia.videokit.CalvaLiaPremiumMembershipActivity;
import com.calvalia.videokit.CalvaLiaPremiumMembershipInfoActivity;
import com.evmera.AudioPickerActivity;
import com.peldalio.FontListActivity;
import com.pririnex.OnlineStickerActivity;
import com.pririnex.giphy.OnlineGifsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.assetstore.AssetStoreRegistry;
import app.calvalia.core.CalvaLiaBillingProvider;
import app.calvalia.core.MembershipNavigator;
import app.support.SupportConfig;
import reporting.Reporter;

/** The asset store hub: each button opens its store, and the membership entry follows the user's premium state. */
@RunWith(RobolectricTestRunner.class)
public class AssetStoreActivityTest {
    /**
     * Registers a fresh SupportConfig carrying the given Reporter on every call, so each test sets
     * its own premium state before the activity is created.
     */
    private AssetStoreActivity openStore(Reporter billing) {
        Application app = RuntimeEnvironment.getApplication();
        AssetStoreRegistry.register(new SupportConfig.Builder(app).withReporter(billing).build(),
                new MembershipNavigator(), AssetStoreActivity.class);
        return Robolectric.buildActivity(AssetStoreActivity.class).setup().get();
    }

    @Test
    public void freeUserOpensEachStoreAndThePremiumOffer() {
        // The app's billing provider over the store stand-in: nothing bought.
        AssetStoreActivity store = openStore(new CalvaLiaBillingProvider(RuntimeEnvironment.getApplication(), 0));

        assertEquals("Asset Store", ((TextView) store.findViewById(R.id.asset_store_text)).getText().toString());
        // For a user who has not bought anything, the purchase title is shown and the member text
        // is hidden.
        assertEquals(View.VISIBLE, store.proMembershipTitle.getVisibility());
        assertEquals(View.GONE, store.proMemberText.getVisibility());
        assertEquals("No ads | No limitations", store.noWatermarkText.getText().toString());

        // Each assertOpens call takes its intent off the started-activity queue, so every check
        // sees only the intent from its own click.
        assertOpens(store, R.id.animatedStickers, OnlineGifsActivity.class);
        assertOpens(store, R.id.music, AudioPickerActivity.class);
        assertOpens(store, R.id.stickers, OnlineStickerActivity.class);
        assertOpens(store, R.id.assetStore_fonts, FontListActivity.class);

        assertOpens(store, R.id.assetStore_premium_membership, CalvaLiaPremiumMembershipActivity.class);
    }

    @Test
    public void premiumUserSeesTheMemberBadgeAndGetsTheMembershipDetails() {
        // A Reporter that answers true to all three questions puts the store on its premium path.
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
        // For a premium user the same button leads to the membership details screen instead of the
        // purchase screen.
        assertOpens(store, R.id.assetStore_premium_membership, CalvaLiaPremiumMembershipInfoActivity.class);
    }

    private static void assertOpens(AssetStoreActivity store, int button, Class<?> target) {
        // Clicks the view and reads the next intent recorded by the shadow activity;
        // getNextStartedActivity removes it from the queue.
        store.findViewById(button).performClick();
        Intent started = shadowOf(store).getNextStartedActivity();
        // Null means the click started nothing.
        assertNotNull(started);
        // Classes are compared by name because the intent carries only the component's class name.
        assertEquals(target.getName(), started.getComponent().getClassName());
    }
}
