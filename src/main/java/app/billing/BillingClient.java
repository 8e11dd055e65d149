/*
 * Declares the store operations a provider uses. Product details for a type and a sku list come
 * back through the callback, and the other calls start purchase or subscription flows, re-read
 * purchases or close the connection.
 */
package app.billing;

import android.app.Activity;

import com.billing.IProductDetails;

import java.util.List;

/**
 * A store connection: product queries, purchase flows and the refresh of the user's purchases.
 */
public interface BillingClient {
    void querySkuDetails(String type, List<String> skus, BillingProvider.ClientCallback callback);

    void launchPurchase(Activity activity, IProductDetails details, Purchase oldPurchase, String accountId);

    void launchSubscription(Activity activity, IProductDetails details, String accountId);

    void refresh();

    void destroy();
}
