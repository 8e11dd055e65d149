/*
 * Wraps a Play Billing SkuDetails and copies its sku, type and price into final fields, which
 * IProductDetails readers use and which are what goes into a Parcel. Equality and hash codes come
 * only from the wrapped SkuDetails, not from the copied strings.
 */
package com.billing;

import android.os.Parcel;

import com.android.billingclient.api.SkuDetails;

public class GoogleProductDetails implements IProductDetails {
    public final String sku;
    public final String type;
    public final String price;
    public final SkuDetails skuDetails;

    /**
     * The three strings are read from skuDetails once, so the getters later return these copies.
     */
    public GoogleProductDetails(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
        sku = this.skuDetails.getSku();
        type = this.skuDetails.getType();
        price = this.skuDetails.getPrice();
    }

    @Override
    public String getSku() {
        return sku;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getPrice() {
        return price;
    }

    public SkuDetails getSkuDetails() {
        return skuDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GoogleProductDetails that = (GoogleProductDetails)o;
        return skuDetails.equals(that.skuDetails);
    }

    @Override
    public int hashCode() {
        return skuDetails.hashCode();
    }

    /**
     * The write order sku, type, price must match the read order in GoogleProductDetails(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sku);
        dest.writeString(this.type);
        dest.writeString(this.price);
    }

    /**
     * Only the three strings come back from a parcel, so skuDetails is left null and
     * getSkuDetails() returns null for an unparceled instance.
     */
    public GoogleProductDetails(Parcel in) {
        this.sku = in.readString();
        this.type = in.readString();
        this.price = in.readString();
        this.skuDetails = null;
    }

    public static final Creator<GoogleProductDetails> CREATOR = new Creator<GoogleProductDetails>() {
        @Override
        public GoogleProductDetails createFromParcel(Parcel source) {
            return new GoogleProductDetails(source);
        }

        @Override
        public GoogleProductDetails[] newArray(int size) {
            return new GoogleProductDetails[size];
        }
    };
}
