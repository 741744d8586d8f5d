/*
 * Host activity that, on first creation, puts a PageListFragment at the content root and passes it
 * this activity's intent extras as its arguments.
 */
package com.brivoro.android.name.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import app.editor.listener.PageListFragment;

/**
 * ページ一覧画面: PageListFragment に作品の intent extras を渡して表示する
 */
public class PageListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is retained and restored by the fragment manager when the activity is rebuilt.
        if (savedInstanceState == null) {
            Fragment fragment = new PageListFragment();
            // Whatever keys the caller put on the intent are exactly what the fragment receives.
            fragment.setArguments(getIntent().getExtras());
            getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
