/*
 * Holds the "meta" block of a Giphy response, its message, response id and numeric status, for
 * Gson to fill and callers to read.
 */
package com.pririnex.giphy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Meta {

    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("response_id")
    @Expose
    private String responseId;
    /**
     * Boxed, so a response without a status key leaves it null rather than 0.
     */
    @SerializedName("status")
    @Expose
    private Integer status;


    public String getMsg() {
        return msg;
    }

    public String getResponseId() {
        return responseId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
