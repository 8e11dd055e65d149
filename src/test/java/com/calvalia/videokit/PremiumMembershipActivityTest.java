/*
 * Checks the premium paywall and the membership details screen against the app's billing provider,
 * with the billing client primed through its test setters. Before each test the client offers a
 * monthly and a yearly subscription; after each, both lists are emptied and the static appStore is
 * cleared, so no products, purchases or provider carry into the next test. Each test sets
 * purchases first, then starts billing, then builds the screen, because the provider reads
 * products and purchases when it connects.
 */
package com.calvalia.videokit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.calvalia.CalvaLiaApplication;
import com.calvalia.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import app.calvalia.core.CalvaLiaBillingProvider;

/**
 * The paywall and the membership details over the app's billing provider and the store stand-in:
 * the store's plans are shown and bought through the store's flow; nobody becomes premium.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumMembershipActivityTest {

    @Before
    public void storeOffersBothPlans() throws Exception {
        // Each product is built from a JSON string with its id, the subs type and a display price;
        // these two prices are what the screens must show.
        BillingClient.setSkuDetailsForTest(Arrays.asList(
                new SkuDetails("{\"productId\":\"sku_calvalia_premium\",\"type\":\"subs\",\"price\":\"$2.99\"}"),
                new SkuDetails("{\"productId\":\"sku_calvalia_premium_yearly\",\"type\":\"subs\",\"price\":\"$19.99\"}")));
    }

    @After
    public void clearStore() {
        // Emptying both lists and nulling appStore restores the static state each test starts
        // from.
        BillingClient.setSkuDetailsForTest(Collections.<SkuDetails>emptyList());
        BillingClient.setPurchasesForTest(Collections.<Purchase>emptyList());
        CalvaLiaApplication.appStore = null;
    }

    /** As the application starts: its billing provider connects and reads the store. */
    private CalvaLiaBillingProvider startBilling() {
        // The idle lets the provider's connection callback and its product and purchase queries
        // finish before any screen asks for them.
        CalvaLiaApplication.appStore = new CalvaLiaBillingProvider(RuntimeEnvironment.getApplication(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        return CalvaLiaApplication.appStore;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void paywallShowsTheStoresPlansAndBuyingGoesThroughTheStoreButStaysUnpaid() {
        CalvaLiaBillingProvider billing = startBilling();
        CalvaLiaPremiumMembershipActivity paywall =
                Robolectric.buildActivity(CalvaLiaPremiumMembershipActivity.class).setup().get();

        assertEquals(View.VISIBLE, paywall.yearlyButton.getVisibility());
        assertEquals(View.VISIBLE, paywall.monthlyButton.getVisibility());
        // The paywall adds " / year" and " / month" to the store prices, and the explanation names
        // both.
        assertEquals("$19.99 / year", paywall.annualPriceView.getText().toString());
        assertEquals("$2.99 / month", paywall.monthlyPriceView.getText().toString());
        assertTrue(paywall.subsExplanationView.getText().toString().contains("$19.99 a year or $2.99 a month"));
        // Opening the screen read the user's purchases: none.
        assertEquals("No purchase found", ShadowToast.getTextOfLatestToast());

        // Clearing the log first means only entries written by this click are searched.
        ShadowLog.clear();
        paywall.yearlyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The purchase flow's callback logs response 3; the test uses that line only to show the
        // store's callback ran.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(
                log -> log.msg.contains("GoogleBillingClient.onPurchasesUpdated, response: 3")));
        // No purchase completed, so premium stays off, the paywall stays open and no other screen
        // is started.
        assertFalse(billing.isPremiumPurchased());
        assertFalse(paywall.isFinishing());
        assertNull(shadowOf(paywall).getNextStartedActivity());

        // Back only finishes the paywall.
        paywall.findViewById(R.id.premium_membership_back_button).performClick();
        assertTrue(paywall.isFinishing());
    }

    @Test
    public void aPurchaseThatFailsTheLicenceCheckLeavesThePaywallOpen() throws Exception {
        // The store reports a completed purchase whose signature does not match the app's key.
        BillingClient.setPurchasesForTest(Collections.singletonList(new Purchase(
                "{\"productId\":\"sku_calvalia_premium\",\"orderId\":\"GPA.1234\",\"purchaseTime\":0,"
                        + "\"purchaseState\":0,\"autoRenewing\":true,\"purchaseToken\":\"t\"}", "c2lnbmF0dXJl")));
        // Purchases are set before billing starts so the provider's first query already sees this
        // one.
        CalvaLiaBillingProvider billing = startBilling();
        CalvaLiaPremiumMembershipActivity paywall =
                Robolectric.buildActivity(CalvaLiaPremiumMembershipActivity.class).setup().get();
        // A second idle lets the purchase check run after the screen is up.
        shadowOf(Looper.getMainLooper()).idle();

        // Although the store reports the purchase as complete, the failed check keeps premium off
        // and the paywall does not move on.
        assertFalse(billing.isPremiumPurchased());
        assertFalse(paywall.isFinishing());
        assertNull(shadowOf(paywall).getNextStartedActivity());
    }

    @Test
    public void membershipDetailsShowTheHeldPlanAndOfferTheOtherOne() throws Exception {
        // A monthly subscription the store reports; its signature does not match the app's key.
        BillingClient.setPurchasesForTest(Collections.singletonList(new Purchase(
                "{\"productId\":\"sku_calvalia_premium\",\"orderId\":\"GPA.1234\",\"purchaseTime\":86400000,"
                        + "\"purchaseState\":0,\"autoRenewing\":true,\"purchaseToken\":\"t\"}", "c2lnbmF0dXJl")));
        CalvaLiaBillingProvider billing = startBilling();
        CalvaLiaPremiumMembershipInfoActivity info =
                Robolectric.buildActivity(CalvaLiaPremiumMembershipInfoActivity.class).setup().get();

        assertEquals("GPA.1234", info.orderIdView.getText().toString());
        // purchaseTime 86400000 ms is exactly one day after the epoch, so the time reads as the
        // second day of the first month at midnight, shown day first.
        assertEquals("02/01/1970 00:00:00", info.purchaseTimeView.getText().toString());
        // sku_calvalia_premium is shown as the monthly plan, so only the yearly plan is offered as
        // the other one: yearly button visible, monthly gone.
        assertEquals("Monthly premium subscription", info.subscriptionTypeView.getText().toString());
        assertEquals(View.VISIBLE, info.findViewById(R.id.other_subscriptions).getVisibility());
        assertEquals(View.VISIBLE, info.yearlyButton.getVisibility());
        assertEquals(View.GONE, info.monthlyButton.getVisibility());
        // Here the yearly price is shown bare, without the " / year" the paywall adds.
        assertEquals("$19.99", info.annualPriceView.getText().toString());

        // Switching plans goes to the store's flow with the held purchase; it is still not premium.
        ShadowLog.clear();
        // No looper idle follows this click, yet the log line is expected right away, so the
        // switch flow logs during the click itself.
        info.yearlyButton.performClick();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(
                log -> log.msg.contains("GoogleBillingClient.onPurchasesUpdated, response: 3")));
        assertFalse(billing.isPremiumPurchased());
    }

    @Test
    public void aCancelledSubscriptionIsShownWithoutSwitchOffers() throws Exception {
        // autoRenewing false is what marks this yearly purchase as cancelled.
        BillingClient.setPurchasesForTest(Collections.singletonList(new Purchase(
                "{\"productId\":\"sku_calvalia_premium_yearly\",\"orderId\":\"GPA.99\",\"purchaseTime\":0,"
                        + "\"purchaseState\":0,\"autoRenewing\":false,\"purchaseToken\":\"t\"}", "c2lnbmF0dXJl")));
        startBilling();
        CalvaLiaPremiumMembershipInfoActivity info =
                Robolectric.buildActivity(CalvaLiaPremiumMembershipInfoActivity.class).setup().get();

        // Reading the views by id through the decor view checks the laid-out screen rather than
        // the activity's fields.
        assertEquals("GPA.99", text(info.getWindow().getDecorView(), R.id.order_id_value));
        // For a cancelled purchase the other-subscriptions text becomes the cancellation notice,
        // and both switch buttons hide.
        assertEquals("This purchase has been canceled!", text(info.getWindow().getDecorView(), R.id.other_subscriptions));
        assertEquals(View.GONE, info.yearlyButton.getVisibility());
        assertEquals(View.GONE, info.monthlyButton.getVisibility());
    }
}
