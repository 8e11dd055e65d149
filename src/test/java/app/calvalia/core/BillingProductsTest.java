/*
 * Checks that CalvaLiaBillingProvider takes its monthly and yearly plans from what BillingClient
 * returns, matched by product id and by the subs type, and that a repeated setup adds nothing
 * twice. The store's answer is set statically through setSkuDetailsForTest. The main looper is
 * idled after each setup so the provider's store callbacks run before the assertions.
 */
package app.calvalia.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/** The subscriptions the paywall offers: found by product id among what the store answers, once each. */
@RunWith(RobolectricTestRunner.class)
public class BillingProductsTest {

    @After
    public void clearStore() {
        // The store answer is static, so without this reset it would carry over into the next
        // test.
        BillingClient.setSkuDetailsForTest(Collections.<SkuDetails>emptyList());
    }

    private static SkuDetails product(String id, String type, String price) throws Exception {
        // The JSON holds only productId, type and price, with the values placed in unescaped.
        return new SkuDetails("{\"productId\":\"" + id + "\",\"type\":\"" + type + "\",\"price\":\"" + price + "\"}");
    }

    @Test
    public void monthlyAndYearlyPlansAreTheStoresSubscriptionsOfThoseIdsKeptOnce() throws Exception {
        // Only two of the four entries qualify: one in-app product shares the monthly id, and one
        // subscription has an unrelated id.
        BillingClient.setSkuDetailsForTest(Arrays.asList(
                product("sku_calvalia_premium_yearly", "subs", "$19.99"),
                product("sku_calvalia_premium", "inapp", "$5.00"),
                product("sku_calvalia_premium", "subs", "$2.99"),
                product("sku_other", "subs", "$1.00")));
        Application app = RuntimeEnvironment.getApplication();
        CalvaLiaBillingProvider billing = new CalvaLiaBillingProvider(app, 0);
        shadowOf(Looper.getMainLooper()).idle();

        // The monthly price is the subscription's $2.99, not the $5.00 of the in-app product with
        // the same id.
        assertEquals("$2.99", billing.getMonthlyProductDetails().getPrice());
        assertEquals("$19.99", billing.getYearlyProductDetails().getPrice());
        assertEquals(2, billing.productDetailsList.size());

        // A later setup asks again; the same products are not added twice.
        billing.onBillingClientSetupFinished();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, billing.productDetailsList.size());
        // The yearly plan's details are also kept in the provider's SharedPreferences, under the
        // product id with _details appended.
        assertNotNull(app.getSharedPreferences("CalvaLiaBillingProvider", Context.MODE_PRIVATE)
                .getString("sku_calvalia_premium_yearly_details", null));
    }
}
