/*
 * Defines the collage settings for clip path, frame size, clip background, scale and transparency,
 * each readable, settable and observable. The settings are saved to and restored from a bundle.
 */
package app.collage.editor;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public interface EditorSettings {
    void setClipPathId(int clipPathId);
    void setFrameSize(int frameSize);
    void setClipBackground(int backgroundColor);
    void setScale(float scale);

    float getScale();
    int getClipBackground();
    int getFrameSize();
    boolean hasClipPath();
    /**
     * saveCollage reads this and, when it is true, turns transparency off while drawing and back
     * on afterwards.
     */
    boolean isTransparent();

    void setTransparency(boolean transparent);

    void restoreSettings(Bundle savedState);
    void saveSettings(Bundle outState);

    void observeScale(LifecycleOwner lifecycleOwner, Observer<Float> observer);
    void observeClipBackground(LifecycleOwner lifecycleOwner, Observer<Integer> observer);
    void observeClipPathId(LifecycleOwner lifecycleOwner, Observer<Integer> observer);
    void observeFrameSize(LifecycleOwner lifecycleOwner, Observer<Integer> observer);
    void observeTransparency(LifecycleOwner lifecycleOwner, Observer<Boolean> observer);

    int getClipPathId();
}
