/*
 * Receives the whole wrapped purchase list each time it changes.
 */
package app.billing;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(List<Purchase> purchases);
}
