/*
 * Finds the distinct root views of the views returned by each session in the registry's c()
 * collection, and hands each root view, along with the wrapped processor, to a client callback.
 * Sessions whose d() view is null or fails f_2.c are skipped. Root views are kept in ascending
 * order of their f_2.a value.
 */
package com.iab.omid.library.mopub.c;

import android.view.View;

import com.iab.omid.library.mopub.d.f_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class c_2 implements a {
    private final a a_5;

    public c_2(a processor) {
        this.a_5 = processor;
    }

    @Override
    public JSONObject a(View view) {
        return com.iab.omid.library.mopub.d.b_2.a(0, 0, 0, 0);
    }

    @Override
    public void a(View view, JSONObject jSONObject, a.a_2 client, boolean flag) {
        Iterator it = a().iterator();
        while (it.hasNext()) {
            client.a((View) it.next(), this.a_5, jSONObject);
        }
    }

    public ArrayList<View> a() {
        ArrayList<View> arrayList = new ArrayList<>();
        com.iab.omid.library.mopub.b.a registry = com.iab.omid.library.mopub.b.a.a();
        if (registry != null) {
            Collection<com.iab.omid.library.mopub.adsession.a> sessions = registry.c();
            int capacityBase = 3;
            // Keys are compared by reference, so two root views count as duplicates only if they
            // are the same object.
            IdentityHashMap identityHashMap = new IdentityHashMap(capacityBase + (sessions.size() * 2));
            for (com.iab.omid.library.mopub.adsession.a session : sessions) {
                View adView = session.d();
                if (adView != null && f_2.c(adView)) {
                    View rootView = adView.getRootView();
                    if (rootView != null && !identityHashMap.containsKey(rootView)) {
                        identityHashMap.put(rootView, rootView);
                        float order = f_2.a(rootView);
                        // Insert so the list stays sorted by f_2.a in ascending order
                        int index = arrayList.size();
                        // Scans back only past strictly larger keys, so equal keys keep arrival
                        // order: with keys [1, 3], a new 3 lands after the old 3 and a new 2 at
                        // index 1.
                        while (index > 0 && f_2.a((View) arrayList.get(index - 1)) > order) {
                            index--;
                        }
                        arrayList.add(index, rootView);
                    }
                }
            }
        }
        return arrayList;
    }
}
