package app.support;

import android.content.Context;

/**
 * Single-method hook that receives a Context to set itself up.
 */
public interface Initializer {
    void initialize(Context context);
}
