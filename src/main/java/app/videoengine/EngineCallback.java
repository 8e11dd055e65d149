/*
 * Contract for a callback that gets a start signal and a request carrying a string and a Context.
 */
package app.videoengine;

import android.content.Context;

public interface EngineCallback
{
    void onStart();

    void onRequest(String str, Context context);

}
