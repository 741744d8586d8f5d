/*
 * Click handler for the text close button: removes the host's selected text layer by its id and
 * hides the button.
 */
package app.editor.listener;

import android.view.View;

import app.lasso.TextOverlayView;

public class DismissTextClickListener implements View.OnClickListener {
    public final PaintFragment host;
    public DismissTextClickListener(PaintFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        TextOverlayView textLayer = host.findSelectedTextLayer();
        // With no text layer selected the click does nothing and the button keeps its visibility.
        if (textLayer != null) {
            host.removeTextLayer(textLayer.getTextInfo().getId(), false);
            host.textCloseButton.setVisibility(View.INVISIBLE);
        }
    }
}
