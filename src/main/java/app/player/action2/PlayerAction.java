/*
 * Common contract for player actions: execute runs the work and reports success, while the other
 * methods report availability, status flags and progress. ThumbnailLoadAction implements it
 * directly, and the file process actions implement it through FileProcessAction.
 */
package app.player.action2;

import app.player.PlayerActionType;

public interface PlayerAction
{
    public boolean isAvailable();
    public boolean isRunning();
    public boolean isPaused();
    public boolean isCanceled();
    public boolean isFailed();
    public int getProgress();
    public PlayerActionType getType();
    public boolean execute();

    public boolean isCompleted();
    public boolean isPipeAction();
    public boolean isLoaded();

}
