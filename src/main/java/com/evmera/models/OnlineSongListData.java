/*
 * Holds a catalogue snapshot: a db version, the category list and the full song list, parceled in
 * that order. getOnlineSongListForCategory filters the song list by category name and caches each
 * result in songCategoryMap. That map is not parceled, so it starts empty after unparceling.
 */
package com.evmera.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class OnlineSongListData implements Parcelable {

    public static final Creator<OnlineSongListData> CREATOR = new Creator<OnlineSongListData>() {
        @Override
        public OnlineSongListData createFromParcel(Parcel parcel) {
            return new OnlineSongListData(parcel);
        }

        @Override
        public OnlineSongListData[] newArray(int size) {
            return new OnlineSongListData[size];
        }
    };
    private int dbVersion;
    private List<SongCategory> songCategoryList;
    private List<OnlineSong> onlineSongList;
    private Map<String, List<OnlineSong>> songCategoryMap = new HashMap<>();


    public OnlineSongListData() {
    }

    public OnlineSongListData(Parcel parcel) {
        dbVersion = parcel.readInt();
        // readArrayList yields null when a null list was written, so both lists are replaced with
        // empty ones. After unparceling, neither list getter returns null.
        songCategoryList = parcel.readArrayList(SongCategory.class.getClassLoader());
        if (songCategoryList == null) {
            songCategoryList = new ArrayList<>();
        }
        onlineSongList = parcel.readArrayList(OnlineSong.class.getClassLoader());

        if (onlineSongList == null) {
            onlineSongList = new ArrayList<>();
        }

    }

    public int getDbVersion() {
        return dbVersion;
    }

    public List<OnlineSong> getOnlineSongList() {
        return onlineSongList;
    }

    public List<OnlineSong> getOnlineSongListForCategory(String category) {

        // A cached category returns the same list object on every call, even if setOnlineSongList
        // has since replaced the songs.
        if (songCategoryMap.containsKey(category)) {

            return songCategoryMap.get(category);
        }

        if (onlineSongList != null && !onlineSongList.isEmpty()) {

            List<OnlineSong> songList = new ArrayList<>();

            for (OnlineSong onlineSong : onlineSongList) {
                // Matching uses exact, case-sensitive contentEquals on the category name, so "Pop"
                // and "pop" produce separate lists.
                if (onlineSong.getCategory().contentEquals(category)) {
                    songList.add(onlineSong);
                }
            }
            // Empty results are cached too, so from then on a category with no songs returns an
            // empty list rather than null.
            songCategoryMap.put(category, songList);
            return songList;
        }
        // Null only when the song list is null or empty and the category was not cached earlier.
        return null;
    }

    public List<SongCategory> getSongCategoryList() {
        return songCategoryList;
    }

    public void setDbVersion(int dbVersion) {
        this.dbVersion = dbVersion;
    }

    public void setOnlineSongList(List<OnlineSong> onlineSongList) {
        this.onlineSongList = onlineSongList;
    }

    public void setSongCategoryList(List<SongCategory> songCategoryList) {
        this.songCategoryList = songCategoryList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeInt(dbVersion);
        parcel.writeList(songCategoryList);
        parcel.writeList(onlineSongList);
    }

}
