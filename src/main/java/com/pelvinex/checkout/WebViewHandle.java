package com.pelvinex.checkout;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.webkit.WebView;

/**
 * The checkout's web view. It is built on a context wrapper, so it can be moved into the checkout
 * activity once that starts; while inactive it takes no input.
 */
public class WebViewHandle extends WebView {

    public boolean active = true;

    public WebViewHandle(Context context) {
        super(new MutableContextWrapper(context));
        getSettings().setJavaScriptEnabled(true);
    }

    public final void setActive(boolean active) {
        this.active = active;
        setEnabled(active);
    }
}
