package app.collage.editor;

import android.graphics.Color;
import android.os.Bundle;

import b.q.j_2;
import b.q.o;
import b.q.p;

/**
 * Clip settings, each in its own field so observers can register per setting through the observe
 * methods.
 */
public class ClipState implements EditorSettings {

    public o<Integer> clipPathId = new o<>();
    public o<Integer> clipBackground = new o<>();
    public o<Integer> frameSize = new o<>();
    public o<Float> scale = new o<>();
    public o<Boolean> transparent = new o<>();

    public ClipState() {
        // Seeds all five fields, so getters and saveSettings have values from construction on.
        resetDefaults();
    }

    @Override
    public void observeScale(final j_2 owner, final p<Float> observer) {
        scale.e(owner, observer);
    }

    @Override
    public void setScale(float scale) {
        this.scale.k(scale);
    }

    @Override
    public void observeFrameSize(j_2 owner, p<Integer> observer) {
        frameSize.e(owner, observer);
    }

    @Override
    public void setFrameSize(int frameSize) {
        this.frameSize.k(frameSize);
    }

    @Override
    public void observeClipBackground(j_2 owner, p<Integer> observer) {
        clipBackground.e(owner, observer);
    }

    @Override
    public void setClipBackground(int clipBackground) {
        this.clipBackground.k(clipBackground);
    }

    @Override
    public void observeClipPathId(j_2 owner, p<Integer> observer) {
        clipPathId.e(owner, observer);
    }

    @Override
    public void setClipPathId(int clipPathId) {
        this.clipPathId.k(clipPathId);
    }

    @Override
    public void setTransparency(boolean transparent) {
        this.transparent.k(transparent);
    }

    @Override
    public void observeTransparency(j_2 owner, p<Boolean> observer) {
        transparent.e(owner, observer);
    }

    /**
     * Get scale.
     */
    @Override
    public float getScale() {
        return scale.d();
    }

    /**
     * Get frame size.
     */
    @Override
    public int getFrameSize() {
        return frameSize.d();
    }

    /**
     * Get clip path id.
     */
    @Override
    public int getClipPathId() {
        return clipPathId.d();
    }

    /**
     * Get clip background.
     */
    @Override
    public int getClipBackground() {
        return clipBackground.d();
    }

    /**
     * Is true, if a clip path is set.
     */
    @Override
    public boolean hasClipPath() {
        // Id 0 means no clip path, and it is also the default.
        return clipPathId.d() != 0;
    }

    /** Is true, if clip is transparent. */
    @Override
    public boolean isTransparent() {
        return transparent.d();
    }

    @Override
    public void saveSettings(Bundle outState) {
        // Settings go into a nested Bundle under "clipBundle", so their keys cannot collide with
        // others in outState.
        final Bundle b = new Bundle();
        b.putFloat("scale", scale.d());
        b.putInt("clipBackground", clipBackground.d());
        b.putInt("clipPathId", clipPathId.d());
        b.putInt("frameSize", frameSize.d());
        b.putBoolean("transparent", transparent.d());
        outState.putBundle("clipBundle", b);
    }

    @Override
    public void restoreSettings(Bundle saved) {
        final Bundle b = saved.getBundle("clipBundle");
        // If the nested Bundle is missing, current values stay as they are.
        if (b == null) {
            return;
        }
        // Fallbacks match resetDefaults, so keys absent from the Bundle come back as defaults.
        scale.k(b.getFloat("scale", 1.0f));
        clipBackground.k(b.getInt("clipBackground", Color.WHITE));
        clipPathId.k(b.getInt("clipPathId", 0));
        frameSize.k(b.getInt("frameSize", 0));
        transparent.k(b.getBoolean("transparent", false));
    }

    /**
     * Final because the constructor calls it; an override would run before a subclass's fields are
     * set.
     */
    public final void resetDefaults() {
        this.scale.k(1.0f);
        this.clipBackground.k(Color.WHITE);
        this.transparent.k(false);
        this.clipPathId.k(0);
        this.frameSize.k(0);
    }
}
