/*
 * Pauses the MediaPlayer and polls until it stops playing, then marks the context PAUSED and
 * notifies the listener; an already PAUSED context returns true without touching the player.
 */
package app.player.action;

import app.player.PlayerActionType;
import app.player.PlayerState;
import app.util.AppLog;

public class PlayerActionPause extends PlayerAction {

  public PlayerActionPause(PlayerContext playerContext) {
    this.stateMachine = playerContext;
    this.action = PlayerActionType.PLAYER_ACTION_PAUSE;
  }

  @Override
  public boolean execute() {
    final String __METHOD__ = "PlayerActionPause.doAction";
    AppLog.debug(__METHOD__ + " - Entry");
    if (stateMachine.state.equals(PlayerState.PLAYER_STATE_PAUSED)) {
      AppLog.debug(__METHOD__ + " - Already in PAUSED state, do nothing");
      return true;
    }
    if (!checkState())
      return false;
    stateMachine.mediaPlayer.pause();
    int time = 0;
    // Polls every 20 ms for at most 3000 ms, which is 150 checks; an interrupted sleep does not
    // advance time, so the wait can run longer.
    while (stateMachine.mediaPlayer.isPlaying() && time < 3000) {
      try {
        Thread.sleep(20);
        time += 20;
      } catch (InterruptedException exception) {
        exception.printStackTrace();
      }
    }
    // PAUSED is set even when the wait timed out; the return value reports whether playback
    // actually stopped.
    stateMachine.state = PlayerState.PLAYER_STATE_PAUSED;
    if (stateMachine.listener != null)
      stateMachine.listener.onStateChanged(PlayerState.PLAYER_STATE_PAUSED);
    return !stateMachine.mediaPlayer.isPlaying();
  }

  @Override
  public boolean isAvailable() {
    return true;
  }
}
