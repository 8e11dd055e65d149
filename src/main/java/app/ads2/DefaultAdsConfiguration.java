/*
 * Holds mutable ad settings in public fields, with getters, final setters and static apply
 * helpers, and persists them to and from an Android Bundle. The nested Builder owns one instance
 * and sends every with call and copyFrom through the apply helpers, which call the setters. build
 * returns that instance after applying one consistency rule. saveState and restoreState use the
 * same key strings, each prefixed with the class name, so they can share one Bundle with other
 * state, as MediaEditorConfig does. A fresh instance has every ad type off, an interstitial timing
 * of 2 and fixed default unit id strings.
 */
package app.ads2;

import android.content.Context;
import android.os.Bundle;

/**
 * Ads configurations
 */
public class DefaultAdsConfiguration implements AdsConfiguration {
    /**
     * All flags start false, so a configuration built with no with calls enables no ad of any
     * kind.
     */
    public boolean goProBtnEnabledOnRunner = false;
    public boolean watermarkEnabled = false;
    public boolean intertitialAdsEnabled = false;
    public boolean nativeRunnerAdEnabled = false;
    /**
     * The value -1 makes Builder.build switch interstitials off. Any other value is stored as
     * given, with no range check.
     */
    public int whenToShowInterstitial = 2;
    /**
     * These defaults are repeated as the fallbacks in restoreState, so changing one here without
     * the other makes a fresh object differ from one restored from a Bundle that lacks the key.
     */
    public String interstitialAdUnitId = "ca-app-pub-0000000000000000/0000000001";
    public String nativeRunnerAdUnitId = "ca-app-pub-0000000000000000/0000000002";

    public boolean bannerAdEnabled = false;
    public String bannerAdUnitId = "ca-app-pub-0000000000000000/0000000003";
    /**
     * Has no initializer, so a fresh instance holds 0. restoreState falls back to -1 when the key
     * is absent, the same value NoAdsConfiguration reports.
     */
    public int bannerAdLayoutResId;

@Override
    public boolean isGoProBtnEnabledOnRunner(){
        return goProBtnEnabledOnRunner;
    }

    /**
     * Setters are final, so subclasses cannot change how values reach the fields that saveState
     * writes.
     */
    public final void setGoProBtnEnabledOnRunner(boolean enabled){
        goProBtnEnabledOnRunner = enabled;
    }

    @Override
    public boolean isWatermarkEnabled(){
        return watermarkEnabled;
    }

    public final void setWatermarkEnabled(boolean enabled){
        watermarkEnabled = enabled;
    }

    @Override
    public boolean isInterstitialAdsEnabled(){
        return intertitialAdsEnabled;
    }

    @Override
    public int getWhenToShowInterstitial(){
        return whenToShowInterstitial;
    }

    @Override
    public String getInterstitialAdUnitId(){
        return interstitialAdUnitId;
    }

    @Override
    public boolean isNativeRunnerAdEnabled(){
        return nativeRunnerAdEnabled;
    }

    public final void setNativeRunnerAdEnabled(boolean nativeRunnerAdEnabled){
        this.nativeRunnerAdEnabled = nativeRunnerAdEnabled;
    }

    @Override
    public String getNativeRunnerAdUnitId(){
        return nativeRunnerAdUnitId;
    }

    public final void setNativeRunnerAdUnitId(String nativeRunnerAdUnitId){
        this.nativeRunnerAdUnitId = nativeRunnerAdUnitId;
    }

    @Override
    public boolean isBannerAdEnabled(){
        return bannerAdEnabled;
    }

    public final void setBannerAdEnabled(boolean bannerAdEnabled){
        this.bannerAdEnabled = bannerAdEnabled;
    }

    @Override
    public String getBannerAdUnitId(){
        return bannerAdUnitId;
    }

    public final void setBannerAdUnitId(String bannerAdUnitId){
        this.bannerAdUnitId = bannerAdUnitId;
    }

    @Override
    public int getBannerAdLayoutResId(){
        return bannerAdLayoutResId;
    }

    public final void setBannerAdLayoutResId(int layoutResId){
        this.bannerAdLayoutResId = layoutResId;
    }

    public final void setInterstitialAdsEnabled(boolean enabled){
        this.intertitialAdsEnabled = enabled;
    }

    public final void setWhenToShowInterstitial(int showInterstitialWhen){
        this.whenToShowInterstitial = showInterstitialWhen;
    }

    public final void setInterstitialAdUnitId(String interstitialAdUnitId){
        this.interstitialAdUnitId = interstitialAdUnitId;
    }

    /**
     * Writes all ten settings. Each key string must match the one read in restoreState; if a key
     * is renamed on one side only, that value falls back to its default on the next restore.
     */
    @Override
    public void saveState(Bundle out){
        out.putBoolean("DefaultAdsConfiguration.goProBtnEnabledOnRunner", goProBtnEnabledOnRunner);
        out.putBoolean("DefaultAdsConfiguration.watermarkEnabled", watermarkEnabled);
        out.putBoolean("DefaultAdsConfiguration.intertitialAdsEnabled", intertitialAdsEnabled);
        out.putBoolean("DefaultAdsConfiguration.nativeRunnerAdEnabled", nativeRunnerAdEnabled);
        out.putInt("DefaultAdsConfiguration.whenToShowInterstitial", whenToShowInterstitial);
        out.putString("DefaultAdsConfiguration.interstitialAdUnitId", interstitialAdUnitId);
        out.putString("DefaultAdsConfiguration.nativeRunnerAdUnitId", nativeRunnerAdUnitId);
        out.putString("DefaultAdsConfiguration.bannerAdUnitId", bannerAdUnitId);
        out.putInt("DefaultAdsConfiguration.bannerAdLayoutResId", bannerAdLayoutResId);
        out.putBoolean("DefaultAdsConfiguration.bannerAdEnabled", bannerAdEnabled);
    }

    /**
     * Each missing key falls back to its field initializer value, except the layout resource id,
     * which falls back to -1; ctx is unused. Example: a Bundle holding only the watermark key
     * restores watermark from it and sets whenToShowInterstitial to 2.
     */
    @Override
    public void restoreState(Context ctx, Bundle in) {
        goProBtnEnabledOnRunner = in.getBoolean("DefaultAdsConfiguration.goProBtnEnabledOnRunner", false);
        watermarkEnabled = in.getBoolean("DefaultAdsConfiguration.watermarkEnabled", false);
        intertitialAdsEnabled = in.getBoolean("DefaultAdsConfiguration.intertitialAdsEnabled", false);
        nativeRunnerAdEnabled = in.getBoolean("DefaultAdsConfiguration.nativeRunnerAdEnabled", false);
        whenToShowInterstitial = in.getInt("DefaultAdsConfiguration.whenToShowInterstitial", 2);
        interstitialAdUnitId = in.getString("DefaultAdsConfiguration.interstitialAdUnitId", "ca-app-pub-0000000000000000/0000000001");
        nativeRunnerAdUnitId = in.getString("DefaultAdsConfiguration.nativeRunnerAdUnitId","ca-app-pub-0000000000000000/0000000002");
        bannerAdUnitId = in.getString("DefaultAdsConfiguration.bannerAdUnitId", "ca-app-pub-0000000000000000/0000000003");
        bannerAdLayoutResId = in.getInt("DefaultAdsConfiguration.bannerAdLayoutResId", -1);
        bannerAdEnabled = in.getBoolean("DefaultAdsConfiguration.bannerAdEnabled", false);
    }

    /**
     * These static helpers only forward to the final setters, and Builder goes through them, so a
     * change to how a setting is stored belongs in the setter.
     */
    public static void applyGoProBtnEnabledOnRunner(DefaultAdsConfiguration config, boolean goProBtnEnabledOnRunner){
        config.setGoProBtnEnabledOnRunner(goProBtnEnabledOnRunner);
    }

    public static void applyWatermarkEnabled(DefaultAdsConfiguration config, boolean watermarkEnabled){
        config.setWatermarkEnabled(watermarkEnabled);
    }

    public static void applyInterstitialAdsEnabled(DefaultAdsConfiguration config, boolean interstitialAdsEnabled){
        config.setInterstitialAdsEnabled(interstitialAdsEnabled);
    }

    public static void applyNativeRunnerAdEnabled(DefaultAdsConfiguration config, boolean nativeRunnerAdEnabled){
        config.setNativeRunnerAdEnabled(nativeRunnerAdEnabled);
    }

    public static void applyWhenToShowInterstitial(DefaultAdsConfiguration config, int showInterstitialWhen){
        config.setWhenToShowInterstitial(showInterstitialWhen);
    }

    public static void applyInterstitialAdUnitId(DefaultAdsConfiguration config, String interstitialAdUnitId){
        config.setInterstitialAdUnitId(interstitialAdUnitId);
    }

    public static void applyNativeRunnerAdUnitId(DefaultAdsConfiguration config, String nativeRunnerAdUnitId){
        config.setNativeRunnerAdUnitId(nativeRunnerAdUnitId);
    }

    public static void applyBannerAdEnabled(DefaultAdsConfiguration config, boolean bannerAdEnabled){
        config.setBannerAdEnabled(bannerAdEnabled);
    }

    public static void applyBannerAdUnitId(DefaultAdsConfiguration config, String bannerAdUnitId){
        config.setBannerAdUnitId(bannerAdUnitId);
    }

    public static void applyBannerAdLayoutResId(DefaultAdsConfiguration config, int bannerAdLayoutResId){
        config.setBannerAdLayoutResId(bannerAdLayoutResId);
    }

    /**
     * This constant matches the key prefix used in saveState and restoreState.
     */
    @Override
    public String getPersistName() {
        return "DefaultAdsConfiguration";
    }

    /**
     * Wraps one DefaultAdsConfiguration that every call mutates in place; the public config field
     * exposes that same object.
     */
    public static class Builder {
        public final DefaultAdsConfiguration config = new DefaultAdsConfiguration();

        public Builder() {

        }

        /**
         * Copies all ten values exposed by AdsConfiguration from any implementation. Copying a
         * NoAdsConfiguration gives every flag false, empty unit ids, timing 0 and layout id -1.
         * with calls made afterwards override the copied values.
         */
        public Builder copyFrom(AdsConfiguration other) {
            applyInterstitialAdsEnabled(config, other.isInterstitialAdsEnabled());
            applyInterstitialAdUnitId(config, other.getInterstitialAdUnitId());
            applyWhenToShowInterstitial(config, other.getWhenToShowInterstitial());
            applyGoProBtnEnabledOnRunner(config, other.isGoProBtnEnabledOnRunner());
            applyNativeRunnerAdEnabled(config, other.isNativeRunnerAdEnabled());
            applyNativeRunnerAdUnitId(config, other.getNativeRunnerAdUnitId());
            applyWatermarkEnabled(config, other.isWatermarkEnabled());
            applyBannerAdEnabled(config, other.isBannerAdEnabled());
            applyBannerAdLayoutResId(config, other.getBannerAdLayoutResId());
            applyBannerAdUnitId(config, other.getBannerAdUnitId());
            return this;
        }

        public Builder withBannerAdEnabled(boolean bannerAdEnabled){
            applyBannerAdEnabled(config, bannerAdEnabled);
            return this;
        }

        public Builder withGoProBtnEnabledOnRunner(boolean goProBtnEnabledOnRunner){
            applyGoProBtnEnabledOnRunner(config, goProBtnEnabledOnRunner);
            return this;
        }

        public Builder withWatermarkEnabled(boolean watermarkEnabled){
            applyWatermarkEnabled(config, watermarkEnabled);
            return this;
        }

        public Builder withInterstitialAdsEnabled(boolean interstitialAdsEnabled){
            applyInterstitialAdsEnabled(config, interstitialAdsEnabled);
            return this;
        }
        /**
         * Stored unchecked; the value -1 is handled specially in build.
         */
        public Builder withWhenToShowInterstitial(int showInterstitialWhen){
            applyWhenToShowInterstitial(config, showInterstitialWhen);
            return this;
        }
        public Builder withInterstitialAdUnitId(String interstitialAdUnitId){
            applyInterstitialAdUnitId(config, interstitialAdUnitId);
            return this;
        }

        public Builder withNativeRunnerAdEnabled(boolean nativeRunnerAdEnabled){
            applyNativeRunnerAdEnabled(config, nativeRunnerAdEnabled);
            return this;
        }
        public Builder withNativeRunnerAdUnitId(String nativeRunnerAdUnitId){
            applyNativeRunnerAdUnitId(config, nativeRunnerAdUnitId);
            return this;
        }

        /**
         * Returns the builder's own instance, not a copy, so with calls after build still change
         * the returned object. Example:
         * withInterstitialAdsEnabled(true).withWhenToShowInterstitial(-1).build() yields
         * isInterstitialAdsEnabled false; any other timing leaves the flag as set. The check runs
         * only here, not in the setters.
         */
        public AdsConfiguration build() {
            if(config.getWhenToShowInterstitial() == -1){
                applyInterstitialAdsEnabled(config, false);
            }
            return config;
        }
    }
}
