/*
 * A WebView that loads a page as soon as it is constructed, using the advertise_url string with
 * the device's default locale appended as the address. It turns off scrollbars, zoom controls and
 * the wide viewport, and turns JavaScript on. On detach it stops loading, drops its clients and
 * destroys itself.
 */
package com.brivoro.android.name.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.main.base.core.AppStyleable;

import com.brivoro.android.name.R;

import java.util.Locale;

/**
 * 広告表示用の WebView
 * <p>
 * View displaying advertisement from the server
 */
public class AdvertisementView
        extends WebView {

    public AdvertisementView(Context context, AttributeSet attrs) {

        super(context, attrs);

        Locale.getDefault();

        String args;
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AppStyleable.AdvertisementView);
        {
            int i = typedArray.getInteger(0, 0);
            // The first styled attribute, default 0, picks the branch; as written, both branches
            // append the locale's toString, such as en_US, directly after the resource string with
            // no separator.
            switch (i) {
                case 1: {
                    args = (new StringBuilder()).append(getContext().getString(R.string.advertise_url))
                            .append(Locale.getDefault().toString()).toString();
                    break;
                }
                default: {
                    args = (new StringBuilder()).append(getContext().getString(R.string.advertise_url))
                            .append(Locale.getDefault().toString()).toString();
                    break;
                }
            }
        }
        // Recycled once the value is read, as TypedArray requires.
        typedArray.recycle();
        setVerticalScrollBarEnabled(false);
        setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = getSettings();
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        loadUrl(args);

    }

    @Override
    public void onDetachedFromWindow() {

        stopLoading();
        setWebChromeClient(null);
        setWebViewClient(null);
        // destroy leaves the WebView unusable, so an instance cannot show content again after it
        // detaches.
        destroy();

        super.onDetachedFromWindow();
    }

}
