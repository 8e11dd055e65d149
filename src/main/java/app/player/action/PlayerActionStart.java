package app.player.action;

import app.player.PlayerActionType;
import app.player.PlayerState;
import app.util.AppLog;

/**
 * Handles the START action. A repeated start while already PLAYING succeeds without doing
 * anything.
 */
public class PlayerActionStart extends PlayerAction {

    public PlayerActionStart(PlayerContext playerContext) {
        this.stateMachine = playerContext;
        this.action = PlayerActionType.PLAYER_ACTION_START;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    /**
     * Executes player action START
     *
     * @return true if no errors.
     */
    @Override
    public boolean execute() {
        AppLog.debug("PlayerActionStart.doAction - Entry");

        // This check runs before checkState(), so a repeated START returns true and fires no
        // listener callback.
        if (stateMachine.state.equals(PlayerState.PLAYER_STATE_PLAYING)) {
            // for some reason player is already in playing state, do nothing
            AppLog.debug("PlayerActionStart.doAction - Already in PLAYING state, do nothing");
            return true;
        }

        if (!checkState()) {
            return false;
        }
        // starts player
        stateMachine.mediaPlayer.start();
        // Polls isPlaying() every 20 ms for up to 5000 ms, which is at most 250 checks.
        int timeoutAmount = 5000;
        int awaitPeriod = 20;
        int elapsedTime = 0;
        // after start command it is necessary to wait till MediaPlayer will really start
        while (!stateMachine.mediaPlayer.isPlaying() && (elapsedTime < timeoutAmount)) {
            try {
                Thread.sleep(awaitPeriod);
                elapsedTime += awaitPeriod;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // The state is set to PLAYING even if the wait timed out. The return value reports whether
        // playback really began.
        stateMachine.state = PlayerState.PLAYER_STATE_PLAYING;
        if (stateMachine.listener != null) {
            stateMachine.listener.onStateChanged(stateMachine.state);
        }

        return stateMachine.mediaPlayer.isPlaying();
    }
}
