/*
 * Holds mutable player data shared by the actions: state and previous state start IDLE, position
 * and video size zero, and MediaPlayer, source URL and listener null until set.
 */
package app.player.action;

import android.media.MediaPlayer;

import app.player.PlayerState;
import app.player.StateListener;

/**
 * Data class which contains information about player.
 */
public class PlayerContext {
    public PlayerState state = PlayerState.PLAYER_STATE_IDLE;
    public PlayerState previousState = PlayerState.PLAYER_STATE_IDLE;
    public int position = 0;
    public int videoWidth = 0;
    public int videoHeight = 0;
    public MediaPlayer mediaPlayer = null;
    public String sourceUrl = null;
    public StateListener listener = null;
}
