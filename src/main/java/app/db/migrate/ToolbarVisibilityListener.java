/*
 * Listens for system UI visibility changes and mirrors fullscreen on the given toolbar. The
 * toolbar is shown while the fullscreen flag is clear and set to GONE while it is set, so it
 * appears and disappears together with the system bars.
 */
package app.db.migrate;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

    public final Toolbar toolbar;

    public ToolbarVisibilityListener(final Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onSystemUiVisibilityChange(final int visibility) {
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            toolbar.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }
}
