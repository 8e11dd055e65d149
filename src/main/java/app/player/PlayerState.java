/*
 * States a player can report, from idle through playing, paused, seeking, error, completion and
 * finalization.
 */
package app.player;

public enum PlayerState {
    PLAYER_STATE_IDLE,
    PLAYER_STATE_INITIALIZED,
    PLAYER_STATE_PLAYING,
    PLAYER_STATE_PAUSED,
    PLAYER_STATE_STOPPED,
    PLAYER_STATE_SEEKING,
    PLAYER_STATE_ERROR,
    PLAYER_STATE_COMPLETED,
    PLAYER_STATE_FINALIZED
}
