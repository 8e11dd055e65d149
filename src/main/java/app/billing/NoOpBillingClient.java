/*
 * Implements BillingClient with empty methods. No callback is ever invoked, so a caller waiting
 * for setup, product details or purchases gets nothing.
 */
package app.billing;

import android.app.Activity;

import com.billing.IProductDetails;

import java.util.List;

/**
 * A client without a store: it does nothing and never calls back, so nothing is ever purchased.
 */
public class NoOpBillingClient implements BillingClient {

    /**
     * A caller that waits on this callback to fill a product screen will wait forever.
     */
    @Override
    public void querySkuDetails(String type, List<String> skus, BillingProvider.ClientCallback callback) {
    }

    @Override
    public void launchPurchase(Activity activity, IProductDetails details, Purchase oldPurchase, String accountId) {
    }

    @Override
    public void launchSubscription(Activity activity, IProductDetails details, String accountId) {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void destroy() {
    }
}
