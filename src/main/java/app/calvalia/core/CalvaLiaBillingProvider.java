/*
 * Tracks whether the user holds either of two premium subscriptions and exposes the answer through
 * several boolean checks. The constructor picks a billing client by variant. Once that client
 * reports setup finished, this class asks for details of both products and stores each new one.
 * Purchases reach it through onPurchasesUpdated, which sets purchaseState and writes one state per
 * product id. Until such an update arrives, isPremiumPurchased reads the stored states once and
 * caches the result. Listeners registered with addListener are notified after each product or
 * purchase update, with the listener list locked.
 */
package app.calvalia.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import app.billing.BillingClient;
import app.billing.BillingProvider;
import app.billing.GoogleBillingClient;
import app.billing.NoOpBillingClient;
import app.billing.Purchase;
import app.billing.PurchasesUpdatedListener;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import persist.bundle.BundleClassNameRegistry;
import reporting.Reporter;

import com.billing.IProductDetails;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Billing facade: wraps a BillingClient, caches product details and purchase state in the
 * "CalvaLiaBillingProvider" preferences, and passes updates on to listeners. Stored states use
 * the same 1/2/3 codes as purchaseState.
 */
public class CalvaLiaBillingProvider
        implements BillingProvider,
        BillingProvider.ClientCallback,
        PurchasesUpdatedListener,
        Reporter {
    /**
     * 0 builds a GoogleBillingClient and lets readProductDetails deserialize cached details. 1
     * lets detachActivity tear the client down. Every non-zero value gets a NoOpBillingClient.
     */
    public final int variant;
    /**
     * detachActivity replaces this with a NoOpBillingClient and release sets it to null. The
     * launch methods and refreshBilling call it without a null check, so they only work before
     * release.
     */
    public BillingClient billingClient;
    /**
     * Every access locks on this list itself, including notifyListeners, which keeps the lock
     * while the callbacks run.
     */
    public final List<Listener> listeners = new ArrayList<>();

    // 1: not read yet, 2: valid, 3: not valid
    public int purchaseState = 1;

    /**
     * Grows only in onProductDetailsResponse, which skips any entry equal to one already held.
     */
    public List<IProductDetails> productDetailsList = new ArrayList<>();
    /**
     * Replaced only by a non-empty update in onPurchasesUpdated; a null or empty update leaves the
     * previous list here.
     */
    public List<Purchase> purchaseList = new ArrayList<>();
    public WeakReference<Activity> activityRef = null;
    public Context context;


    /**
     * The Google client is handed this provider, while the NoOpBillingClient is built without any
     * reference to it.
     */
    public CalvaLiaBillingProvider(Context context, final int variant) {
        this.context = context;

        this.variant = variant;
        if (variant == 0) {
            this.billingClient = new GoogleBillingClient(
                    context,
                    "YOUR_GOOGLE_PLAY_LICENSE_KEY",
                    this);
        } else {
            this.billingClient = new NoOpBillingClient();
        }
    }

    /**
     * Ignores activity results; purchase changes arrive through onPurchasesUpdated instead.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /**
     * Requests both subscription products as type "subs" and passes this provider as the receiver
     * of the reply.
     */
    @Override public void onBillingClientSetupFinished() {
        AppLog.debug("CalvaLiaBillingProvider.onBillingClientSetupFinished");
        List<String> products = new ArrayList<>();
        products.add("sku_calvalia_premium");
        products.add("sku_calvalia_premium_yearly");
        billingClient.querySkuDetails("subs", products, this);
    }

    /**
     * Adds and persists only details not equal to an entry already held, then notifies listeners
     * with the current purchaseList, not with the details. Example: a reply of [monthly, yearly]
     * followed by a repeated [monthly] adds and writes two entries, then none.
     */
    @Override public void onProductDetailsResponse(List<IProductDetails> details) {
        for (IProductDetails detail : details) {
            if (!productDetailsList.contains(detail)) {
                productDetailsList.add(detail);
                AppLog.debug("CalvaLiaBillingProvider.onProductDetailsResponse adding product: " + detail.getSku() +
                        " price: " + detail.getPrice());
                writeProductDetails(detail);
            }
        }
        notifyListeners(purchaseList);
    }

    /**
     * Reads storage only while purchaseState is 1: monthly first, then yearly unless monthly gave
     * 2. Example: stored monthly 3 and yearly 2 give 2, so the result is true. A missing key reads
     * as 3, so a fresh install caches 3, and later calls skip storage until onPurchasesUpdated
     * changes the field. If the last read throws it yields 1, so the next call reads again.
     */
    @Override public boolean isPremiumPurchased() {
        if (purchaseState == 1) {
            purchaseState = readPurchaseState("sku_calvalia_premium");
            // Fall back to the yearly subscription if the monthly one is not valid
            if (purchaseState != 2) {
                purchaseState = readPurchaseState("sku_calvalia_premium_yearly");
            }
        }
        return purchaseState == 2;
    }

    /**
     * hasPremium, isEnabled, isActive and isProUser all end in isPremiumPurchased, so they share
     * its cached state and its storage reads.
     */
    @Override public boolean hasPremium() {
        return isPremiumPurchased();
    }

    // The shared configuration's view of the membership (SupportConfig.canSend, the asset store).
    @Override public boolean isEnabled() {
        return isPremiumPurchased();
    }

    @Override public boolean isActive() {
        return hasPremium();
    }

    @Override public boolean isProUser() {
        return isPremiumPurchased();
    }

    /**
     * Listeners equal to one already present are ignored, so a listener added twice is still
     * called once per notification.
     */
    public void addListener(Listener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener))
                listeners.add(listener);
        }
    }

    /**
     * Only logs the variant; activityRef is left unchanged.
     */
    public void attachActivity(Activity activity) {
        AppLog.debug("CalvaLiaBillingProvider.attachActivity" + variant);
    }

    /**
     * Acts only for variant 1 and only when the stored reference points to this same activity. The
     * client is swapped for a NoOpBillingClient rather than null, so later launch and refresh
     * calls still have an object to call.
     */
    public void detachActivity(Activity activity) {
        if (variant == 1) {
            AppLog.debug("CalvaLiaBillingProvider.detachActivitiy");
            if (activityRef != null && activityRef.get() == activity) {
                billingClient.destroy();
                billingClient = new NoOpBillingClient();
                activityRef.clear();
                activityRef = null;
            }
        }
    }

    /**
     * Destroys and drops the client and removes every listener. With billingClient null, the
     * launch methods and refreshBilling must not be called afterwards.
     */
    public void release() {
        if (billingClient != null) {
            billingClient.destroy();
            billingClient = null;
        }
        synchronized (listeners) {
            listeners.clear();
        }
    }


    /**
     * Matches on the product id (getSku()), which this class also uses as the key when persisting
     * details.
     */
    @Nullable public IProductDetails getMonthlyProductDetails() {
        // The persisted copy is consulted only when the list is null. An empty list returns null
        // without reading preferences, and a null read also falls through to return null.
        if (productDetailsList == null) {
            IProductDetails productDetails = readProductDetails("sku_calvalia_premium");
            if (productDetails != null) {
                return productDetails;
            }
        }
        if (productDetailsList == null) {
            return null;
        }
        for (IProductDetails details : productDetailsList) {
            if (details.getSku().contentEquals("sku_calvalia_premium")) {
                return details;
            }
        }
        return null;
    }

    /**
     * Null and empty lists are only logged as warnings and still returned, so callers must handle
     * both.
     */
    @Nullable public List<Purchase> getPurchaseList() {
        if (purchaseList == null) {
            AppLog.warn("CalvaLiaBillingProvider.getPurchaseList, purchaseList is Null");
        } else if (purchaseList.isEmpty()) {
            AppLog.warn("CalvaLiaBillingProvider.getPurchaseList, purchaseList is Empty!");
        }
        return purchaseList;
    }

    @Nullable public IProductDetails getYearlyProductDetails() {
        // Same lookup as getMonthlyProductDetails, keyed on the yearly product id.
        if (productDetailsList == null) {
            IProductDetails productDetails = readProductDetails("sku_calvalia_premium_yearly");
            if (productDetails != null) {
                return productDetails;
            }
        }
        if (productDetailsList == null) {
            return null;
        }
        for (IProductDetails details : productDetailsList) {
            if (details.getSku().contentEquals("sku_calvalia_premium_yearly")) {
                return details;
            }
        }
        return null;
    }
    @Override public void onPurchasesUpdated(@Nullable List<Purchase> purchaseList) {
        AppLog.info("CalvaLiaBillingProvider.onPurchasesUpdated");
        // A null list keeps purchaseState, the stored states and the old purchaseList, yet
        // listeners are still called with null.
        if (purchaseList == null) {
            AppLog.warn("CalvaLiaBillingProvider.onPurchasesUpdated, purchaseList is NULL!");
            notifyListeners(purchaseList);
            return;
        }
        // Starts from not valid. A list holding only unknown product ids therefore ends with 3 in
        // memory while the stored states stay as they were, and the next process start reads those
        // older states.
        purchaseState = 3;
        if (purchaseList.size() == 0) {
            AppLog.warn("CalvaLiaBillingProvider.onPurchasesUpdated, purchaseList is EMPTY!");
            // An empty list counts as no subscription: both stored states become 3, but the
            // purchaseList field keeps its previous contents.
            writePurchaseState("sku_calvalia_premium_yearly", 3);
            writePurchaseState("sku_calvalia_premium", 3);
            notifyListeners(purchaseList);
            return;
        }
        this.purchaseList = purchaseList;
        // A valid purchase rewrites both keys; an invalid one only counts while no valid purchase
        // has been seen, so one valid subscription anywhere in the list makes the user premium.
        for (Purchase purchase : purchaseList) {
            AppLog.info("CalvaLiaBillingProvider.onPurchasesUpdated, purchase: " + purchase.toString());
            // Example: [monthly invalid, yearly valid] first writes 3 for both keys, then yearly
            // writes monthly 3 and yearly 2. [monthly valid, yearly valid] ends with the stored
            // states from the last valid entry, monthly 3 and yearly 2. purchaseState is 2 in both
            // cases.
            switch (purchase.getSku()) {
                case "sku_calvalia_premium":
                    if (purchase.isValid()) {
                        AppLog.info("CalvaLiaBillingProvider.onPurchasesUpdated, User subscribed PREMIUM MONTHLY: " + purchase.getOrderId());
                        purchaseState = 2;
                        writePurchaseState("sku_calvalia_premium", 2);
                        writePurchaseState("sku_calvalia_premium_yearly", 3);
                    } else if (purchaseState != 2) {
                        AppLog.warn("CalvaLiaBillingProvider.onPurchasesUpdated, User subscribed PREMIUM MONTHLY before, but it's not valid now!");
                        purchaseState = 3;
                        writePurchaseState("sku_calvalia_premium", 3);
                        writePurchaseState("sku_calvalia_premium_yearly", 3);
                    }
                    break;
                case "sku_calvalia_premium_yearly":
                    if (purchase.isValid()) {
                        AppLog.info("CalvaLiaBillingProvider.onPurchasesUpdated, User subscribed PREMIUM YEARLY: " + purchase.getOrderId());
                        purchaseState = 2;
                        writePurchaseState("sku_calvalia_premium", 3);
                        writePurchaseState("sku_calvalia_premium_yearly", 2);
                    } else if (purchaseState != 2) {
                        AppLog.warn("CalvaLiaBillingProvider.onPurchasesUpdated, User subscribed PREMIUM YEARLY before, but it's not valid now!");
                        purchaseState = 3;
                        writePurchaseState("sku_calvalia_premium", 3);
                        writePurchaseState("sku_calvalia_premium_yearly", 3);
                    }
                    break;
                // Unknown product ids are logged and change no state.
                default:
                    AppLog.warn("CalvaLiaBillingProvider.onPurchasesUpdated, default case: " + purchase.getSku() + "-" + purchase.getOrderId());
            }
        }
        notifyListeners(purchaseList);
    }

    /**
     * Both launch methods use whatever billingClient holds at the time, which after detachActivity
     * is a NoOpBillingClient.
     */
    public void launchPurchaseFlow(Activity activity, IProductDetails details, Purchase oldPurchase, String accountId) {
        billingClient.launchPurchase(activity, details, oldPurchase, accountId);
    }

    public void launchSubscriptionFlow(Activity activity, IProductDetails details, String accountId) {
        billingClient.launchSubscription(activity, details, accountId);
    }

    /**
     * The catch sits outside the loop, so a listener that throws is recorded and the listeners
     * after it miss this update. Because the lock is held during callbacks, another thread adding
     * or removing a listener waits until the loop ends.
     */
    public void notifyListeners(List<Purchase> purchaseList) {
        synchronized (listeners) {
            try {
                for (Listener listener : listeners) {
                    if (listener != null) {
                        listener.onPurchasesChanged(purchaseList);
                    }
                }
            } catch (Throwable ex) {
                CrashlyticsWrapper.recordException(ex);
            }
        }
    }

    @Nullable
    public final IProductDetails readProductDetails(String sku) {
        IProductDetails result = null;
        try {
            // Every read and write in this class uses this one private preferences file.
            SharedPreferences preferences = context.getSharedPreferences("CalvaLiaBillingProvider", Context.MODE_PRIVATE);
            // Stored under the product id plus "_details", the same key writeProductDetails builds
            // from getSku().
            String productDetails = preferences.getString(sku + "_details", null);
            if (productDetails != null) {
                AppLog.debug("CalvaLiaBillingProvider.readProductDetailsFromLocalPersistence: " + productDetails);
            }
            // Only variant 0 deserializes, through the class the registry finds under
            // "GoogleProductDetails"; other variants return null. Gson returns null for a null
            // string, so a missing entry also yields null.
            if(variant == 0) {
                Class theClass = BundleClassNameRegistry.getInstance().findClass("GoogleProductDetails");
                result = (IProductDetails) new com.google.gson.Gson().fromJson(productDetails, theClass);
            }
        } catch (Throwable ex) {
            CrashlyticsWrapper.recordException(ex);
        }
        return result;
    }

    public final int readPurchaseState(String sku) {
        // 1 comes back only when reading throws; a missing key gives 3.
        int result = 1;
        try {
            SharedPreferences preferences = context.getSharedPreferences("CalvaLiaBillingProvider", Context.MODE_PRIVATE);
            result = preferences.getInt(sku, 3);
            AppLog.debug("CalvaLiaBillingProvider.readPurchaseStateFromLocalPersistence: " + sku + " - " + result);
        } catch (Throwable ex) {
            CrashlyticsWrapper.recordException(ex);
        }
        return result;
    }

    public void refreshBilling() {

        billingClient.refresh();
    }

    public void removeListener(Listener listener) {
        synchronized (listeners) {
            if (listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }
    }

    public final void writeProductDetails(IProductDetails productDetails) {
        try {
            SharedPreferences preferences = context.getSharedPreferences("CalvaLiaBillingProvider", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            com.google.gson.Gson serializer = new com.google.gson.Gson();
            String productDetailsStr = serializer.toJson(productDetails);
            editor.putString(productDetails.getSku() + "_details", productDetailsStr);
            // apply updates the in-memory preferences at once and writes to disk later, so a read
            // in the same process already sees the new value.
            editor.apply();
            AppLog.debug("CalvaLiaBillingProvider.writePurchaseStateToLocalPersistence: " + productDetails.getSku());
        } catch (Throwable ex) {
            CrashlyticsWrapper.recordException(ex);
        }
    }

    public final void writePurchaseState(String sku, int state) {
        try {
            SharedPreferences preferences = context.getSharedPreferences("CalvaLiaBillingProvider", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // Keyed by the bare product id, while details add "_details", so the two kinds of
            // entry never share a key.
            editor.putInt(sku, state);
            editor.apply();
            AppLog.debug("CalvaLiaBillingProvider.writePurchaseStateToLocalPersistence: " + sku + " - " + state);
        } catch (Throwable ex) {
            CrashlyticsWrapper.recordException(ex);
        }
    }


}
