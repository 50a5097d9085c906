package com.callevex.nrv60_3app.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.callevex.nrv60_3app.MainActivity;

/**
 * Launcher: starts a new session (one interstitial may show again), schedules the daily verse
 * notification and opens MainActivity.
 */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSharedPreferences("PLAY.RV60_3.SURNAME", 0).edit().putString("showInterstitialSesion", "NO").apply();
        MainActivity.scheduleNotification(this);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
