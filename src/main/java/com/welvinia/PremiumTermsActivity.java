/*
 * Shows the premium terms screen by inflating activity_premium_terms, with no further logic.
 */
package com.welvinia;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.resources3.LayoutIds;

public class PremiumTermsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_premium_terms);
    }
}
