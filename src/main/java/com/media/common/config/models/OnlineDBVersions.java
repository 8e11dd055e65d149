/*
 * Holds two version strings, one for the songs database and one for the fonts database, and lets
 * them pass between Android components as a Parcelable. Getters and setters expose the fields.
 * writeToParcel and the Parcel constructor form a pair, and CREATOR lets the platform rebuild
 * instances from a Parcel.
 */
package com.media.common.config.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OnlineDBVersions implements Parcelable {
    private String songsDBVersion;
    private String fontsDBVersion;

    public OnlineDBVersions() {}

    public String getFontsDBVersion() {
        return fontsDBVersion;
    }

    public String getSongsDBVersion() {
        return songsDBVersion;
    }

    public void setFontsDBVersion(String fontsDBVersion) {
        this.fontsDBVersion = fontsDBVersion;
    }

    public void setSongsDBVersion(String songsDBVersion) {
        this.songsDBVersion = songsDBVersion;
    }

    @Override
    public String toString() {
        return "OnlineDBVersions{" +
                "songsDBVersion='" + songsDBVersion + '\'' +
                ", fontsDBVersion='" + fontsDBVersion + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor (songs first,
        // then fonts), because a Parcel holds values by position, not by name.
        dest.writeString(this.songsDBVersion);
        dest.writeString(this.fontsDBVersion);
    }

    public OnlineDBVersions(Parcel in) {
        this.songsDBVersion = in.readString();
        this.fontsDBVersion = in.readString();
    }

    public static final Parcelable.Creator<OnlineDBVersions> CREATOR = new Parcelable.Creator<OnlineDBVersions>() {
        @Override
        public OnlineDBVersions createFromParcel(Parcel source) {
            return new OnlineDBVersions(source);
        }

        @Override
        public OnlineDBVersions[] newArray(int size) {
            return new OnlineDBVersions[size];
        }
    };
}
