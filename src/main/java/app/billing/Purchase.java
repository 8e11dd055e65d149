/*
 * Wraps a Play Billing purchase and checks its signature once, at construction. The check uses the
 * app's base64 RSA public key over the purchase's original JSON. The getters pass straight through
 * to the wrapped purchase. isValid combines the stored signature result with the completed state.
 */
package app.billing;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * A purchase from the store. It is valid only when the store's signature over its data checks
 * out against the app's license key and the purchase is completed.
 */
public class Purchase {
    public final com.android.billingclient.api.Purchase purchase;
    /**
     * This is computed once in the constructor, so the check never runs again for this object.
     */
    public final boolean signatureValid;

    public Purchase(com.android.billingclient.api.Purchase purchase, String base64LicenseKey) {
        this.purchase = purchase;
        // getOriginalJson is the exact text the store signed, so it is verified as is, without
        // re-serialising.
        this.signatureValid = verify(base64LicenseKey, purchase.getOriginalJson(), purchase.getSignature());
    }

    public String getSku() {
        return purchase.getSku();
    }

    public String getOrderId() {
        return purchase.getOrderId();
    }

    public long getPurchaseTime() {
        return purchase.getPurchaseTime();
    }

    public String getPurchaseToken() {
        return purchase.getPurchaseToken();
    }

    public boolean isPurchased() {
        return purchase.getPurchaseState() == com.android.billingclient.api.Purchase.PurchaseState.PURCHASED;
    }

    /** An active subscription renews itself; a cancelled one runs out. */
    public boolean isActive() {
        return purchase.isAutoRenewing();
    }

    public boolean isValid() {
        // A pending purchase fails isPurchased, so it is invalid even with a good signature.
        return signatureValid && isPurchased();
    }

    @Override
    public String toString() {
        return "Purchase{sku=" + getSku() + ", orderId=" + getOrderId() + ", purchaseTime=" + getPurchaseTime()
                + ", purchased=" + isPurchased() + ", active=" + isActive() + ", signatureValid=" + signatureValid + "}";
    }

    /** Checks an SHA1withRSA signature over the data with the base64 X.509 public key. */
    public static boolean verify(String base64PublicKey, String signedData, String signature) {
        // Any missing input counts as an invalid signature instead of throwing.
        if (base64PublicKey == null || signedData == null || signature == null) {
            return false;
        }
        try {
            // The decoded bytes must be an X.509 SubjectPublicKeyInfo encoding, the form
            // X509EncodedKeySpec takes.
            byte[] keyBytes = Base64.decode(base64PublicKey, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }
}
