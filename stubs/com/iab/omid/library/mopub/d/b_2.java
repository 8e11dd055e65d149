package com.iab.omid.library.mopub.d;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain stand-in for the Open Measurement SDK inside MoPub (its obfuscated internals are not
 * served by the package registries): the JSON state of a view's rectangle.
 */
public class b_2 {
    public static JSONObject a(int x, int y, int width, int height) {
        JSONObject state = new JSONObject();
        try {
            state.put("x", x);
            state.put("y", y);
            state.put("width", width);
            state.put("height", height);
        } catch (JSONException e) {
            // put only throws for non-finite numbers; ints never are
        }
        return state;
    }
}
