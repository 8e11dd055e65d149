/*
 * Holds five clip settings (clip path id, clip background colour, frame size, scale and a
 * transparency flag), each in its own MutableLiveData so that screens can observe changes tied to
 * a lifecycle. The constructor calls resetDefaults, so every field holds a value before any getter
 * unboxes it. Each setter calls setValue, which LiveData requires to run on the main thread.
 * saveSettings packs all five values into a nested bundle under "clipBundle", and restoreSettings
 * reads that bundle back, falling back to the same defaults that resetDefaults uses.
 */
package app.collage.editor;

import android.graphics.Color;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class ClipState implements EditorSettings {

    public MutableLiveData<Integer> clipPathId = new MutableLiveData<>();
    public MutableLiveData<Integer> clipBackground = new MutableLiveData<>();
    public MutableLiveData<Integer> frameSize = new MutableLiveData<>();
    public MutableLiveData<Float> scale = new MutableLiveData<>();
    public MutableLiveData<Boolean> transparent = new MutableLiveData<>();

    /**
     * Defaults are set here so that the getters below have a value to unbox from the first call.
     */
    public ClipState() {
        resetDefaults();
    }

    @Override
    public void observeScale(final LifecycleOwner owner, final Observer<Float> observer) {
        scale.observe(owner, observer);
    }

    @Override
    public void setScale(float scale) {
        this.scale.setValue(scale);
    }

    @Override
    public void observeFrameSize(LifecycleOwner owner, Observer<Integer> observer) {
        frameSize.observe(owner, observer);
    }

    @Override
    public void setFrameSize(int frameSize) {
        this.frameSize.setValue(frameSize);
    }

    @Override
    public void observeClipBackground(LifecycleOwner owner, Observer<Integer> observer) {
        clipBackground.observe(owner, observer);
    }

    @Override
    public void setClipBackground(int clipBackground) {
        this.clipBackground.setValue(clipBackground);
    }

    @Override
    public void observeClipPathId(LifecycleOwner owner, Observer<Integer> observer) {
        clipPathId.observe(owner, observer);
    }

    @Override
    public void setClipPathId(int clipPathId) {
        this.clipPathId.setValue(clipPathId);
    }

    @Override
    public void setTransparency(boolean transparent) {
        this.transparent.setValue(transparent);
    }

    @Override
    public void observeTransparency(LifecycleOwner owner, Observer<Boolean> observer) {
        transparent.observe(owner, observer);
    }

    /**
     * Get scale.
     */
    @Override
    public float getScale() {
        // Unboxing depends on a value from resetDefaults, a setter or restoreSettings; a null put
        // through the public field would throw here.
        return scale.getValue();
    }

    /**
     * Get frame size.
     */
    @Override
    public int getFrameSize() {
        return frameSize.getValue();
    }

    /**
     * Get clip path id.
     */
    @Override
    public int getClipPathId() {
        return clipPathId.getValue();
    }

    /**
     * Get clip background.
     */
    @Override
    public int getClipBackground() {
        return clipBackground.getValue();
    }

    /**
     * Is true, if a clip path is set.
     */
    @Override
    public boolean hasClipPath() {
        // Zero is the no-path value used by resetDefaults and restoreSettings, so any other id
        // counts as set, negative ids included.
        return clipPathId.getValue() != 0;
    }

    /** Is true, if clip is transparent. */
    @Override
    public boolean isTransparent() {
        return transparent.getValue();
    }

    @Override
    public void saveSettings(Bundle outState) {
        // The values go into a child bundle, so their short keys cannot collide with other keys in
        // outState.
        final Bundle b = new Bundle();
        b.putFloat("scale", scale.getValue());
        b.putInt("clipBackground", clipBackground.getValue());
        b.putInt("clipPathId", clipPathId.getValue());
        b.putInt("frameSize", frameSize.getValue());
        b.putBoolean("transparent", transparent.getValue());
        outState.putBundle("clipBundle", b);
    }

    @Override
    public void restoreSettings(Bundle saved) {
        // Without a "clipBundle" entry nothing changes, and the values from the constructor or an
        // earlier restore remain.
        final Bundle b = saved.getBundle("clipBundle");
        if (b == null) {
            return;
        }
        // Each fallback matches resetDefaults, so a bundle that lacks one key sets only that
        // setting back to its default.
        scale.setValue(b.getFloat("scale", 1.0f));
        clipBackground.setValue(b.getInt("clipBackground", Color.WHITE));
        clipPathId.setValue(b.getInt("clipPathId", 0));
        frameSize.setValue(b.getInt("frameSize", 0));
        transparent.setValue(b.getBoolean("transparent", false));
    }

    /**
     * Being final, this method cannot be overridden, so the call in the constructor always runs
     * this body.
     */
    public final void resetDefaults() {
        this.scale.setValue(1.0f);
        this.clipBackground.setValue(Color.WHITE);
        this.transparent.setValue(false);
        this.clipPathId.setValue(0);
        this.frameSize.setValue(0);
    }
}
