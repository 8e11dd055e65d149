/*
 * Runs as an AsyncTask whose result is a String. When the task finishes, onPostExecute passes that
 * String to a(String), which tells the registered callback that this task is done. The String
 * itself is ignored, and if no callback was set the task ends with no notice.
 */
package com.iab.omid.library.mopub.walking.a;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public abstract class b_2 extends AsyncTask {
    public final b_3 d;
    private a a_5;

    public static interface b_3 {
        void a(JSONObject jSONObject);

        JSONObject b();
    }

    public static interface a {
        void a(b_2 task);
    }

    public b_2(b_3 source) {
        this.d = source;
    }

    public void a(a callback) {
        this.a_5 = callback;
    }

    public void a(String str) {
        if (this.a_5 != null) {
            this.a_5.a(this);
        }
    }

    /**
     * Starts the task on the caller's pool with no parameters, so tasks can run in parallel rather
     * than on the default serial executor.
     */
    public void a(ThreadPoolExecutor threadPoolExecutor) {
        executeOnExecutor(threadPoolExecutor, new Void[0]);
    }

    @Override
    public void onPostExecute(Object result) {
        a((String) result);
    }
}
