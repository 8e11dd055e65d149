/*
 * Checks the shared configuration's canSend answer in three cases: no purchases, a purchase whose
 * signature does not verify, and no billing provider at all. A helper builds the billing provider
 * and the configuration the way startup does, then idles the main looper so the purchase callbacks
 * land before the answer is read.
 */
package app.support;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.calvalia.core.CalvaLiaBillingProvider;

/** The premium check of the shared configuration, wired to the billing provider as at start. */
@RunWith(RobolectricTestRunner.class)
public class PremiumCheckTest {

    /**
     * BillingClient's test purchases are static, so each test clears them to keep one test's
     * purchase out of the next.
     */
    @After
    public void clearStore() {
        BillingClient.setPurchasesForTest(Collections.<Purchase>emptyList());
    }

    private SupportConfig startWithBilling() {
        Application app = RuntimeEnvironment.getApplication();
        CalvaLiaBillingProvider billing = new CalvaLiaBillingProvider(app, 0);
        SupportConfig.Builder builder = new SupportConfig.Builder(app);
        builder.withReporter(billing);
        SupportConfig config = builder.build();
        // Delivers the billing callbacks posted to the main looper; reading canSend before this
        // would not reflect the purchase query.
        shadowOf(Looper.getMainLooper()).idle();
        return config;
    }

    @Test
    public void aUserWithoutPurchasesIsNotPremium() {
        assertFalse(startWithBilling().canSend());
    }

    @Test
    public void aPurchaseWhoseSignatureFailsTheLicenseKeyIsNotPremium() throws Exception {
        // A well-formed purchase for the premium product whose signature string does not verify
        // against the license key, so it must not grant premium.
        Purchase purchase = new Purchase("{\"productId\":\"sku_calvalia_premium\",\"orderId\":\"GPA.1\","
                + "\"purchaseTime\":1,\"purchaseState\":0,\"autoRenewing\":true,\"purchaseToken\":\"t\"}", "c2lnbmF0dXJl");
        BillingClient.setPurchasesForTest(Collections.singletonList(purchase));
        assertFalse(startWithBilling().canSend());
    }

    @Test
    public void withoutABillingProviderNobodyIsPremium() {
        assertFalse(new SupportConfig.Builder(RuntimeEnvironment.getApplication()).build().canSend());
    }
}
