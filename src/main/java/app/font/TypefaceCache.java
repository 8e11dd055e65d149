/*
 * Process-wide map from font path to loaded Typeface, reached through a lazily created singleton
 * so that FontInfo.loadTypeface reuses each typeface instead of creating it again.
 */
package app.font;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loaded typefaces keyed by font path.
 */
public class TypefaceCache {

    public final Map<String, Typeface> cache = new HashMap<String, Typeface>();

    public static TypefaceCache instance;

    public static TypefaceCache getInstance() {
        if (instance == null) {
            instance = new TypefaceCache();
        }
        return instance;
    }

    public Typeface get(final String key) {
        return cache.get(key);
    }

    public void put(final String key, final Typeface value) {
        cache.put(key, value);
    }

}
