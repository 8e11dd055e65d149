/*
 * Holds a font's display name and path, plus a flag saying whether the path points into the app's
 * assets, and saves and restores all three through a Bundle. loadTypeface turns them into a
 * Typeface by first asking the shared TypefaceCache for the path and building and storing a new
 * one only on a miss.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;

import app.util.CrashlyticsWrapper;
import persist.bundle.Persistable;

/**
 * Class holding Font Name and Path
 */
public class FontInfo implements Persistable {

    /**
     * saveState and restoreState must use the same three keys for a saved font to restore intact.
     */
    private static final String FONT_NAME = "FontInfo.fontName";
    private static final String FONT_PATH = "FontInfo.fontPath";

    private static final String FONT_IN_ASSETS = "FontInfo.inAssets";

    public String fontName;

    public String fontPath;

    /**
     * Chooses where loadTypeface reads fontPath from: the app's assets when true, the file system
     * when false.
     */
    public boolean inAssets = false;

    public FontInfo() {
    }

    public FontInfo(final String name, final String path) {
        this.fontName = name;
        this.fontPath = path;
    }

    @Override
    public String getPersistName() {
        return "FontInfo";
    }

    @Override
    public void saveState(final Bundle outBundle) {
        outBundle.putString(FONT_NAME, this.fontName);
        outBundle.putString(FONT_PATH, this.fontPath);
        outBundle.putBoolean(FONT_IN_ASSETS, this.inAssets);
    }

    public String getFontName() {
        return fontName;
    }

    @Override
    public void restoreState(final Context context, final Bundle savedInstanceState) {
        this.fontName = savedInstanceState.getString(FONT_NAME);
        this.fontPath = savedInstanceState.getString(FONT_PATH);
        this.inAssets = savedInstanceState.getBoolean(FONT_IN_ASSETS, false);
    }

    public void setInAssets(boolean value) {
        this.inAssets = value;
    }

    public Typeface loadTypeface(final Context context) {
        Typeface r = null;
        try {
            r = TypefaceCache.getInstance().get(this.fontPath);
            if (r == null) {
                if (this.inAssets) {
                    r = Typeface.createFromAsset(context.getAssets(), this.fontPath);
                } else {
                    r = Typeface.createFromFile(this.fontPath);
                }
                // Only reached when creation did not throw, so a failed load leaves no entry and
                // is retried on the next call.
                TypefaceCache.getInstance().put(this.fontPath, r);
            }
        } catch (Throwable error) {
            // Any failure is reported and the method returns null instead of throwing.
            CrashlyticsWrapper.recordException(error);
        }
        return r;
    }
}
