/*
 * Loads each library in NativeLibraryNames.videoKitLibraries once per process, serialized on a
 * shared lock. A failed System.loadLibrary is passed to NativeLibraryRecovery. If recovery
 * succeeds, fallbackUsed is set; otherwise the error becomes a ProcessInitException with code 2.
 * The public static flags loaded and fallbackUsed record the outcome for other code.
 */
package app.nativeload;

import android.content.Context;
import android.os.SystemClock;

import app.util.AppLog;

import com.media.common.loader.ProcessInitException;

import java.util.Locale;

public class NativeLibraryLoader {
    public static boolean loaded = false;
    public static boolean fallbackUsed = false;
    public static final Object lock = new Object();

    /**
     * Callers that do not already hold lock should use this entry point; loadLibrariesLocked
     * assumes the caller already holds lock.
     */
    public static void loadLibraries(Context appContext, boolean extractVideokitOnly) throws ProcessInitException {
        synchronized(lock) {
            loadLibrariesLocked(appContext, extractVideokitOnly);
        }
    }

    public static void loadLibrariesLocked(Context appContext, boolean extractVideokitOnly)
            throws ProcessInitException {
        try {
            // loaded is set only after every library loads, so a failed attempt is retried on the
            // next call.
            if (!loaded) {
                long startTime = SystemClock.uptimeMillis();
                for (String library : NativeLibraryNames.videoKitLibraries) {
                    try {
                        System.loadLibrary(library);
                        AppLog.info("LibraryLoader.loadAlreadyLocked - load success: " + library);
                    } catch (UnsatisfiedLinkError ex) {
                        AppLog.error("LibraryLoader.loadAlreadyLocked: " + ex.toString());
                        if (appContext != null && NativeLibraryRecovery.recover(appContext, library)) {
                            fallbackUsed = true;
                        } else {
                            throw ex; // re-throw
                        }
                    }
                }
                // Full extraction runs only when requested, when a context is available, and when
                // no recovery happened in this or an earlier call.
                if (appContext != null && extractVideokitOnly && !fallbackUsed) {
                    NativeLibraryRecovery.extractAll(appContext);
                }
                long stopTime = SystemClock.uptimeMillis();
                // Only the last four digits of each uptime value are logged. For example, a start
                // at 123456 ms shows as 3456.
                AppLog.info(String.format(Locale.US, "Time to load native libraries: %d ms (timestamps %d-%d)",
                        stopTime - startTime,
                        startTime % 10000, stopTime % 10000));
                loaded = true;
            }
        } catch (UnsatisfiedLinkError e) {
            throw new ProcessInitException(2, e);
        }
    }
}
