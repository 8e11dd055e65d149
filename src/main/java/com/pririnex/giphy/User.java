/*
 * Holds the uploader profile that Gson reads from JSON: avatar, banner, display name, username,
 * profile link and verified flag. Each field is bound to a snake_case JSON key through
 * `@SerializedName`. `@Expose` matters only when Gson is built to skip fields without it. Plain
 * getters and setters give access; no field is checked or derived.
 */
package com.pririnex.giphy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

    @Expose
    @SerializedName("avatar_url")
    private String avatarUrl;
    @Expose
    @SerializedName("banner_image")
    private String bannerImage;
    @Expose
    @SerializedName("banner_url")
    private String bannerUrl;
    @Expose
    @SerializedName("display_name")
    private String displayName;
    /**
     * A boxed `Boolean`, so it is null when the JSON has no "is_verified" key; unboxing it in a
     * condition would then throw.
     */
    @Expose
    @SerializedName("is_verified")
    private Boolean isVerified;
    @Expose
    @SerializedName("profile_url")
    private String profileUrl;
    @Expose
    @SerializedName("username")
    private String username;


    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBannerImage() {
        return bannerImage;
    }

      public String getBannerUrl() {
        return bannerUrl;
    }

      public String getDisplayName() {
        return displayName;
    }

      /**
       * The getter keeps the "Is" prefix of the field, so bean-style tools that expect
       * `isVerified()` won't find it.
       */
      public Boolean getIsVerified() {
        return isVerified;
    }

      public String getProfileUrl() {
        return profileUrl;
    }

      public String getUsername() {
        return username;
    }

      public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

      public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

      public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

      public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

      public void setIsVerified(Boolean isVerified) {
        this.isVerified = isVerified;
    }

      public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

      public void setUsername(String username) {
        this.username = username;
    }

}
