/*
 * Once a shown interstitial is dismissed, starts the next ad load through the page list fragment's
 * loadInterstitialAd.
 */
package app.editor.listener;

import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialDismissCallback extends FullScreenContentCallback {
    public final PageListFragment fragment;

    public InterstitialDismissCallback(PageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        fragment.loadInterstitialAd();
    }
}
