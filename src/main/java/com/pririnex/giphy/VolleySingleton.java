/*
 * Keeps one Volley request queue for the process and fetches GIF lists through it. `getGifs`
 * returns an empty `MutableLiveData` at once. Volley later parses the JSON response with Gson into
 * `GiphyInfo`, keeps the result in instance fields and posts its data list to that LiveData. The
 * instance and its fields are shared by every caller.
 */
package com.pririnex.giphy;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

public class VolleySingleton {

    private static VolleySingleton mInstance;
    private RequestQueue mRequestQueue;
    private List<Gifs> dataset;
    private String URL;
    private GiphyInfo giphyInfo;

    private VolleySingleton(Context context) {
        // The queue holds the application context, not the caller's, so the singleton does not
        // keep an activity alive.
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Only the first call's context is used; later contexts are ignored once the instance exists.
     */
    public static synchronized VolleySingleton getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new VolleySingleton(context);
        }
        return mInstance;
    }

    /**
     * Observers see nothing until the response arrives. Volley delivers responses on the main
     * thread, which is why `setValue` can be called there directly.
     */
    public MutableLiveData<List<Gifs>> getGifs(int action, final String rating, String url) {
        final MutableLiveData<List<Gifs>> data = new MutableLiveData<>();
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Gson gson = new GsonBuilder()
                                .create();
                        // Each response overwrites `giphyInfo` and `dataset`, so with overlapping
                        // requests these fields reflect whichever finished last.
                        giphyInfo = gson.fromJson(response, GiphyInfo.class);
                        dataset = giphyInfo.getData();
                        data.setValue(dataset);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // Adding the request starts it asynchronously; the method returns before any network work
        // completes.
        mRequestQueue.add(stringRequest);
        return data;
    }

    public RequestQueue getmRequestQueue() {
        return mRequestQueue;
    }
}
