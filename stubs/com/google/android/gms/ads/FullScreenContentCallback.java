package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' FullScreenContentCallback. The stand-in never shows an ad, so
 * it is never called.
 */
public abstract class FullScreenContentCallback {

    /**
     * The SDK class has more callbacks, such as onAdShowedFullScreenContent.
     */
    public void onAdDismissedFullScreenContent() {
    }
}
