/*
 * A sentinel with no work of its own: every status query answers false or zero except isRunning,
 * and its type is the null action type.
 */
package app.player.action2;

import app.player.PlayerActionType;

/**
 * Queued by ActionExecutor.stop(). isRunning() is true, which makes the worker loop exit instead
 * of executing it.
 */
public class StopAction implements PlayerAction
{
    @Override
    public boolean isAvailable()
    {
        return false;
    }

    @Override
    public boolean isRunning()
    {
        // Only this query returns true, and that is the signal the worker loop checks before it
        // would call execute.
        return true;
    }

    @Override
    public boolean isPaused()
    {
        return false;
    }

    @Override
    public boolean isCanceled()
    {
        return false;
    }

    @Override
    public boolean isFailed()
    {
        return false;
    }

    @Override
    public int getProgress()
    {
        return 0;
    }

    @Override
    public PlayerActionType getType()
    {
        return PlayerActionType.PLAYER_ACTION_NULL;
    }

    @Override
    public boolean execute()
    {
        // Returns true without doing anything, so running it by mistake still reports success and
        // changes no state.
        return true;
    }

    @Override
    public boolean isCompleted()
    {
        return false;
    }

    @Override
    public boolean isPipeAction()
    {
        return false;
    }

    @Override
    public boolean isLoaded()
    {
        return false;
    }
}
