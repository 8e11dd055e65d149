/*
 * Carries the paging block of a JSON response: how many items came back, the offset they start at
 * and the total available. The fields are boxed `Integer`s, so keys missing from the JSON stay
 * null and auto-unboxing them throws.
 */
package com.pririnex.giphy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pagination {
    @Expose
    @SerializedName("count")
    private Integer count;
    @Expose
    @SerializedName("offset")
    private Integer offset;
    @Expose
    @SerializedName("total_count")
    private Integer totalCount;

    public Integer getCount() {
        return count;
    }

    public Integer getOffset() {
        return offset;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}
