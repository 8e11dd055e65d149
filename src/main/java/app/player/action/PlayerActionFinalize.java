/*
 * Moves the shared context to FINALIZED, notifies the state listener and releases the MediaPlayer.
 * A run while the context is already FINALIZED returns true at once, before the validator is
 * asked, so the player is released only on the transition into FINALIZED.
 */
package app.player.action;

import app.player.PlayerActionType;
import app.player.PlayerState;
import app.util.AppLog;

public class PlayerActionFinalize extends PlayerAction {

  public PlayerActionFinalize(PlayerContext context) {
    this.stateMachine = context;
    this.action = PlayerActionType.PLAYER_ACTION_FINALIZE;
  }

  @Override
  public boolean execute() {
    final String __METHOD__ = "PlayerActionFinalize.doAction";
    AppLog.debug(__METHOD__ + " - Entry");
    if (stateMachine.state.equals(PlayerState.PLAYER_STATE_FINALIZED)) {
      AppLog.debug(__METHOD__ + " - Already in FINALIZED state, do nothing");
      return true;
    }
    if (!this.checkState())
      return false;
    stateMachine.state = PlayerState.PLAYER_STATE_FINALIZED;
    if (stateMachine.listener != null)
      stateMachine.listener.onStateChanged(PlayerState.PLAYER_STATE_FINALIZED);
    if (stateMachine.mediaPlayer != null)
      stateMachine.mediaPlayer.release();
    return true;
  }

  @Override
  public boolean isAvailable() {
    return true;
  }
}
