/*
 * Callback that receives a LinkedSource source list on update.
 */
package app.resources6;

import app.video.settings.LinkedSource;

public interface VideoSourceListener {
    void onVideoSourceUpdated(LinkedSource sourceList);
}
