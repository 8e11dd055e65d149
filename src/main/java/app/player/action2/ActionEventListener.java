/*
 * Declares callbacks for an action starting, finishing, failing or being canceled, plus an
 * isEnabled query on the listener.
 */
package app.player.action2;

public interface ActionEventListener
{
   public boolean isEnabled();
   public void onActionStarted(PlayerAction action);
   public void onActionFinished(PlayerAction action);
   public void onActionFailed(PlayerAction action);
   public void onActionCanceled(PlayerAction action);

}
