/*
 * Callback with one call per filtered AudioSource and a separate finish call.
 */
package app.resources6;

import app.media.model.AudioSource;

public interface AudioFilterListener {

    void onFinished();

    void onFilterApplied(AudioSource source);
}
