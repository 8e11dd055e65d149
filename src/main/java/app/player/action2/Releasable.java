/*
 * Declares a single parameterless release method.
 */
package app.player.action2;

public interface Releasable
{
    public void release();
}
