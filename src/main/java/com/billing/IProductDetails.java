/*
 * Read-only product id, type and price that can be written to a Parcel.
 */
package com.billing;

import android.os.Parcelable;

public interface IProductDetails extends Parcelable {
    String getSku();

    String getType();

    String getPrice();
}
