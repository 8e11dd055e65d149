/*
 * The getters read the JSON parsed in the constructor, which throws JSONException on malformed
 * text.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** Stand-in for Google Play Billing's purchase: the store's signed JSON and its signature. */
public class Purchase {
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getOrderId() {
        return json.optString("orderId");
    }

    public long getPurchaseTime() {
        return json.optLong("purchaseTime");
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken", json.optString("token"));
    }

    /** purchaseState in the JSON is 0 for purchased, 4 for pending. */
    public int getPurchaseState() {
        // A missing key reads as 1, so it and any value other than 0 or 4 give UNSPECIFIED_STATE
        // here, while Play Billing reports PURCHASED for every value but 4.
        switch (json.optInt("purchaseState", 1)) {
            case 0:
                return PurchaseState.PURCHASED;
            case 4:
                return PurchaseState.PENDING;
            default:
                return PurchaseState.UNSPECIFIED_STATE;
        }
    }

    public boolean isAutoRenewing() {
        return json.optBoolean("autoRenewing");
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", true);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }

    public static class PurchasesResult {
        private final BillingResult billingResult;
        private final List<Purchase> purchases;

        public PurchasesResult(BillingResult billingResult, List<Purchase> purchases) {
            this.billingResult = billingResult;
            this.purchases = purchases;
        }

        public BillingResult getBillingResult() {
            return billingResult;
        }

        public int getResponseCode() {
            return billingResult.getResponseCode();
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}
