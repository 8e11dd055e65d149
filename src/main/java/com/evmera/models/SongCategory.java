/*
 * A category name with its id, made Parcelable so it can travel inside OnlineSongListData's
 * parceled category list.
 */
package com.evmera.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class SongCategory implements Parcelable {

    private String category, category_id;

    public SongCategory(){}

    public SongCategory(String category, String category_id){
        this.category = category;
        this.category_id = category_id;
    }

    /**
     * Reads category, then category_id, the same order writeToParcel writes them; swapping either
     * side would exchange the two values.
     */
    public SongCategory(Parcel parcel){

        category = parcel.readString();
        category_id = parcel.readString();

    }

    public String getCategory(){
        return category;
    }

    public String getCategory_id(){
        return category_id;
    }

    public void setCategory(String category){
        this.category = category;
    }

    public void setCategory_id(String category_id){
        this.category_id = category_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Parcel.readArrayList in OnlineSongListData to rebuild each entry through the Parcel
     * constructor.
     */
    public static final Creator<SongCategory> CREATOR = new Creator<SongCategory>() {
        @Override
        public SongCategory createFromParcel(Parcel parcel) {
            return new SongCategory(parcel);
        }

        @Override
        public SongCategory[] newArray(int size) {
            return new SongCategory[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // Either string may be null; Parcel writes null strings and reads them back as null.
        parcel.writeString(category);
        parcel.writeString(category_id);
    }
}
