/*
 * Shows one network's detail rows in a list and decides what tapping a row does. onCreate must run
 * before setNetwork, which sets the title, builds the adapter and attaches the click handler. A
 * tapped TEST_ADS row whose network status is READY registers a lifecycle listener with the
 * network's sdk and opens MaxDebuggerMultiAdActivity; that listener hands the network to each
 * test-mode activity that starts. A DISABLED status leads to a q.y call titled "Restart Required",
 * and every other tap leads to one titled "Instructions", both passing the row's o() text.
 */
package com.applovin.impl.mediation.debugger.ui.b;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import c.f.a.d.f.a$g;
import c.f.a.e.a0.q;
import c.f.a.e.p;
import c.f.c.c_2;
import c.f.c.d_2;

import com.applovin.impl.mediation.debugger.ui.b_2;
import com.applovin.mediation.MaxDebuggerMultiAdActivity;

public class a
        extends b_2 {
    public ListView a_5;

    public static void e(a activity) {
        activity.d();
    }

    public final void d() {
        startActivity(new Intent(this, MaxDebuggerMultiAdActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(d_2.mediation_debugger_detail_activity);

        // a_5 stays null until this point, so calling setNetwork before onCreate would throw at
        // setAdapter.
        a_5 = (ListView) findViewById(c_2.listView);
    }

    public void setNetwork(final a$g network) {
        setTitle(network.n());

        c.f.a.d.f.c.c.a listAdapter = new c.f.a.d.f.c.c.a(network, this);
        listAdapter.h(new c.f.a.d.f.c.c.a.a_2() {
            @Override
            public void a(a$b item) {
                if (c.f.a.d.f.c.c.a.b_2.TEST_ADS == item.n()) {
                    final p sdk = network.E();
                    a$g.b_2 status = network.h();
                    if (a$g.b_2.READY == status) {
                        // Hands the network to the test mode screen once it starts, and unregisters when it is destroyed
                        final c.f.a.e.a0.a activityListener = new c.f.a.e.a0.a() {
                            @Override
                            public void onActivityDestroyed(final Activity activity) {
                                if (activity instanceof com.applovin.impl.mediation.debugger.ui.testmode.a) {
                                    sdk.U().d(this);
                                }
                            }

                            @Override
                            public void onActivityStarted(final Activity activity) {
                                if (activity instanceof com.applovin.impl.mediation.debugger.ui.testmode.a) {
                                    ((com.applovin.impl.mediation.debugger.ui.testmode.a) activity).setNetwork(network);
                                }
                            }
                        };

                        // The listener is registered before the launch so it is already in place
                        // when the new screen starts. Its onActivityDestroyed passes itself to
                        // sdk.U().d once a test-mode activity ends.
                        sdk.U().b(activityListener);

                        a.e(a.this);
                        // Returning here skips the "Instructions" call at the end of the handler.
                        return;
                    }
                    if (a$g.b_2.DISABLED == status) {
                        sdk.f().e();
                        q.y("Restart Required", item.o(), a.this);
                        return;
                    }
                }

                q.y("Instructions", item.o(), a.this);
            }
        });

        a_5.setAdapter(listAdapter);
    }
}
