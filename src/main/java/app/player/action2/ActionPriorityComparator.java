/*
 * Orders PlayerActions by getProgress in ascending order, so the queue hands out the lowest value
 * first. Equal values compare as 0, which leaves their relative order to the queue.
 */
package app.player.action2;

import java.util.Comparator;

/**
 * For PriorityBlockingQueue
 * Ascending order
 */
public class ActionPriorityComparator implements Comparator<PlayerAction>
{
  @Override
  public int compare(PlayerAction x, PlayerAction y)
  {
    int res = 0;
    if (x.getProgress() == y.getProgress())
    {
      return 0;
    }
    if (x.getProgress() < y.getProgress())
    {
      res = -1;
    }
    else if (x.getProgress() > y.getProgress())
    {
      res = 1;
    }
    return res;
  }
}
