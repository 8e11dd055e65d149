/*
 * Detects a blocked main thread. A background thread posts a runnable to the main looper's
 * Handler, sleeps one second, then checks whether the runnable has set a shared AtomicBoolean.
 * After four such checks in a row without it, the Callback's onAnr runs on that background thread.
 * start() launches the watcher, and interrupting the thread stops it.
 */
package app.watchdog;

import android.os.Debug;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class AnrWatchdog {
    public static final long intervalMillis = TimeUnit.SECONDS.toMillis(1);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Thread watchThread = new WatchThread();
    public final AtomicBoolean ticked = new AtomicBoolean();
    public final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            AnrWatchdog.this.ticked.set(true);
        }
    };
    public final Callback callback;

    public interface Callback {
        void onAnr();
    }

    public class WatchThread extends Thread {
        @Override
        public void run() {
            int awaitingTick = 0;
            int missedTicks = 0;

            // Posts a tick to the main thread and reports once four intervals in a row pass without it running.
            while(true) {
                if (!isInterrupted()) {
                    if (awaitingTick == 0) {
                        // ticked is cleared before posting, so only this post's run can set it.
                        AnrWatchdog.this.ticked.set(false);
                        AnrWatchdog.this.mainHandler.post(AnrWatchdog.this.tickRunnable);
                        missedTicks = 0;
                    }

                    try {
                        Thread.sleep(intervalMillis);
                    } catch (InterruptedException e) {
                        return;
                    }

                    if (AnrWatchdog.this.ticked.get() == false) {
                        ++missedTicks;
                        // The test is for exactly 4, so a stall is reported once: later misses
                        // count on to 5, 6 and so on until a tick lands. The report is skipped
                        // while a debugger is attached.
                        if (missedTicks == 4 && !Debug.isDebuggerConnected()) {
                            AnrWatchdog.this.notifyAnr();
                        }

                        // With awaitingTick at 1 nothing is re-posted, so the runnable still
                        // queued is the one being timed.
                        awaitingTick = 1;
                    } else {
                        awaitingTick = 0;
                    }
                    continue;
                }

                return;
            }
        }
    }

    public AnrWatchdog(Callback callback) {
        this.callback = callback;
    }

    public void start() {
        try {
            this.watchThread.setName("CR-WatchDog");
        } catch (SecurityException e) {
            ;
        }

        this.watchThread.start();
    }

    public void notifyAnr() {
        this.callback.onAnr();
    }
}
