/*
 * Loads native libraries through ReLinker as a fallback and reports success as a boolean, so a
 * failed load is logged instead of thrown.
 */
package app.nativeload;

import android.content.Context;

import app.util.AppLog;

import com.getkeepsafe.relinker.ReLinker;

/**
 * Second try for a native library that System.loadLibrary could not load: ReLinker extracts it
 * from the installed APK into the app's own folder and loads it from there.
 */
public class NativeLibraryRecovery {

    public static boolean recover(Context context, String library) {
        try {
            // force() makes ReLinker extract the library again even if an extracted copy already
            // exists.
            ReLinker.force().loadLibrary(context, library);
            AppLog.info("NativeLibraryRecovery.recover - load success: " + library);
            return true;
        } catch (Throwable t) {
            AppLog.error("NativeLibraryRecovery.recover: " + library + " " + t);
            return false;
        }
    }

    /** Extracts and loads every library that the app ships, so none is missing later. */
    public static void extractAll(Context context) {
        // Each library's result is ignored, so one failure does not stop the loop from trying the
        // rest.
        for (String library : NativeLibraryNames.allLibraries) {
            recover(context, library);
        }
    }
}
