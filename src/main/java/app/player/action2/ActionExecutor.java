/*
 * Runs queued player actions one at a time on a dedicated worker thread and reports each stage to
 * registered listeners, either directly on that thread or through a Handler on the main looper.
 * getInstance creates the single executor lazily, and the constructor starts the thread at once.
 * run() polls the priority queue every 50 ms and executes each action, on the worker or, when
 * isCanceled is true, on the main thread with a bounded wait. It then sends exactly one progress,
 * failed or completed notification. Each empty poll posts a timeout message that calls release()
 * on every timeout listener. When the loop ends the instance field is cleared, so a later
 * getInstance builds a new executor and thread.
 */
package app.player.action2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.util.AppLog;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

public class ActionExecutor implements Runnable
{
  /**
   * Set by getInstance and reset to null when run() exits.
   */
  public static ActionExecutor instance = null;
  /**
   * Holds the result of the current action's execute() and is reset to false after every loop
   * pass.
   */
  public boolean inAction = false;
  public Thread thread = null;
  public boolean stopRequested = false;
  public Vector<ActionEventListener> executionListeners = null;
  public Vector<Releasable> timeoutListeners = null;
  public PriorityBlockingQueue<PlayerAction> actionQueue = null;
  public Handler uiHandler = null;
  /**
   * waiting and timeoutMs form a handshake: the worker arms them with startTimeout and blocks in
   * waitForTimeout, and the main thread clears them through cancelTimeout.
   */
  public int timeoutMs =0;
  public boolean waiting = false;

  public ActionExecutor()
  {
    super();
    new LinkedList<PlayerAction>();

    actionQueue = new PriorityBlockingQueue<PlayerAction>(32, new ActionPriorityComparator());
    executionListeners = new Vector<ActionEventListener>();
    timeoutListeners = new Vector<Releasable>();
    // Bound to the main looper, so handleMessage and the listener calls it makes run on the main
    // thread. arg1 carries the code given to sendMessage, and obj carries the action (null for
    // code 5).
    uiHandler = new Handler(Looper.getMainLooper())
    {
      @Override
      public void handleMessage(Message msg)
      {
        int code = msg.arg1;
        PlayerAction action = (PlayerAction) msg.obj;

        // Codes are 0 progress, 1 started, 2 completed, 3 failed, 5 timeout and 6 execute on this
        // thread; any other code is ignored.
        switch (code)
        {
          case 0:
          {
            notifyProgressInUi(ActionExecutor.this, action);
            break;
          }
          case 1:
          {
            notifyStartedInUi(ActionExecutor.this, action);
            break;
          }
          case 2:
          {
            notifyCompletedInUi(ActionExecutor.this, action);
            break;
          }
          case 3:
          {
            notifyFailedInUi(ActionExecutor.this, action);
            break;
          }
          case 5:
          {
            notifyTimeoutInUi(ActionExecutor.this);
            break;
          }
          case 6:
          {
            if(instance != null)
            {
              // Code 6 runs execute() on the main thread, and its result replaces inAction on the
              // current instance.
              instance.inAction = action.execute();
            }
            // When the action reports isAvailable, waiting is cleared, so the worker blocked in
            // waitForTimeout resumes at its next 20 ms check instead of using the full timeout.
            if(action.isAvailable())
            {
              getInstance().cancelTimeout();
            }
            break;
          }
        }
      }
    };

    // Started from the constructor, so getInstance returns an executor that is already polling.
    thread = new Thread(this);
    thread.start();
  }

  public static ActionExecutor getInstance()
  {
    if (instance == null)
    {
      instance = new ActionExecutor();
    }
    return instance;
  }

  /**
   * These static helpers only forward to the instance methods; handleMessage calls them so that
   * listeners run on the main thread.
   */
  public static void notifyProgressInUi(ActionExecutor executor, PlayerAction action)
  {
    executor.notifyProgress(action);
  }

  public static void notifyCompletedInUi(ActionExecutor executor, PlayerAction action)
  {
    executor.notifyCompleted(action);
  }

  public static void notifyStartedInUi(ActionExecutor executor, PlayerAction action)
  {
    executor.notifyStarted(action);
  }

  public static void notifyFailedInUi(ActionExecutor executor, PlayerAction action)
  {
    executor.notifyFailed(action);
  }

  public static void notifyTimeoutInUi(ActionExecutor executor)
  {
    executor.notifyTimeout();
  }

  public void cancelTimeout()
  {
    waiting = false;
    timeoutMs = 0;
  }

  /**
   * The queue is unbounded (32 is only its starting capacity), so put does not block. Items leave
   * in ActionPriorityComparator order, not in arrival order.
   */
  public void enqueueAction(PlayerAction action)
  {
    actionQueue.put(action);
  }

  public final Vector<ActionEventListener> getExecutionListeners()
  {
    return executionListeners;
  }

  public final Vector<Releasable> getTimeoutListeners()
  {
    return timeoutListeners;
  }

  /**
   * Matches by identity (==), not equals, so an equal but distinct listener object counts as
   * absent.
   */
  public final boolean hasExecutionListener(ActionEventListener listener)
  {
    Vector<ActionEventListener> list = getExecutionListeners();
    for (int i = 0; i < list.size(); i++)
    {
      ActionEventListener l = list.elementAt(i);
      if (l == listener)
      {
        return true;
      }
    }
    return false;
  }

  public final boolean hasTimeoutListener(Releasable listener)
  {
    Vector<Releasable> list = getTimeoutListeners();
    for (int i = 0; i < list.size(); i++)
    {
      Releasable l = list.elementAt(i);
      if (l == listener)
      {
        return true;
      }
    }
    return false;
  }

  public final synchronized void notifyProgress(PlayerAction action)
  {
    Vector<ActionEventListener> list = getExecutionListeners();
    for (int i = 0; i < list.size(); i++)
    {
      ActionEventListener listener = list.elementAt(i);
      // The condition reduces to "not failed, or listener enabled": a failed action is passed only
      // to listeners whose isEnabled is true, and any other action goes to every listener.
      if (!action.isFailed() || (action.isFailed() && listener.isEnabled()))
      {
        listener.onActionFailed(action);
      }
    }
  }

  public final synchronized void notifyCompleted(PlayerAction action)
  {
    AppLog.verbose("Actionexecutor::notifyExecutionCompleted, " + action.getType());
    Vector<ActionEventListener> l = getExecutionListeners();
    l.size();
    for (int i = 0; i < l.size(); i++)
    {
      ActionEventListener listener = l.elementAt(i);
      // Same listener filter as notifyProgress.
      if (!action.isFailed() || (action.isFailed() && listener.isEnabled()))
      {
        listener.onActionCanceled(action);
      }
    }
  }

  public final synchronized void notifyFailed(PlayerAction action)
  {
    Vector<ActionEventListener> list = getExecutionListeners();
    for (int i = 0; i < list.size(); i++)
    {
      ActionEventListener listener = list.elementAt(i);
      if (!action.isFailed() || (action.isFailed() && listener.isEnabled()))
      {
        listener.onActionFinished(action);
      }
    }
  }

  public final synchronized void notifyStarted(PlayerAction action)
  {
    Vector<ActionEventListener> list = getExecutionListeners();
    // With no listeners this only logs a warning; the loop below then does nothing.
    if (list.size() == 0)
    {
      AppLog.warn("Actionexecutor.notifyExecutionStarted, No listener!");
    }

    for (int i = 0; i < list.size(); i++)
    {
      ActionEventListener listener = list.elementAt(i);
      if (!action.isFailed() || (action.isFailed() && listener.isEnabled()))
      {
        listener.onActionStarted(action);
      }
    }
  }

  public final synchronized void notifyTimeout()
  {
    Vector<Releasable> list = getTimeoutListeners();
    for (int i = 0; i < list.size(); i++)
    {
      Releasable listener = list.elementAt(i);
      // Timeout listeners are not filtered: each one is released on every empty poll.
      listener.release();
    }
  }

  /**
   * Drops queued actions whose isFailed is true. The action being executed has already been
   * dequeued, so it is not affected.
   */
  public void removeCancelled()
  {
    Iterator<PlayerAction> it = actionQueue.iterator();
    while (it.hasNext())
    {
      PlayerAction action = it.next();
      if (action.isFailed())
      {
        it.remove();
      }
    }
  }

  @Override
  public void run()
  {
    AppLog.info("ActionExecutor: main  thread started.");

    while (stopRequested == false)
    {
      try
      {
        // Waits at most 50 ms, so an idle executor passes through the loop about 20 times a second
        // and posts code 5 each time.
        PlayerAction action = actionQueue.poll(50, TimeUnit.MILLISECONDS);
        if (action != null)
        {
          // A dequeued action whose isRunning is true ends the loop after this pass; it is neither
          // executed nor reported to listeners.
          if(action.isRunning())
          {
            AppLog.info("MediaPlayerStateMachine: action is NULL, Exit execution thread!!!");
            stopRequested = true;
          } else {
           
            // isLoaded chooses between posting to the main thread and calling listeners on the
            // worker; each notification below makes the same choice.
            if(action.isLoaded())
            {
              sendMessage(1, action);
            } else {
              notifyStarted(action);
            }

            // isCanceled actions execute on the main thread through code 6, and a 200 ms wait is
            // armed. Any other action executes here through isActionDone.
            if(action.isCanceled())
            {
              sendMessage(6, action);
              startTimeout(200);
            } else {
              if(instance != null) {
                instance.inAction = isActionDone(action);
              }
            }
            // Blocks only if startTimeout armed a wait. For example, an action that is both
            // canceled and failed holds the worker for up to 10 sleeps of 20 ms, or less if the
            // main thread calls cancelTimeout.
            if(action.isFailed())
            {
              waitForTimeout();
            }

            // Checked in this order: isPipeAction sends a progress notification, otherwise
            // isPaused sends a failed one, and otherwise a completed one.
            if(action.isPipeAction())
            {
              if(action.isLoaded())
              {
                sendMessage(0, action);
              } else {
                notifyProgress(action);
              }
            } else if(action.isPaused()) {
              if(action.isLoaded())
              {
                sendMessage(3, action);
              } else {
                notifyFailed(action);
              }

            } else {
              AppLog.verbose("ActionExecutor.run, execution completed, action: " + action.toString() + " notifyInUIThread: " + action.isLoaded());
              if(action.isLoaded())
              {
                sendMessage(2, action);
              } else {
                notifyCompleted(action);
              }
            }
          }

        } else {
          // action is null here; the code 5 branch in handleMessage does not read it.
          sendMessage(5, action);
        }
        if(instance != null) {
          instance.inAction = false;
        }
      } catch (InterruptedException e)
      {
        e.printStackTrace();
      }
    }
    AppLog.info("ActionExecutor: main thread exited.");
    instance = null;
  }

  public final void sendMessage(int code, PlayerAction action)
  {
    // Message.obtain takes a message from the shared pool and targets it at uiHandler, so
    // sendToTarget delivers it to handleMessage on the main thread.
    final Message message = Message.obtain(uiHandler);
    message.arg1 = code;
    message.obj = action;
    message.sendToTarget();
  }

  /**
   * Runs execute() on the calling thread (the worker, when called from run) and returns its
   * result.
   */
  public boolean isActionDone(PlayerAction action)
  {
    return action.execute();
  }

  public synchronized boolean registerExecutionListener(ActionEventListener listener)
  {
    boolean status;
    // Returns false and logs an error if the same object is already registered, so each listener
    // is notified at most once per event.
    if (hasExecutionListener(listener) == false)
    {
      getExecutionListeners().add(listener);
      status = true;
    } else {
      status = false;
      AppLog.error("ActionExecutor::registerExecutionEventListener, already registered!");
    }
    return status;
  }

  public synchronized boolean registerTimeoutListener(Releasable listener)
  {
    boolean status;
    if (hasTimeoutListener(listener) == false)
    {
      getTimeoutListeners().add(listener);
      status = true;
    } else {
      status = false;
      AppLog.error("ActionExecutor::registerTimeoutEventListener, already registered!");
    }
    return status;
  }

  public synchronized void unregisterTimeoutListener(Releasable listener)
  {
    Vector<Releasable> list = getTimeoutListeners();
    for (int i = 0; i < list.size(); i++)
    {
      Releasable l = list.elementAt(i);
      if (l == listener)
      {
        // Removes only the first identical entry. The break also stops the loop before the index
        // shift caused by the removal.
        list.remove(i);
        break;
      }
    }
  }

  public void stop()
  {
    if (actionQueue.size() > 0)
    {
      // Emptying the queue first drops pending actions, so the StopAction put next is taken ahead
      // of them.
      actionQueue.clear();
    }
    actionQueue.put(new StopAction());

    try
    {
      // Waits at most 500 ms. stop() can return while the worker is still finishing a long action.
      thread.join(500);
    } catch (InterruptedException e)
    {
      AppLog.error("ActionExecutor::stop - InterruptedException");
      e.printStackTrace();
    }
  }

  public void startTimeout(int ms)
  {
    waiting = true;
    timeoutMs = ms;
  }

  /**
   * Polls in 20 ms steps until waiting is cleared or timeoutMs has passed; for example 200 ms
   * allows at most 10 sleeps. An interrupted sleep does not add to the elapsed time. Both fields
   * are reset on exit.
   */
  public final void waitForTimeout()
  {
    if (waiting == false)
    {
      return;
    }

    int time = 0;
    while (waiting == true && time < timeoutMs)
    {
      try
      {
        Thread.sleep(20);
        time += 20;
      } catch (InterruptedException e)
      {
        e.printStackTrace();
      }
    }
    waiting = false;
    timeoutMs = 0;
  }


}
