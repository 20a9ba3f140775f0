/*
 * Shows the first-run language screen. Tapping the urdu view stores LANG as 1, opens
 * ServiceActivity and finishes this screen, so Back from the category home does not come back
 * here.
 */
package com.welnotra.zia_e_raza.Activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.welnotra.zia_e_raza.R;

/**
 * First-run language choice, opened by the splash while no Urdu LANG is stored.
 */
public class HomeActivity extends AppCompatActivity {
    /**
     * Copies SettingActivity's preferences name, so LANG is written to the same file that screen
     * uses; LaunchTest reads LANG through this field.
     */
    public static String MY_PREFS_NAME = SettingActivity.MY_PREFS_NAME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        findViewById(R.id.urdu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit().putInt("LANG", 1).apply();
                startActivity(new Intent(HomeActivity.this, ServiceActivity.class));
                finish();
            }
        });
    }
}
