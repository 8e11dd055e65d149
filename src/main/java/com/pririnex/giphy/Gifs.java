/*
 * Models one GIF entry of a Giphy response: Gson fills each annotated field from the JSON key
 * named in its @SerializedName, with nested Images and User objects. Two fields sit outside that
 * mapping: a DownloadStatus that callers read or replace to track a download, and a cached File
 * used by isDownloaded. isDownloaded ties the object to local storage by looking for "<id>.gif" in
 * the GIFs directory given by ConfigurationManager, so the id must be set before it is first
 * called.
 */
package com.pririnex.giphy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.config.ConfigurationManager;

import java.io.File;

public class Gifs {

    @SerializedName("bitly_gif_url")
    @Expose
    private String bitlyGifUrl;
    @SerializedName("bitly_url")
    @Expose
    private String bitlyUrl;
    @SerializedName("content_url")
    @Expose
    private String contentUrl;
    @SerializedName("embed_url")
    @Expose
    private String embedUrl;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Nested object holding the renditions of this GIF, each under its own key; null when the
     * response has no "images" key.
     */
    @SerializedName("images")
    @Expose
    private Images images;
    @SerializedName("import_datetime")
    @Expose
    private String importDatetime;
    /**
     * Boxed, so a response without this key leaves it null rather than 0.
     */
    @SerializedName("is_sticker")
    @Expose
    private Integer isSticker;
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("source_post_url")
    @Expose
    private String sourcePostUrl;
    @SerializedName("source_tld")
    @Expose
    private String sourceTld;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("trending_datetime")
    @Expose
    private String trendingDatetime;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("username")
    @Expose
    private String username;

    /**
     * Not mapped from JSON; every Gifs starts with its own DownloadStatus at
     * STATUS_NOT_DOWNLOADED, and setDownloadStatus can swap in another one.
     */
    private DownloadStatus downloadStatus = new DownloadStatus();
    /**
     * Cached local path for this GIF, built on the first isDownloaded call and reused after that.
     */
    private File gifFile;

    public String getBitlyGifUrl() {
        return bitlyGifUrl;
    }

    public String getBitlyUrl() {
        return bitlyUrl;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    /**
     * Returns the held object itself, so status and progress changes made through it are seen by
     * everyone holding this Gifs.
     */
    public DownloadStatus getDownloadStatus(){
        return downloadStatus;
    }

    public String getEmbedUrl() {
        return embedUrl;
    }

    public String getId() {
        return id;
    }

    public Images getImages() {
        return images;
    }

    public String getImportDatetime() {
        return importDatetime;
    }

    public Integer getIsSticker() {
        return isSticker;
    }

    public String getRating() {
        return rating;
    }

    public String getSlug() {
        return slug;
    }

    public String getSource() {
        return source;
    }

    public String getSourcePostUrl() {
        return sourcePostUrl;
    }

    public String getSourceTld() {
        return sourceTld;
    }

    public String getTitle() {
        return title;
    }

    public String getTrendingDatetime() {
        return trendingDatetime;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public User getUser() {
        return user;
    }

    public String getUsername() {
        return username;
    }

    /**
     * The path is built once from the id at that moment, so changing the id afterwards does not
     * move it; each call checks only whether the file exists, not its size or content.
     */
    public boolean isDownloaded() {
        if (this.gifFile == null) {
            this.gifFile = new File(ConfigurationManager.getInstance().getGifsDir(), this.getId() + ".gif");
        }

        // Example: id "abc" checks for abc.gif inside the directory returned by getGifsDir.
        if (this.gifFile.exists()) {
            return true;
        }

        return false;
    }

    public void setBitlyGifUrl(String bitlyGifUrl) {
        this.bitlyGifUrl = bitlyGifUrl;
    }

    public void setBitlyUrl(String bitlyUrl) {
        this.bitlyUrl = bitlyUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    /**
     * Replaces the tracker outright; passing null here makes getDownloadStatus return null.
     */
    public void setDownloadStatus(DownloadStatus downloadStatus){
        this.downloadStatus = downloadStatus;
    }

    public void setEmbedUrl(String embedUrl) {
        this.embedUrl = embedUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(Images images) {
        this.images = images;
    }

    public void setImportDatetime(String importDatetime) {
        this.importDatetime = importDatetime;
    }

    public void setIsSticker(Integer isSticker) {
        this.isSticker = isSticker;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourcePostUrl(String sourcePostUrl) {
        this.sourcePostUrl = sourcePostUrl;
    }

    public void setSourceTld(String sourceTld) {
        this.sourceTld = sourceTld;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrendingDatetime(String trendingDatetime) {
        this.trendingDatetime = trendingDatetime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
