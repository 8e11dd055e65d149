/*
 * Shared base for the player actions: each one holds the PlayerContext it acts on and its action
 * type. checkState asks PlayerActionValidator whether that type may run in the context's current
 * state. The executor-facing getters map straight onto these fields or onto fixed values.
 */
package app.player.action;

import app.player.PlayerActionType;
import app.util.AppLog;

/**
 * Base class for the actions run on the media player state machine.
 */
public abstract class PlayerAction implements app.player.action2.PlayerAction {

  public PlayerActionType action;
  public int retryCount = 0;
  public PlayerContext stateMachine = null;
  public boolean isExecuted = false;
  public boolean canRetry = true;
  public boolean canExecute = true;

  /**
   * Logs and returns false when the validator rejects the action and state pair, so each execute()
   * can stop before touching the player.
   */
  public boolean checkState() {
    boolean isActionAllowed =
        PlayerActionValidator.isActionAllowed(action, stateMachine.state);
    if (isActionAllowed) {
      return true;
    } else {
      AppLog.error(String.format("Player action %s cannot be executed in state %s",
          action, stateMachine.state));
      return false;
    }
  }

  @Override
  public boolean isLoaded() {
    return canExecute;
  }

  @Override
  public PlayerActionType getType() {
    return action;
  }

  @Override
  public int getProgress() {
    return retryCount;
  }

  @Override
  public boolean isRunning() {
    return false;
  }

  @Override
  public boolean isPaused() {
    return false;
  }

  @Override
  public boolean isPipeAction() {
    return isExecuted;
  }

  @Override
  public boolean isCanceled() {
    return canRetry;
  }

  @Override
  public boolean isFailed() {
    return true;
  }

  @Override
  public boolean isCompleted() {
    return false;
  }
}
