/*
 * Holds the viewer options exposed through TrackState and stores them in a bundle under keys
 * prefixed with "VideoEditorViewerConfig.". restoreState uses the same defaults as the field
 * initializers, so missing keys give a fresh config's values.
 */
package app.video.editor.config;

import android.content.Context;
import android.os.Bundle;

import app.player.state.TrackState;

public class ViewerConfig implements TrackState {
    public boolean adjustVideoSizeButtonEnabled = true;
    public int videoPlayerHeightPx = Integer.MIN_VALUE;
    public int playerBackgroundColor = Integer.MIN_VALUE;

    @Override
    public boolean isAdjustVideoSizeButtonEnabled() {
        return this.adjustVideoSizeButtonEnabled;
    }

    @Override
    public int getPlayerBackgroundColor() {
        return this.playerBackgroundColor;
    }

    @Override
    public int getVideoPlayerHeightPx() {
        return this.videoPlayerHeightPx;
    }

    /**
     * build returns the same instance each time, so repeated builds share one object.
     */
    public static class Builder {
        public ViewerConfig config;

        public Builder() {
            this.config = new ViewerConfig();
        }

        public ViewerConfig build() {
            return this.config;
        }
    }

    @Override
    public String getPersistName() {
        return "VideoEditorViewerConfig";
    }

    /**
     * These keys must match restoreState exactly, and their prefix keeps them apart from the other
     * configs sharing the same bundle.
     */
    @Override
    public void saveState(Bundle savedInstanceState) {
        savedInstanceState.putBoolean("VideoEditorViewerConfig.adjustVideoSizeButtonEnabled", this.adjustVideoSizeButtonEnabled);
        savedInstanceState.putInt("VideoEditorViewerConfig.videoPlayerHeightPx", this.videoPlayerHeightPx);
        savedInstanceState.putInt("VideoEditorViewerConfig.playerBackgroundColor", this.playerBackgroundColor);
    }

    @Override
    public void restoreState(Context context, Bundle savedInstanceState) {
        this.adjustVideoSizeButtonEnabled = savedInstanceState.getBoolean("VideoEditorViewerConfig.adjustVideoSizeButtonEnabled", true);
        this.videoPlayerHeightPx = savedInstanceState.getInt("VideoEditorViewerConfig.videoPlayerHeightPx", Integer.MIN_VALUE);
        this.playerBackgroundColor = savedInstanceState.getInt("VideoEditorViewerConfig.playerBackgroundColor", Integer.MIN_VALUE);
    }
}
