/*
 * Loads the context's source URL into the MediaPlayer with a blocking prepare and, on success,
 * sets INITIALIZED and notifies the listener. Any failure resets the player, waits 300 ms and
 * tries exactly once more; a second failure returns false. An already INITIALIZED context returns
 * true without touching the player.
 */
package app.player.action;

import java.io.IOException;

import app.player.PlayerActionType;
import app.player.PlayerState;
import app.util.AppLog;

public class PlayerActionInitialize extends PlayerAction {

  public PlayerActionInitialize(PlayerContext playerContext) {
    this.stateMachine = playerContext;
    this.action = PlayerActionType.PLAYER_ACTION_INITIALIZE;
  }

  @Override
  public boolean execute() {
    final String __METHOD__ = "PlayerActionInitialize.doAction";
    AppLog.debug(__METHOD__ + " - Entry");
    if (stateMachine.state.equals(PlayerState.PLAYER_STATE_INITIALIZED)) {
      AppLog.debug(__METHOD__ + " - Already in INITIALIZED state, do nothing");
      return true;
    }
    if (!checkState())
      return false;
    try {
      prepareSource();
      return true;
    } catch (Throwable exc) {
      AppLog.error("PlayerActionInitialize - IllegalArgumentException");
      exc.printStackTrace();
      // perform a reset and reinitialize
      stateMachine.mediaPlayer.reset();
    }
    // waits a bit but has to be synchronous
    try {
      Thread.sleep(300);
      prepareSource();
      return true;
    } catch (Throwable exc) {
      exc.printStackTrace();
      return false;
    }
  }

  public final void prepareSource() throws IllegalArgumentException, IllegalStateException, IOException {
    stateMachine.mediaPlayer.setDataSource(stateMachine.sourceUrl);
    stateMachine.mediaPlayer.prepare();
    // The state changes only after prepare() returns, so a throwing attempt leaves it untouched.
    stateMachine.state = PlayerState.PLAYER_STATE_INITIALIZED;
    if (stateMachine.listener != null)
      stateMachine.listener.onStateChanged(PlayerState.PLAYER_STATE_INITIALIZED);
  }

  @Override
  public boolean isAvailable() {
    return false;
  }
}
