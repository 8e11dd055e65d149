/*
 * Holds the rule table of which player action may run in which player state, as one static check
 * per state, and isActionAllowed picks the check matching the current state. FINALIZE passes in
 * every listed state, INITIALIZE only from IDLE, START only from INITIALIZED or PAUSED, and
 * PREPARE only from STOPPED.
 */
package app.player.action;

import app.player.PlayerActionType;
import app.player.PlayerState;

public class PlayerActionValidator {

    /**
     * Decides is the action allowed to be executed in the current state
     *
     * @param newAction - requested action by application
     * @param curState  - curent state of the player
     * @return true if action is allowed
     */
    public static boolean isActionAllowed(PlayerActionType newAction, PlayerState curState) {
        // Starts as false, so a state with no case below rejects every action.
        boolean isActionAllowed = false;

        // A null curState throws NullPointerException here, as switching on a null enum does.
        switch (curState) {
            case PLAYER_STATE_IDLE:
                isActionAllowed = isActionValidWhenIdle(newAction);
                break;
            case PLAYER_STATE_INITIALIZED:
                isActionAllowed = isActionValidWhenInitialized(newAction);
                break;
            case PLAYER_STATE_PLAYING:
                isActionAllowed = isActionValidWhenPlaying(newAction);
                break;
            case PLAYER_STATE_PAUSED:
                isActionAllowed = isActionValidWhenPaused(newAction);
                break;
            case PLAYER_STATE_STOPPED:
                isActionAllowed = isActionValidWhenStopped(newAction);
                break;
            case PLAYER_STATE_SEEKING:
                isActionAllowed = isActionValidWhenSeeking(newAction);
                break;
            case PLAYER_STATE_ERROR:
                isActionAllowed = isActionValidWhenError(newAction);
                break;
            case PLAYER_STATE_COMPLETED:
                isActionAllowed = isActionValidWhenCompleted(newAction);
                break;
            default:
                break;
        }
        return isActionAllowed;
    }

    public static boolean isActionValidWhenCompleted(PlayerActionType newAction) {
        // START is not accepted here, e.g. isActionAllowed(PLAYER_ACTION_START,
        // PLAYER_STATE_COMPLETED) returns false.
        return newAction == PlayerActionType.PLAYER_ACTION_SEEK || newAction == PlayerActionType.PLAYER_ACTION_STOP
                || newAction == PlayerActionType.PLAYER_ACTION_FINALIZE;
    }

    public static boolean isActionValidWhenError(PlayerActionType newAction) {
        // Only SEEK and FINALIZE are accepted from ERROR; STOP is rejected.
        return newAction == PlayerActionType.PLAYER_ACTION_SEEK || newAction == PlayerActionType.PLAYER_ACTION_FINALIZE;
    }

    public static boolean isActionValidWhenIdle(PlayerActionType opCode) {
        // idle state is initial
        return opCode == PlayerActionType.PLAYER_ACTION_INITIALIZE || opCode == PlayerActionType.PLAYER_ACTION_FINALIZE;
    }

    public static boolean isActionValidWhenInitialized(PlayerActionType newAction) {
        return newAction == PlayerActionType.PLAYER_ACTION_START || newAction == PlayerActionType.PLAYER_ACTION_SEEK
                || newAction == PlayerActionType.PLAYER_ACTION_STOP || newAction == PlayerActionType.PLAYER_ACTION_FINALIZE;
    }

    public static boolean isActionValidWhenPaused(PlayerActionType newAction) {
        // PAUSE is accepted again while already paused, so a repeated pause is not rejected.
        return newAction == PlayerActionType.PLAYER_ACTION_START || newAction == PlayerActionType.PLAYER_ACTION_STOP
                || newAction == PlayerActionType.PLAYER_ACTION_PAUSE || newAction == PlayerActionType.PLAYER_ACTION_SEEK
                || newAction == PlayerActionType.PLAYER_ACTION_FINALIZE;
    }

    public static boolean isActionValidWhenPlaying(PlayerActionType newAction) {
        return newAction == PlayerActionType.PLAYER_ACTION_SEEK || newAction == PlayerActionType.PLAYER_ACTION_STOP
                || newAction == PlayerActionType.PLAYER_ACTION_PAUSE || newAction == PlayerActionType.PLAYER_ACTION_FINALIZE;
    }

    /**
     * While seeking, STOP, START and PAUSE are all rejected; e.g. STOP in SEEKING returns false.
     */
    public static boolean isActionValidWhenSeeking(PlayerActionType newAction) {
        // seek can be done consecutively
        return newAction == PlayerActionType.PLAYER_ACTION_FINALIZE || newAction == PlayerActionType.PLAYER_ACTION_SEEK;
    }

    public static boolean isActionValidWhenStopped(PlayerActionType newAction) {
        // STOP is accepted while already stopped, matching PlayerActionStop returning true at once
        // in that state; START is rejected here.
        return newAction == PlayerActionType.PLAYER_ACTION_STOP || newAction == PlayerActionType.PLAYER_ACTION_PREPARE
                || newAction == PlayerActionType.PLAYER_ACTION_FINALIZE;
    }
}
