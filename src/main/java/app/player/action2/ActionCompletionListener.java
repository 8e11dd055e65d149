/*
 * Receives each step's outcome from MultipleFileProcessAction.execute: succeeded when the step's
 * execute returned true, failed otherwise.
 */
package app.player.action2;

public interface ActionCompletionListener
{
    public void onActionSucceeded(PlayerAction action);
    public void onActionFailed(PlayerAction action);
}
