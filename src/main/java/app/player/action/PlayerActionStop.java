package app.player.action;

import app.player.PlayerAction;
import app.player.PlayerState;
import app.util.AppLog;

/**
 * Handles the STOP action. A repeated stop while already STOPPED succeeds without doing anything.
 */
public class PlayerActionStop extends BasePlayerAction {

    public PlayerActionStop(PlayerContext playerContext) {
        this.playerContext = playerContext;
        this.action = PlayerAction.PLAYER_ACTION_STOP;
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
        if (playerContext.state.equals(PlayerState.PLAYER_STATE_STOPPED)) {
            // for some reason player is already in stopped state, do nothing
            AppLog.debug("PlayerActionInitialize.doAction - Already in STOPPED state, do nothing");
            return true;
        }

        if (!checkState()) {
            return false;
        }

        // If stop() throws anything, the action fails and the state and listener are left
        // unchanged.
        try {
            playerContext.mediaPlayer.stop();
        } catch (Throwable t) {
            return false;
        }

        // Polls every 20 ms for up to 3000 ms, which is at most 150 checks. This is shorter than
        // the 5000 ms wait used by start.
        int timeoutAmount = 3000;
        int awaitPeriod = 20;
        int elapsedTime = 0;
        // after stop command it is necessary to wait till MediaPlayer will really stopped
        while (playerContext.mediaPlayer.isPlaying() && (elapsedTime < timeoutAmount)) {
            try {
                Thread.sleep(awaitPeriod);
                elapsedTime += awaitPeriod;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // The state is set to STOPPED even if the wait timed out. The return value reports whether
        // playback actually halted.
        playerContext.state = PlayerState.PLAYER_STATE_STOPPED;
        if (playerContext.listener != null) {
            playerContext.listener.onStateChanged(playerContext.state);
        }

        return !playerContext.mediaPlayer.isPlaying();
    }
}
