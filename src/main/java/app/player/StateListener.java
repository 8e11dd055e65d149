/*
 * Callback that receives the new PlayerState when a player reports a state change.
 */
package app.player;

public interface StateListener {
    void onStateChanged(PlayerState state);
}
