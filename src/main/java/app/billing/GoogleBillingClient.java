/*
 * Adapts the Play Billing library client to this app's BillingClient interface and reports to one
 * provider. The constructor builds a client with this object as its purchase listener and starts
 * connecting. On a successful setup the provider is told first, then refresh reads the
 * subscriptions. Every purchase list, whether read by refresh or pushed through
 * onPurchasesUpdated, passes through wrap. wrap checks each purchase's signature with the license
 * key before the provider sees it.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.billing.GoogleProductDetails;
import com.billing.IProductDetails;

import java.util.ArrayList;
import java.util.List;

import app.calvalia.core.CalvaLiaBillingProvider;
import app.util.AppLog;

/**
 * The Google Play store connection. It connects on creation; once connected it tells the provider
 * and reads the user's purchases, each checked against the license key.
 */
public class GoogleBillingClient implements BillingClient, com.android.billingclient.api.PurchasesUpdatedListener {
    /**
     * This is the base64 public key handed to every Purchase built in wrap for its signature
     * check.
     */
    public final String licenseKey;
    public final CalvaLiaBillingProvider provider;
    public final com.android.billingclient.api.BillingClient client;

    public GoogleBillingClient(Context context, String licenseKey, CalvaLiaBillingProvider provider) {
        this.licenseKey = licenseKey;
        this.provider = provider;
        // This object is registered for purchase updates, and the library requires
        // enablePendingPurchases before build.
        this.client = com.android.billingclient.api.BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        // The connection is asynchronous. The provider learns the client is usable only through
        // onBillingClientSetupFinished.
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == com.android.billingclient.api.BillingClient.BillingResponseCode.OK) {
                    // The provider is told first so it knows the client is ready before the first
                    // purchase list arrives from refresh.
                    GoogleBillingClient.this.provider.onBillingClientSetupFinished();
                    refresh();
                } else {
                    // On failure nothing is retried here and the provider is never told that setup
                    // finished.
                    AppLog.warn("GoogleBillingClient.onBillingSetupFinished: " + billingResult.getDebugMessage());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                AppLog.warn("GoogleBillingClient.onBillingServiceDisconnected");
            }
        });
    }

    @Override
    public void querySkuDetails(String type, List<String> skus, final BillingProvider.ClientCallback callback) {
        // type is a library sku type such as SkuType.SUBS or SkuType.INAPP.
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(type).build();
        client.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            List<IProductDetails> details = new ArrayList<>();
            // The response code is not checked, and a null list, as on an error, becomes an empty
            // one. So the callback is always called with a non-null list.
            if (skuDetailsList != null) {
                for (SkuDetails skuDetails : skuDetailsList) {
                    details.add(new GoogleProductDetails(skuDetails));
                }
            }
            callback.onProductDetailsResponse(details);
        });
    }

    @Override
    public void launchPurchase(Activity activity, IProductDetails details, Purchase oldPurchase, String accountId) {
        // details must be a GoogleProductDetails, or the cast throws ClassCastException.
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder()
                .setSkuDetails(((GoogleProductDetails) details).getSkuDetails());
        if (oldPurchase != null) {
            // With an old purchase, the flow replaces that sku and its token, as when switching
            // subscriptions.
            builder.setOldSku(oldPurchase.getSku(), oldPurchase.getPurchaseToken());
        }
        client.launchBillingFlow(activity, builder.build());
    }

    @Override
    public void launchSubscription(Activity activity, IProductDetails details, String accountId) {
        // A subscription goes through the purchase flow with no old sku to replace.
        launchPurchase(activity, details, null, accountId);
    }

    /** Reads the user's subscriptions from the store and hands them to the provider. */
    @Override
    public void refresh() {
        // This reads the library's local purchase cache synchronously, and only for subscriptions,
        // so one-time products never reach the provider from here.
        com.android.billingclient.api.Purchase.PurchasesResult result =
                client.queryPurchases(com.android.billingclient.api.BillingClient.SkuType.SUBS);
        if (result.getResponseCode() == com.android.billingclient.api.BillingClient.BillingResponseCode.OK) {
            provider.onPurchasesUpdated(wrap(result.getPurchasesList()));
        } else {
            AppLog.warn("GoogleBillingClient.refresh, response: " + result.getResponseCode());
        }
    }

    @Override
    public void destroy() {
        client.endConnection();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<com.android.billingclient.api.Purchase> purchases) {
        // A cancelled or failed flow, or OK with a null list, is only logged, and the provider
        // keeps its previous list.
        if (billingResult.getResponseCode() == com.android.billingclient.api.BillingClient.BillingResponseCode.OK && purchases != null) {
            provider.onPurchasesUpdated(wrap(purchases));
        } else {
            AppLog.warn("GoogleBillingClient.onPurchasesUpdated, response: " + billingResult.getResponseCode()
                    + " " + billingResult.getDebugMessage());
        }
    }

    /**
     * This never returns null: a null input gives an empty list. Purchases with a bad signature
     * are still included, marked through signatureValid, so callers filter with isValid.
     */
    public final List<Purchase> wrap(List<com.android.billingclient.api.Purchase> purchases) {
        List<Purchase> list = new ArrayList<>();
        if (purchases != null) {
            for (com.android.billingclient.api.Purchase purchase : purchases) {
                list.add(new Purchase(purchase, licenseKey));
            }
        }
        return list;
    }
}
