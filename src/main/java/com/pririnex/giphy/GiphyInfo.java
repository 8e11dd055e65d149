/*
 * Top-level shape of a Giphy response as Gson reads it: the list of Gifs under "data", a Meta
 * under "meta" and a Pagination under "pagination", each with plain accessors.
 */
package com.pririnex.giphy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GiphyInfo {

    @SerializedName("data")
    @Expose
    public List<Gifs> data = null;
    @SerializedName("meta")
    @Expose
    private Meta meta;
    @SerializedName("pagination")
    @Expose
    private Pagination pagination;


    public List<Gifs> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setData(List<Gifs> data) {
        this.data = data;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

}
