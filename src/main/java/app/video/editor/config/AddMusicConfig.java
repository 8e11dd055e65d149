/*
 * Holds the display options of the add-music screen and exposes them through the PlaybackInfo
 * getters. saveState writes every field into a bundle under literal keys prefixed with
 * "VideoEditorAddMusicFragmentConfig.", and restoreState reads the same keys back. The restore
 * defaults equal the field initializers, so a bundle missing some keys restores those fields to a
 * fresh config's values. Integer.MIN_VALUE is the initial value of every int option.
 */
package app.video.editor.config;

import android.content.Context;
import android.os.Bundle;

import app.player.state.PlaybackInfo;

public class AddMusicConfig implements PlaybackInfo {
    public boolean toolbarEnabled = false;
    public int backgroundColor = Integer.MIN_VALUE;
    public int controlViewBackgroundColor = Integer.MIN_VALUE;
    public boolean controlCancelButtonEnabled = true;
    public boolean controlApplyButtonEnabled = true;
    public int addMusicButtonDrawableRes = Integer.MIN_VALUE;
    public int nextScreen = Integer.MIN_VALUE;
    public int videoProgressFrameWidthPx = Integer.MIN_VALUE;
    public int videoProgressFrameHeightPx = Integer.MIN_VALUE;

    @Override
    public boolean isToolbarEnabled() {
        return this.toolbarEnabled;
    }

    @Override
    public boolean isControlCancelButtonEnabled() {
        return this.controlCancelButtonEnabled;
    }

    @Override
    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    @Override
    public int getNextScreen() {
        return this.nextScreen;
    }

    @Override
    public boolean isControlApplyButtonEnabled() {
        return this.controlApplyButtonEnabled;
    }

    @Override
    public int getControlViewBackgroundColor() {
        return this.controlViewBackgroundColor;
    }

    @Override
    public int getVideoProgressFrameHeightPx() {
        return this.videoProgressFrameHeightPx;
    }

    @Override
    public int getAddMusicButtonDrawableRes() {
        return this.addMusicButtonDrawableRes;
    }

    @Override
    public int getVideoProgressFrameWidthPx() {
        return this.videoProgressFrameWidthPx;
    }

    @Override
    public String getPersistName() {
        // This name matches the key prefix used below, but the keys are separate literals, so
        // changing one does not change the other.
        return "VideoEditorAddMusicFragmentConfig";
    }

    @Override
    public void saveState(Bundle savedInstanceState) {
        // Each key here must match the one read in restoreState exactly, or that field silently
        // restores to its default.
        savedInstanceState.putBoolean("VideoEditorAddMusicFragmentConfig.toolbarEnabled", this.toolbarEnabled);
        savedInstanceState.putInt("VideoEditorAddMusicFragmentConfig.backgroundColor", this.backgroundColor);
        savedInstanceState.putInt("VideoEditorAddMusicFragmentConfig.controlViewBackgroundColor", this.controlViewBackgroundColor);
        savedInstanceState.putBoolean("VideoEditorAddMusicFragmentConfig.controlCancelButtonEnabled", this.controlCancelButtonEnabled);
        savedInstanceState.putBoolean("VideoEditorAddMusicFragmentConfig.controlApplyButtonEnabled", this.controlApplyButtonEnabled);
        savedInstanceState.putInt("VideoEditorAddMusicFragmentConfig.addMusicButtonDrawableRes", this.addMusicButtonDrawableRes);
        savedInstanceState.putInt("VideoEditorAddMusicFragmentConfig.nextScreen", this.nextScreen);
        savedInstanceState.putInt("VideoEditorAddMusicFragmentConfig.videoProgressFrameWidthPx", this.videoProgressFrameWidthPx);
        savedInstanceState.putInt("VideoEditorAddMusicFragmentConfig.videoProgressFrameHeightPx", this.videoProgressFrameHeightPx);
    }

    @Override
    public void restoreState(Context context, Bundle resources) {
        this.toolbarEnabled = resources.getBoolean("VideoEditorAddMusicFragmentConfig.toolbarEnabled", false);
        this.backgroundColor = resources.getInt("VideoEditorAddMusicFragmentConfig.backgroundColor", Integer.MIN_VALUE);
        this.controlViewBackgroundColor = resources.getInt("VideoEditorAddMusicFragmentConfig.controlViewBackgroundColor", Integer.MIN_VALUE);
        this.controlCancelButtonEnabled = resources.getBoolean("VideoEditorAddMusicFragmentConfig.controlCancelButtonEnabled", true);
        this.controlApplyButtonEnabled = resources.getBoolean("VideoEditorAddMusicFragmentConfig.controlApplyButtonEnabled", true);
        this.addMusicButtonDrawableRes = resources.getInt("VideoEditorAddMusicFragmentConfig.addMusicButtonDrawableRes", Integer.MIN_VALUE);
        this.nextScreen = resources.getInt("VideoEditorAddMusicFragmentConfig.nextScreen", Integer.MIN_VALUE);
        this.videoProgressFrameWidthPx = resources.getInt("VideoEditorAddMusicFragmentConfig.videoProgressFrameWidthPx", Integer.MIN_VALUE);
        this.videoProgressFrameHeightPx = resources.getInt("VideoEditorAddMusicFragmentConfig.videoProgressFrameHeightPx", Integer.MIN_VALUE);
    }

    /**
     * build returns the same instance on every call, so two builds from one Builder share a single
     * config object.
     */
    public static class Builder {
        public AddMusicConfig config = new AddMusicConfig();

        public AddMusicConfig build() {
            return this.config;
        }
    }
}
