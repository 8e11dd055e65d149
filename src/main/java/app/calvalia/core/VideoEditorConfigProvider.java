/*
 * Builds a new VideoEditorConfig on each call, with NoAdsConfiguration callbacks and the
 * video_editor_menu resource, and returns it as the player state.
 */
package app.calvalia.core;

import app.ads2.NoAdsConfiguration;
import app.player.state.PlayerState;
import app.player.state.PlayerStateProvider;
import app.video.editor.config.VideoEditorConfig;
import com.calvalia.R;

public class VideoEditorConfigProvider implements PlayerStateProvider {
    @Override
    public PlayerState getPlayerState() {
        VideoEditorConfig.Builder builder = new VideoEditorConfig.Builder();
        builder.withCallbacks(new NoAdsConfiguration());
        builder.withEditorMenu(R.menu.video_editor_menu);
        return builder.build();
    }
}
