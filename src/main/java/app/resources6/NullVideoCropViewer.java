/*
 * Placeholder VideoCropViewer that NullVideoEditor.getVideoCropViewer creates anew on each call.
 * It keeps no fields, so cropping and aspect ratio have no effect and toggling never changes
 * isPlaying. Listeners passed in are dropped and never called.
 */
package app.resources6;

import app.util.AppLog;

/**
 * Crop viewer that does nothing but log each call.
 */
public class NullVideoCropViewer implements VideoCropViewer {
    @Override
    public void applyCropping() {
        AppLog.debug("NullVideoCropViewer.applyCropping");
    }

    @Override
    public void setAspectRatio(int aspectWidth, int aspectHeight) {
        AppLog.debug("NullVideoCropViewer.setAspectRatio");
    }

    /**
     * Fixed false, because togglePlayerState has nothing to toggle.
     */
    @Override
    public boolean isPlaying() {
        AppLog.debug("NullVideoCropViewer.isPlaying");
        return false;
    }

    @Override
    public void togglePlayerState() {
        AppLog.debug("NullVideoCropViewer.togglePlayerState");
    }

    @Override
    public void addPlayerProgressListener(PlayerProgressListener listener) {
        AppLog.debug("NullVideoCropViewer.addPlayerProgressListener");
    }

    @Override
    public void removePlayerProgressListener(PlayerProgressListener listener) {
        AppLog.debug("NullVideoCropViewer.removePlayerProgressListener");
    }
}
