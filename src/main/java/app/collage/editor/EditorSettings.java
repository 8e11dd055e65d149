package app.collage.editor;

import android.os.Bundle;

import b.q.j_2;
import b.q.p;

/**
 * CollageEditor saves and restores these settings in the same bundle as its own keys. saveCollage
 * turns transparency off while rendering and back on afterwards.
 */
public interface EditorSettings {
    void setClipBackground2(int color);
    void setFrameSize(int frameSize);
    void setClipBackground(int backgroundColor);
    void setScale(float scale);

    float getScale();
    int getClipBackground();
    int getFrameSize();
    boolean hasFrame();
    boolean isTransparent();

    void setTransparency(boolean transparent);

    void restoreSettings(Bundle savedState);
    void saveSettings(Bundle outState);

    void observeScale(j_2 lifecycleOwner, p<Float> observer);
    void observeClipBackground(j_2 lifecycleOwner, p<Integer> observer);
    void observeClipBackgroundColor(j_2 lifecycleOwner, p<Integer> observer);
    void observeFrameSize(j_2 lifecycleOwner, p<Integer> observer);
    void observeTransparency(j_2 lifecycleOwner, p<Boolean> observer);

    int getTransparencyValue();
}
