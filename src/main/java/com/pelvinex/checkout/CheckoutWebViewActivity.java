package com.pelvinex.checkout;

import android.app.Activity;
import android.os.Bundle;

/**
 * The activity the checkout page is shown in: once created it hands itself to the page waiting on
 * the session key, which moves its web view in.
 */
public class CheckoutWebViewActivity extends Activity {

    public String sessionKey;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        sessionKey = extras.getString(CheckoutBridge.OpenCheckoutListener.decode("").intern());
        EventBus.dispatch(sessionKey, this);
    }
}
