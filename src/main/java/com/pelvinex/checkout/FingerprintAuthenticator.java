/*
 * Runs a fingerprint check and reflects its progress in a FingerprintDialogFragment. The caller
 * calls showDialog first, then startListening. The system reports results to the callback
 * overrides, which update the dialog and, on success, notify the AuthListener. cancelListening
 * stops a scan in progress through the shared CancellationSignal. Literal strings are stored
 * enciphered and recovered by decryptString.
 */
package com.pelvinex.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.os.Handler;

import com.stringcipher.core.PairCipher;

public final class FingerprintAuthenticator extends FingerprintManager.AuthenticationCallback {
    /**
     * These four key chars are passed to PairCipher on every decryptString call, so changing any
     * of them changes every recovered string.
     */
    public static char firstKey = '\ufc91';
    public static char secondKey = '\ubdc6';
    public static char thirdKey = '\u38f7';
    public static char fourthKey = '\u0b46';

    public Context context;
    public FingerprintManager fingerprintManager;
    public CancellationSignal cancellationSignal;
    public AuthListener listener;
    public FingerprintDialogFragment.DismissListener dismissListener;
    public FingerprintDialogFragment dialog;
    
    public FingerprintAuthenticator(
        Context context,
        FingerprintManager fingerprintManager,
        AuthListener listener,
        FingerprintDialogFragment.DismissListener dismissListener
    ) { 
        this.context = context;
        this.fingerprintManager = fingerprintManager;
        this.listener = listener;
        this.dismissListener = dismissListener;
    }

    // Deciphers the input two chars at a time; the first output char holds the length of the result.
    public static String decryptString(String encrypted) {
        char[] input = encrypted.toCharArray();
        char[] output = new char[input.length];
        char[] pair = new char[2];
        int index = 0;
        while (index < input.length) {
            pair[0] = input[index];
            // The input must have an even length, because each step reads index + 1.
            pair[1] = input[index + 1];
            PairCipher.decrypt(pair, firstKey, secondKey, thirdKey, fourthKey);
            output[index] = pair[0];
            output[index + 1] = pair[1];
            index += 2;
        }
        // The first deciphered char is used as the length of the result, and the result starts
        // after it; for example, if output[0] is 3, chars 1 to 3 are returned.
        return new String(output, 1, output[0]);
    }
    
    public void showDialog(String description) {
        // The dialog is created only once, so a later call keeps the first description and
        // listener and only shows the dialog again.
        if (dialog == null) {
            dialog = new FingerprintDialogFragment();
            dialog.setListener(dismissListener);
            dialog.setDescription(description);
            dialog.setPresenter(this);
        }
        
        // The cast requires the context given to the constructor to be an Activity.
        dialog.show(((Activity) context).getFragmentManager(), decryptString("").intern());
    }          
    
    public void startListening() {
        // The signal is created before the permission check, so cancelListening still has a signal
        // to cancel even when no scan starts.
        cancellationSignal = new CancellationSignal();
        
        if (context.checkSelfPermission(decryptString("").intern()) != PackageManager.PERMISSION_GRANTED) {
          return;
        }
        
        // Callbacks are delivered on the main looper, so they can touch the dialog directly; no
        // crypto object is attached.
        fingerprintManager.authenticate(null, cancellationSignal, 0, this, new Handler(context.getApplicationContext().getMainLooper()));
    }
    
    public void cancelListening() {         
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null; 
        }
    }
       
    @Override
    public void onAuthenticationError(int errMsgId, final CharSequence errString) {
        // The dialog is used without a null check, so showDialog must have run before any callback
        // arrives.
        dialog.showErrorImmediately(errString);
        
        if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_CANCELED) { 
            dialog.showHint();
        }
    }
            
    @Override
    public void onAuthenticationFailed() {
        dialog.showErrorDelayed(context.getResources().getString(StringIds.vco_fingerprint_not_recognized));
    }
            
    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        dialog.showErrorDelayed(helpString);
    }
            
    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        dialog.showSuccess();

        // The dialog stays on screen for 1300 ms to show success, but the listener is notified at
        // once rather than after the dismissal.
        new Handler().postDelayed(
            new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }, 
            1300
        );
        
        listener.onSuccess();
    }
        
    public static interface AuthListener {
      void onSuccess();
      void onFailure();
    }
}
