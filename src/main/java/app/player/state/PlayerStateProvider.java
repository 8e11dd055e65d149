/*
 * Single-method source of the current PlayerState for callers that need it.
 */
package app.player.state;

public interface PlayerStateProvider {
    PlayerState getPlayerState();
}
