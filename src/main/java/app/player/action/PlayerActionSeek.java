/*
 * Seeks the MediaPlayer to the seek point held in the context's videoHeight, switches the state to
 * SEEKING and starts a 1000 ms executor timeout. The player's asynchronous seek-complete callback
 * restores the previous state and cancels that timeout.
 */
package app.player.action;

import android.media.MediaPlayer;

import app.player.action2.ActionExecutor;
import app.player.PlayerActionType;
import app.player.PlayerState;
import app.util.AppLog;

/** Seeks the media player to the seek point of the player context. */
public class PlayerActionSeek extends PlayerAction {

  /**
   * True from execute() until the callback handles it, so seek completions this action did not
   * start are ignored.
   */
  public boolean seekPending = false;

  public PlayerActionSeek(PlayerContext playerContext) {
    this.stateMachine = playerContext;
    this.action = PlayerActionType.PLAYER_ACTION_SEEK;
    playerContext.mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
      @Override
      public void onSeekComplete(MediaPlayer mediaPlayer) {
        if (!PlayerActionSeek.isSeekPending(PlayerActionSeek.this)) {
          return;
        }

        PlayerState currentState = stateMachine.state;
        if (currentState == PlayerState.PLAYER_STATE_SEEKING) {
          stateMachine.state = stateMachine.previousState;
        } else {
          // A completion outside SEEKING leaves the state as it is, but still cancels the timeout
          // and clears the flag.
          AppLog.warn(String.format("onSeekComplete is called in invalid state %s", currentState));
        }
        ActionExecutor.getInstance().cancelTimeout();
        PlayerActionSeek.setSeekPending(PlayerActionSeek.this, false);
      }
    });
  }

  public static boolean isSeekPending(PlayerActionSeek playerActionSeek) {
    return playerActionSeek.seekPending;
  }

  public static boolean setSeekPending(PlayerActionSeek playerActionSeek, boolean value) {
    playerActionSeek.seekPending = value;
    return playerActionSeek.seekPending;
  }

  @Override
  public boolean execute() {
    if (!checkState())
      return false;
    // Right after initialization, a zero seek point is treated as done without calling the player,
    // and the state stays INITIALIZED.
    if (this.stateMachine.state == PlayerState.PLAYER_STATE_INITIALIZED &&
        this.stateMachine.videoHeight == 0)
      return true;
    AppLog.verbose("PlayerActionSeek.doAction - Apply seek, seekpoint: " + this.stateMachine.videoHeight +
        " playerState: " + this.stateMachine.state);
    // The state before SEEKING is kept so the callback can return to it, for example PAUSED back
    // to PAUSED.
    this.stateMachine.previousState = this.stateMachine.state;
    this.stateMachine.state = PlayerState.PLAYER_STATE_SEEKING;
    seekPending = true;
    this.stateMachine.mediaPlayer.seekTo(this.stateMachine.videoHeight);
    ActionExecutor.getInstance().startTimeout(1000);
    return true;
  }

  @Override
  public boolean isAvailable() {
    return false;
  }
}
