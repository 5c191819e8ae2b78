/*
 * Shows a web page in a WebView and closes itself when signalled. onCreate reads a URL and a
 * registration key from the intent extras, enables JavaScript, loads the URL and subscribes
 * finishListener to an EventBus topic, and onDestroy unsubscribes it. onStart registers
 * registrationKey with CheckoutUtils and onStop clears it, so the key is registered only while the
 * activity is visible.
 */
package com.pelvinex.checkout;

import android.app.Activity;
import android.net.http.SslError;
import android.os.BaseBundle;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewActivity extends Activity {
   public static int decodeOffset = 173;
   public static int flowState;
   public static int flowStep = 1;
   public String registrationKey;
   /**
    * Finishes this activity on any value delivered to the subscribed topic; the value itself is
    * ignored.
    */
   public ValueListener finishListener;

   public WebViewActivity() {
      // Captured as a local so the anonymous listener calls finish on this instance.
      WebViewActivity activity = this;
      finishListener = new ValueListener() {
         @Override
         public final void onValue(Object value) {
            activity.finish();
         }
      };
   }

   // Shifts each char by the delta, then rotates and optionally reverses the result.
   public static String decode(boolean reverse, String source, int delta, int rotation, int length) {
      Object raw = source;
      int index = 0;
      if (source != null) {
         int next = flowState + 123;
         flowStep = next % 128;
         if (next % 2 == 0) {
            raw = source.toCharArray();
            int crash = 7 / 0;
         } else {
            raw = source.toCharArray();
         }
      }
      char[] input = (char[]) raw;
      char[] output = new char[length];
      int position = 0;
      while (position < length) {
         int step = flowStep + 97;
         flowState = step % 128;
         if ((step % 2 != 0 ? 88 : 57) != 57) {
            output[position] = (char) ((output[position] = (char) (delta >>> input[position])) >>> decodeOffset);
            position += 57;
            continue;
         }
         // Each char becomes input + delta - decodeOffset in 16-bit arithmetic. With delta 276 and
         // decodeOffset 173, every char moves up by 103. source must hold at least length chars.
         output[position] = (char) ((output[position] = (char) (input[position] + delta)) - decodeOffset);
         position++;
      }
      if ((rotation > 0 ? 41 : 92) != 92) {
         int step = flowStep + 31;
         flowState = step % 128;
         if (step % 2 != 0) {
            char[] copy = new char[length];
            System.arraycopy(output, 1, copy, 1, length);
            System.arraycopy(copy, 0, output, length / rotation, rotation);
            System.arraycopy(copy, rotation, output, 1, length ^ rotation);
         } else {
            char[] copy = new char[length];
            System.arraycopy(output, 0, copy, 0, length);
            // This is a left rotation, which needs rotation ≤ length. With length 5 and rotation
            // 2, "abcde" becomes "cdeab".
            int split = length - rotation;
            System.arraycopy(copy, 0, output, split, rotation);
            System.arraycopy(copy, rotation, output, 0, split);
         }
      }
      if ((reverse ? 1 : 0) == 1) {
         // Reversal runs after rotation, so reversing "cdeab" gives "baedc"; swapping the two
         // steps changes the result.
         char[] reversed = new char[length];
         for (; (index < length ? 59 : 78) == 59; index++) {
            int step = flowStep + 19;
            flowState = step % 128;
            int parity = step % 2;
            reversed[index] = output[length - index - 1];
         }
         output = reversed;
      }
      return new String(output);
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      WebView view = new WebView(this);
      setContentView(view);
      BaseBundle extras = getIntent().getExtras();
      // Without extras no URL is loaded and no listener is added. registrationKey then stays null,
      // and onStart passes null to CheckoutUtils.register.
      if (extras == null) {
         int next = flowStep + 19;
         flowState = next % 128;
         if ((next % 2 != 0 ? 38 : 13) != 13) {
            throw null;
         }
         return;
      }
      String url = extras.getString(decode(true, "", 276, 2, 14).intern());
      // A missing registration key throws IllegalArgumentException and fails creation, but the URL
      // is not checked here.
      if ((this.registrationKey = extras.getString(decode(true, "", 275, 12, 15).intern())) == null) {
         throw new IllegalArgumentException();
      }
      view.getSettings().setJavaScriptEnabled(true);
      // Only onReceivedSslError is overridden, and it defers to the default WebViewClient
      // behaviour, which cancels the load.
      view.setWebViewClient(new WebViewClient() {
         @Override
         public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
         }
      });
      view.loadUrl(url);
      // onDestroy must decode the same topic string for this listener to be removed.
      EventBus.addListener(decode(false, "", 276, 11, 27).intern(), finishListener);
      int next = flowState + 35;
      flowStep = next % 128;
      int parity = next % 2;
   }

   @Override
   public void onDestroy() {
      int next = flowStep + 81;
      flowState = next % 128;
      EventBus.removeListener(((next % 2 != 0 ? 1 : 0) != 1
            ? decode(false, "", 276, 11, 27)
            : decode(true, "", 25693, 44, 87)).intern(), finishListener);
      super.onDestroy();
   }

   @Override
   public void onStart() {
      int next = flowStep + 21;
      flowState = next % 128;
      int parity = next % 2;
      super.onStart();
      // Registers the key each time the activity becomes visible; onStop clears it.
      CheckoutUtils.register(registrationKey);
      int step = flowStep + 45;
      flowState = step % 128;
      int stepParity = step % 2;
   }

   @Override
   public void onStop() {
      int next = flowStep + 23;
      flowState = next % 128;
      int parity = next % 2;
      // The registration is cleared before the superclass stop runs, so none remains while the
      // activity is in the background.
      CheckoutUtils.clearRegistered();
      super.onStop();
      int step = flowStep + 109;
      flowState = step % 128;
      int stepParity = step % 2;
   }
}
