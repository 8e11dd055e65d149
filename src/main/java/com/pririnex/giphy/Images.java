/*
 * Groups the renditions Giphy returns for one GIF under its "images" key, one field per key, each
 * read by Gson into its own class. The getters and setters only pass references through, so a
 * rendition missing from the JSON stays null and callers must check before reading it. The keys
 * fall into families: downsized, fixed height, fixed width, a wide still, looping, original and
 * preview variants.
 */
package com.pririnex.giphy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Images {

    @SerializedName("downsized")
    @Expose
    private Downsized downsized;
    @SerializedName("downsized_large")
    @Expose
    private DownsizedLarge downsizedLarge;
    @SerializedName("downsized_medium")
    @Expose
    private DownsizedMedium downsizedMedium;
    @SerializedName("downsized_small")
    @Expose
    private DownsizedSmall downsizedSmall;
    /**
     * Each still variant has its own type, separate from the animated renditions of the same
     * family.
     */
    @SerializedName("downsized_still")
    @Expose
    private DownsizedStill downsizedStill;
    /**
     * The fixed_height family: base, downsampled, small, small still and still, each with its own
     * class.
     */
    @SerializedName("fixed_height")
    @Expose
    private FixedHeight fixedHeight;
    @SerializedName("fixed_height_downsampled")
    @Expose
    private FixedHeightDownsampled fixedHeightDownsampled;
    @SerializedName("fixed_height_small")
    @Expose
    private FixedHeightSmall fixedHeightSmall;
    @SerializedName("fixed_height_small_still")
    @Expose
    private FixedHeightSmallStill fixedHeightSmallStill;
    @SerializedName("fixed_height_still")
    @Expose
    private FixedHeightStill fixedHeightStill;
    /**
     * Mirrors the fixed_height block for the fixed_width keys, with a matching set of five types.
     */
    @SerializedName("fixed_width")
    @Expose
    private FixedWidth fixedWidth;
    @SerializedName("fixed_width_downsampled")
    @Expose
    private FixedWidthDownsampled fixedWidthDownsampled;
    @SerializedName("fixed_width_small")
    @Expose
    private FixedWidthSmall fixedWidthSmall;
    @SerializedName("fixed_width_small_still")
    @Expose
    private FixedWidthSmallStill fixedWidthSmallStill;
    @SerializedName("fixed_width_still")
    @Expose
    private FixedWidthStill fixedWidthStill;
    @SerializedName("480w_still")
    @Expose
    private FourHundredEightyw_still fourHundredEightyw_still;
    @SerializedName("looping")
    @Expose
    private Looping looping;
    @SerializedName("original")
    @Expose
    private Original original;
    /**
     * A separate key and type for the MP4 form of the original rendition, next to the original and
     * original_still entries.
     */
    @SerializedName("original_mp4")
    @Expose
    private OriginalMp4 originalMp4;
    @SerializedName("original_still")
    @Expose
    private OriginalStill originalStill;
    @SerializedName("preview")
    @Expose
    private Preview preview;
    /**
     * preview, preview_gif and preview_webp are three keys with three separate types.
     */
    @SerializedName("preview_gif")
    @Expose
    private PreviewGif previewGif;
    @SerializedName("preview_webp")
    @Expose
    private PreviewWebp previewWebp;


    /**
     * All accessors below return or store the given reference as is, with no copying and no
     * default for null.
     */
    public Downsized getDownsized() {
        return downsized;
    }

    public DownsizedLarge getDownsizedLarge() {
        return downsizedLarge;
    }

    public DownsizedMedium getDownsizedMedium() {
        return downsizedMedium;
    }

    public DownsizedSmall getDownsizedSmall() {
        return downsizedSmall;
    }

    public DownsizedStill getDownsizedStill() {
        return downsizedStill;
    }

    public FixedHeight getFixedHeight() {
        return fixedHeight;
    }

    public FixedHeightDownsampled getFixedHeightDownsampled() {
        return fixedHeightDownsampled;
    }

    public FixedHeightSmall getFixedHeightSmall() {
        return fixedHeightSmall;
    }

    public FixedHeightSmallStill getFixedHeightSmallStill() {
        return fixedHeightSmallStill;
    }

    public FixedHeightStill getFixedHeightStill() {
        return fixedHeightStill;
    }

    public FixedWidth getFixedWidth() {
        return fixedWidth;
    }

    public FixedWidthDownsampled getFixedWidthDownsampled() {
        return fixedWidthDownsampled;
    }

    public FixedWidthSmall getFixedWidthSmall() {
        return fixedWidthSmall;
    }

    public FixedWidthSmallStill getFixedWidthSmallStill() {
        return fixedWidthSmallStill;
    }

    public FixedWidthStill getFixedWidthStill() {
        return fixedWidthStill;
    }

    /**
     * The accessor names keep the field's underscore, so callers use getFourHundredEightyw_still
     * and setFourHundredEightyw_still rather than a camel-case form.
     */
    public FourHundredEightyw_still getFourHundredEightyw_still() {
        return fourHundredEightyw_still;
    }

    public Looping getLooping() {
        return looping;
    }

    public Original getOriginal() {
        return original;
    }

    public OriginalMp4 getOriginalMp4() {
        return originalMp4;
    }

    public OriginalStill getOriginalStill() {
        return originalStill;
    }

    public Preview getPreview() {
        return preview;
    }

    public PreviewGif getPreviewGif() {
        return previewGif;
    }

    public PreviewWebp getPreviewWebp() {
        return previewWebp;
    }

    public void setDownsized(Downsized downsized) {
        this.downsized = downsized;
    }

    public void setDownsizedLarge(DownsizedLarge downsizedLarge) {
        this.downsizedLarge = downsizedLarge;
    }

    public void setDownsizedMedium(DownsizedMedium downsizedMedium) {
        this.downsizedMedium = downsizedMedium;
    }

    public void setDownsizedSmall(DownsizedSmall downsizedSmall) {
        this.downsizedSmall = downsizedSmall;
    }

    public void setDownsizedStill(DownsizedStill downsizedStill) {
        this.downsizedStill = downsizedStill;
    }

    public void setFixedHeight(FixedHeight fixedHeight) {
        this.fixedHeight = fixedHeight;
    }

    public void setFixedHeightDownsampled(FixedHeightDownsampled fixedHeightDownsampled) {
        this.fixedHeightDownsampled = fixedHeightDownsampled;
    }

    public void setFixedHeightSmall(FixedHeightSmall fixedHeightSmall) {
        this.fixedHeightSmall = fixedHeightSmall;
    }

    public void setFixedHeightSmallStill(FixedHeightSmallStill fixedHeightSmallStill) {
        this.fixedHeightSmallStill = fixedHeightSmallStill;
    }

    public void setFixedHeightStill(FixedHeightStill fixedHeightStill) {
        this.fixedHeightStill = fixedHeightStill;
    }

    public void setFixedWidth(FixedWidth fixedWidth) {
        this.fixedWidth = fixedWidth;
    }

    public void setFixedWidthDownsampled(FixedWidthDownsampled fixedWidthDownsampled) {
        this.fixedWidthDownsampled = fixedWidthDownsampled;
    }

    public void setFixedWidthSmall(FixedWidthSmall fixedWidthSmall) {
        this.fixedWidthSmall = fixedWidthSmall;
    }

    public void setFixedWidthSmallStill(FixedWidthSmallStill fixedWidthSmallStill) {
        this.fixedWidthSmallStill = fixedWidthSmallStill;
    }

    public void setFixedWidthStill(FixedWidthStill fixedWidthStill) {
        this.fixedWidthStill = fixedWidthStill;
    }

    public void setFourHundredEightyw_still(FourHundredEightyw_still fourHundredEightyw_still) {
        this.fourHundredEightyw_still = fourHundredEightyw_still;
    }

    public void setLooping(Looping looping) {
        this.looping = looping;
    }

    public void setOriginal(Original original) {
        this.original = original;
    }

    public void setOriginalMp4(OriginalMp4 originalMp4) {
        this.originalMp4 = originalMp4;
    }

    public void setOriginalStill(OriginalStill originalStill) {
        this.originalStill = originalStill;
    }

    public void setPreview(Preview preview) {
        this.preview = preview;
    }

    public void setPreviewGif(PreviewGif previewGif) {
        this.previewGif = previewGif;
    }

    public void setPreviewWebp(PreviewWebp previewWebp) {
        this.previewWebp = previewWebp;
    }

}
