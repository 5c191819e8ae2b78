/*
 * Holds the activity, profile, purchase info and checkout callback for one checkout. These are set
 * in the constructor and returned by getters.
 */
package com.pelvinex.checkout;

import android.app.Activity;

public final class CheckoutSession {
   public Activity activity;
   public Profile profile;
   public PurchaseInfo purchaseInfo;
   public CheckoutUtils.CheckoutCallback callback;
   public Callback resultCallback;

   public CheckoutSession(Activity activity, Profile profile, PurchaseInfo purchaseInfo, CheckoutUtils.CheckoutCallback callback) {
      this.activity = activity;
      this.profile = profile;
      this.purchaseInfo = purchaseInfo;
      this.callback = callback;
      // resultCallback starts null and has no getter, so other code must assign and read this
      // public field directly.
      resultCallback = null;
   }

   public final CheckoutUtils.CheckoutCallback getCallback() {
      return callback;
   }

   public final Profile getProfile() {
      return profile;
   }

   public final PurchaseInfo getPurchaseInfo() {
      return purchaseInfo;
   }

   public final Activity getActivity() {
      return activity;
   }
}
