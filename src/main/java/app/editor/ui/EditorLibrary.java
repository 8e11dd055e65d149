/*
 * Holds one process-wide SupportConfig in a static field: init logs the call and stores the value,
 * and getLibrary returns whatever was stored last. Before any init, getLibrary returns null, and a
 * later init replaces the earlier value for every caller.
 */
package app.editor.ui;

import android.util.Log;

import app.support.SupportConfig;
import app.util.AppLog;

public class EditorLibrary {


    // -------------------------------------------------------------------------------
    // -------------------------------------------------------------------------------
    //                                                                        Fields
    // -------------------------------------------------------------------------------
    // -------------------------------------------------------------------------------


    public static SupportConfig library;



    // -------------------------------------------------------------------------------
    // -------------------------------------------------------------------------------
    //                                         static methods
    // -------------------------------------------------------------------------------
    // -------------------------------------------------------------------------------
    public static void init(SupportConfig library) {
        Log.i(AppLog.tag, "MediaEditorUILibrary.init");
        // Plain static assignment with no null check or synchronization, so passing null clears
        // the stored config.
        EditorLibrary.library = library;
    }


    /**
     * Simple accessor for the library set in init.
     *
     * @return Initialized settings.
     */
    public static SupportConfig getLibrary() {
        return library;
    }
}
