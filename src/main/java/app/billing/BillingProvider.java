/*
 * Declares how premium ownership is asked for, plus two callbacks: one for client setup and
 * product details, one for changed purchase lists.
 */
package app.billing;

import com.billing.IProductDetails;

import java.util.List;

/**
 * The app's view of the store: whether premium is owned, with callbacks for the billing client
 * and for listeners of purchase changes.
 */
public interface BillingProvider {
    boolean isPremiumPurchased();

    boolean hasPremium();

    interface ClientCallback {
        void onBillingClientSetupFinished();

        void onProductDetailsResponse(List<IProductDetails> details);
    }

    interface Listener {
        void onPurchasesChanged(List<Purchase> purchases);
    }
}
