/*
 * Shows the splash layout and asks the allocate service for a visitor id in the background, with
 * AllocateCallback receiving the reply.
 */
package com.brivoro.android.name.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.comic.draft.ApiClient;
import app.ui.listener.AllocateCallback;

import com.brivoro.android.name.R;

/**
 * 起動画面: 訪問者IDを割り当ててからホームを開く
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ApiClient.service.allocate().enqueue(new AllocateCallback(this));
    }

    public void loadProfile() {
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing the splash keeps it out of the back stack, so Back from home does not return
        // here.
        finish();
    }
}
