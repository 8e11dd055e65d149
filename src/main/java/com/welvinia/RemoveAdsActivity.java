/*
 * Shows the remove-ads screen by inflating activity_remove_ads, with nothing else wired up.
 */
package com.welvinia;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.resources3.LayoutIds;

public class RemoveAdsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_remove_ads);
    }
}
