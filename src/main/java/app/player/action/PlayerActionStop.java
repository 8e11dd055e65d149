/*
 * Runs the STOP action on the shared PlayerContext: skips if already stopped, checks state, stops
 * the MediaPlayer, waits for playback to end, then records STOPPED and notifies the listener.
 */
package app.player.action;

import app.player.PlayerActionType;
import app.player.PlayerState;
import app.util.AppLog;

public class PlayerActionStop extends PlayerAction {

    public PlayerActionStop(PlayerContext playerContext) {
        this.stateMachine = playerContext;
        this.action = PlayerActionType.PLAYER_ACTION_STOP;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    /**
     * Executes player action STOP
     *
     * @return true if no errors.
     */
    @Override
    public boolean execute() {
        AppLog.debug("PlayerActionStop.doAction - Entry");
        if (stateMachine.state.equals(PlayerState.PLAYER_STATE_STOPPED)) {
            // for some reason player is already in stopped state, do nothing
            AppLog.debug("PlayerActionInitialize.doAction - Already in STOPPED state, do nothing");
            return true;
        }

        if (!checkState()) {
            return false;
        }

        try {
            // Any Throwable from stop() returns false, leaving state and listener untouched.
            stateMachine.mediaPlayer.stop();
        } catch (Throwable t) {
            return false;
        }

        // Polls every 20 ms for up to 3000 ms, at most 150 sleeps; an interrupted sleep adds no
        // time to the count.
        int timeoutAmount = 3000;
        int awaitPeriod = 20;
        int elapsedTime = 0;
        // after stop command it is necessary to wait till MediaPlayer will really stopped
        while (stateMachine.mediaPlayer.isPlaying() && (elapsedTime < timeoutAmount)) {
            try {
                Thread.sleep(awaitPeriod);
                elapsedTime += awaitPeriod;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Set even after a timeout; only the return value shows whether playback really ended.
        stateMachine.state = PlayerState.PLAYER_STATE_STOPPED;
        if (stateMachine.listener != null) {
            stateMachine.listener.onStateChanged(stateMachine.state);
        }

        return !stateMachine.mediaPlayer.isPlaying();
    }
}
