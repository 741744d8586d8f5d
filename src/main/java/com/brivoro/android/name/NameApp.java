/*
 * Stores the application context in a static field when the process starts, so showToast and other
 * code can use it without holding an activity.
 */
package com.brivoro.android.name;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

/**
 * The application: keeps the application context for code that has none at hand.
 */
public class NameApp extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
