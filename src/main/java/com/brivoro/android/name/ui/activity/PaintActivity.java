/*
 * Hosts a PaintFragment under the tag "paint" and forwards Back and the volume keys to it. The
 * fragment is built once from intent extras, and getPaintFragment finds it by the same tag each
 * time it is needed.
 */
package com.brivoro.android.name.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import app.editor.listener.PaintFragment;

/**
 * 描き込み画面: ページ一覧の intent extras から PaintFragment を作って表示する
 */
public class PaintActivity extends Activity {

    /**
     * Volume down undoes and volume up redoes (or commits a pending layer); no setting picks the
     * other mode, "undo_switch_mode".
     */
    public static final String VOLUME_KEY_MODE = "redo_undo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is retained, so a rebuilt activity finds it under its tag.
        if (getFragmentManager().findFragmentByTag("paint") == null) {
            Intent intent = getIntent();
            // Missing extras fall back to false for the mode, 0 for the ids and ordering, and null
            // for title and subtitle.
            getFragmentManager().beginTransaction().add(android.R.id.content, PaintFragment.newInstance(
                    intent.getBooleanExtra("local_mode", false),
                    intent.getLongExtra("name_id", 0),
                    intent.getLongExtra("page_id", 0),
                    intent.getStringExtra("title"),
                    intent.getStringExtra("subtitle"),
                    intent.getLongExtra("ordering", 0)), "paint").commit();
        }
    }

    public PaintFragment getPaintFragment() {
        return (PaintFragment) getFragmentManager().findFragmentByTag("paint");
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so Back does only what the fragment's handler does.
        getPaintFragment().handleBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            getPaintFragment().handleVolumeKey(VOLUME_KEY_MODE, keyCode);
            // Returning true consumes both volume keys, so the system volume does not change on
            // this screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
