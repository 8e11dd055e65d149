/*
 * Callback that receives a chosen layout description and is told when the layout changes, along
 * with an image list listener.
 */
package app.resources5;

import app.collage.ui.ImageListListener;

import com.telvivo.layout.LayoutInfo;

public interface LayoutCallback {
    void applyLayoutInfo(LayoutInfo layoutInfo);

    void onLayoutChanged(ImageListListener imageListListener);
}
