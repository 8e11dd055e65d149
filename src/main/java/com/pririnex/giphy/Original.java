/*
 * Holds one image rendition as Gson reads it from JSON: its URL, its mp4 and webp variants, their
 * sizes, its frame count, hash and dimensions. `@SerializedName` maps each snake_case JSON key to
 * its field. `@Expose` takes effect only when Gson is built with
 * `excludeFieldsWithoutExposeAnnotation`. Every field is a `String`, even the numeric ones, so
 * callers must parse width, height, size and frames before doing arithmetic.
 */
package com.pririnex.giphy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Original {
    @Expose
    @SerializedName("frames")
    private String frames;
    @Expose
    @SerializedName("hash")
    private String hash;
    /**
     * Kept as a string, e.g. "200", so it can't be used in layout math without parsing.
     */
    @Expose
    @SerializedName("height")
    private String height;
    @Expose
    @SerializedName("mp4")
    private String mp4;
    @Expose
    @SerializedName("mp4_size")
    private String mp4Size;
    @Expose
    @SerializedName("size")
    private String size;
    /**
     * Null when the JSON has no "url" key; Gson leaves missing fields at their default.
     */
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("webp")
    private String webp;
    @Expose
    @SerializedName("webp_size")
    private String webpSize;
    @Expose
    @SerializedName("width")
    private String width;

    public String getFrames() {
        return frames;
    }

    public String getHash() {
        return hash;
    }

    public String getHeight() {
        return height;
    }

    public String getMp4() {
        return mp4;
    }

    public String getMp4Size() {
        return mp4Size;
    }

    public String getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public String getWebp() {
        return webp;
    }

    public String getWebpSize() {
        return webpSize;
    }

    public String getWidth() {
        return width;
    }

    public void setFrames(String frames) {
        this.frames = frames;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setMp4(String mp4) {
        this.mp4 = mp4;
    }

    public void setMp4Size(String mp4Size) {
        this.mp4Size = mp4Size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWebp(String webp) {
        this.webp = webp;
    }

    public void setWebpSize(String webpSize) {
        this.webpSize = webpSize;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
