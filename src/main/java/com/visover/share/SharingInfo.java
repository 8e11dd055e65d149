/*
 * Holds what to share and turns it into a send intent. The single uri is fixed at construction, a
 * uri list can be added later through setUris, and createShareIntent chooses between them. The
 * Parcel constructor reads the fields in the order writeToParcel writes them (type, uri, list), so
 * the two must change together.
 */
package com.visover.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * What is shared: a MIME type and one uri, or several uris once setUris is called. Travels in the
 * share dialog's arguments.
 */
public class SharingInfo implements Parcelable {
    private final String mimeType;
    private final Uri uri;
    private ArrayList<Uri> uris;

    public SharingInfo(String mimeType, Uri uri) {
        this.mimeType = mimeType;
        this.uri = uri;
    }

    protected SharingInfo(Parcel in) {
        mimeType = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
        // writeTypedList writes a null list as a marker that createTypedArrayList reads back as
        // null, so a missing list stays missing after the round trip.
        uris = in.createTypedArrayList(Uri.CREATOR);
    }

    public void setUris(ArrayList<Uri> uris) {
        this.uris = uris;
    }

    /** ACTION_SEND with the uri, or ACTION_SEND_MULTIPLE with the uris, readable by the receiver. */
    public Intent createShareIntent(Context context) {
        Intent intent;
        // More than one uri in the list sends them all; a one-element list sends that element, and
        // a null or empty list falls back to the single uri. E.g. two uris give
        // ACTION_SEND_MULTIPLE with both in EXTRA_STREAM.
        if (uris != null && uris.size() > 1) {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        } else {
            intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uris != null && uris.size() == 1 ? uris.get(0) : uri);
        }
        intent.setType(mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    @Override
    public String toString() {
        return "SharingInfo{mimeType=" + mimeType + ", uri=" + uri + ", uris=" + uris + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mimeType);
        dest.writeParcelable(uri, flags);
        // Written last to match the read order in the Parcel constructor.
        dest.writeTypedList(uris);
    }

    public static final Creator<SharingInfo> CREATOR = new Creator<SharingInfo>() {
        @Override
        public SharingInfo createFromParcel(Parcel in) {
            return new SharingInfo(in);
        }

        @Override
        public SharingInfo[] newArray(int size) {
            return new SharingInfo[size];
        }
    };
}
