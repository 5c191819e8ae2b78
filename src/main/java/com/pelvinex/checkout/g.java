package com.pelvinex.checkout;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The checkout entry points the app calls.
 */
public final class g {

    private g() {
    }

    /** The card art to show for this payment method. */
    public static Drawable b(Context context) {
        return CheckoutUtils.loadThemeDrawable(context);
    }

    /** Prepares a checkout for the profile and purchase; the listener is told when it can be launched. */
    public static void d(Activity activity, Profile profile, PurchaseInfo purchaseInfo, a listener) {
        CheckoutUtils.startCheckout(activity, profile, purchaseInfo, listener);
    }
}
