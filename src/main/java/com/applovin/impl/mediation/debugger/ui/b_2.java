/*
 * Applies the MaxDebuggerActivity live theme whenever q.a0 returns false for this activity,
 * calling setTheme before super.onCreate so the theme is set before the activity is created.
 */
package com.applovin.impl.mediation.debugger.ui;

import android.app.Activity;
import android.os.Bundle;

import c.f.a.e.a0.q;
import c.f.c.e_2;

public class b_2
    extends Activity
{
    @Override
    public void onCreate(Bundle bundle)
    {
        if(!q.a0(this))
            setTheme(e_2.com_applovin_mediation_MaxDebuggerActivity_Theme_Live);
        super.onCreate(bundle);
    }
}
