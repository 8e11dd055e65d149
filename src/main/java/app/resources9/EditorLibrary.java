/*
 * Startup hook that only writes one info log line tagged AppLog.TAG.
 */
package app.resources9;

import android.util.Log;

import app.support.SupportConfig;
import app.util.AppLog;

public class EditorLibrary
{
    public static void init(SupportConfig config)
    {
        Log.i(AppLog.TAG, "ImgVidEditorCommonLibrary.init");
    }
}
