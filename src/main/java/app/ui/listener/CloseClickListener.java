/*
 * Click listener that finishes the given LoginActivity on any tap of its view.
 */
package app.ui.listener;

import android.view.View;

import com.brivoro.android.name.ui.activity.LoginActivity;

/**
 * Activityを閉じるリスナー
 */
public class CloseClickListener implements View.OnClickListener {
    private final LoginActivity activity;

    public CloseClickListener(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
