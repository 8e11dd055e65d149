/*
 * Holds editor settings plus an optional ad configuration and writes both into one Bundle.
 * saveState records a flag telling whether ad settings follow, then lets the ad configuration add
 * its own keys to the same Bundle. restoreState reads that flag and, when it is set, rebuilds the
 * ads part as a DefaultAdsConfiguration filled from those keys.
 */
package app.editor2;

import android.content.Context;
import android.os.Bundle;

import app.ads2.AdsConfiguration;
import app.ads2.DefaultAdsConfiguration;

public class MediaEditorConfig implements EditorConfiguration{
    public boolean sessionSaveEnabled = true;
    public int exitAction = 0;
    public int initialScreen = 1;
    public AdsConfiguration adsConfiguration = null;

    @Override
    public boolean isSessionSaveEnabled() {
        return sessionSaveEnabled;
    }

    public int getInitialScreen(){
        return initialScreen;
    }

    public AdsConfiguration getAdsConfiguration(){
        return adsConfiguration;
    }

    public void setAdsConfiguration(AdsConfiguration adsConfiguration){
        this.adsConfiguration = adsConfiguration;
    }

    @Override
    public int getExitAction() {
        return exitAction;
    }

    @Override
    public void saveState(Bundle out) {
        out.putInt("MediaEditorConfig.exitAction", exitAction);
        out.putBoolean("MediaEditorConfig.sessionSaveEnabled", sessionSaveEnabled);
        out.putBoolean("MediaEditorConfig.adsConfiguration", adsConfiguration != null);
        out.putInt("MediaEditorConfig.initialScreen", initialScreen);
        if(adsConfiguration != null) {
            adsConfiguration.saveState(out);
        }
    }

    @Override
    public void restoreState(Context ctx, Bundle in) {
        exitAction = in.getInt("MediaEditorConfig.exitAction", 0);
        sessionSaveEnabled = in.getBoolean("MediaEditorConfig.sessionSaveEnabled", true);
        initialScreen = in.getInt("MediaEditorConfig.initialScreen", 1);
        // With no default given, getBoolean returns false when the key is absent; adsConfiguration
        // then keeps whatever value it already had and is not reset to null.
        boolean hasAdsConfig = in.getBoolean("MediaEditorConfig.adsConfiguration");
        if(hasAdsConfig){
            // The result is always a DefaultAdsConfiguration, whatever type was saved. A saved
            // NoAdsConfiguration writes no keys, so the restored object has all flags false,
            // timing 2 and layout id -1.
            adsConfiguration = new DefaultAdsConfiguration.Builder().build();
            adsConfiguration.restoreState(ctx, in);
        }
    }

    @Override
    public String getPersistName() {
        return "MediaEditorConfig";
    }

}
