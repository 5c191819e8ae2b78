package com.pelvinex.checkout;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers for the checkout flow, sharing static fields. A list of string keys backs
 * register, isRegistered and clearRegistered, and getCachedText reads cachedText. startCheckout
 * checks its arguments and reports a summary to the listener when one is missing; otherwise it
 * builds a CheckoutSession and a CheckoutController. decodeString builds text from a slice of
 * charTable through a chain of char transforms. Most calls rewrite counter and state modulo 128.
 */
public final class CheckoutUtils {
    /**
     * Read through getCachedText; the token handler in WebViewBridge adds this value to the card
     * payload it sends back.
     */
    public static String cachedText = null;
    public interface CheckoutCallback {
        void onComplete(VisaPaymentSummary summary);
    }
    public static boolean isRegistered(String event) {
        int current = counter;
        int step = current + 87;
        state = step % 128;
        if (step % 2 == 0) {
            int unused = 14 / 0;
        }
        // A null event returns false without touching the list; any other value gets a linear
        // equals search.
        if (event == null) {
            int i = current + 117;
            state = i % 128;
            return false;
        }
        return registeredKeys.contains(event);
    }

    public static int counter;
    public static void resetCounters() {
        int current = counter;
        int step = current + 59;
        state = step % 128;
        int next = current + 49;
        state = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public static int state = 1;

    public static Drawable loadThemeDrawable(Context context) {
        int step = state + 7;
        counter = step % 128;
        Drawable drawable = CardArtCache.loadCardArt(context);
        int next = counter + 25;
        state = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return drawable;
    }

    public static void clearRegistered() {
        int step = state + 107;
        counter = step % 128;
        // Empties the shared list, so isRegistered reports false for every key until register adds
        // them again.
        registeredKeys.clear();
        int next = state + 105;
        counter = next % 128;
        if (next % 2 == 0) {
            return;
        }
        int unused = 86 / 0;
    }
    public static String getCachedText() {
        int step = counter + 37;
        int next = step % 128;
        state = next;
        if (step % 2 == 0) {
            throw null;
        }
        String text = cachedText;
        next += 31;
        counter = next % 128;
        if (next % 2 != 0) {
            int unused = 87 / 0;
        }
        return text;
    }
    /**
     * 启动结算流程
     */
    public static void startCheckout(Activity initiatorHost, Profile profile,
                                     PurchaseInfo purchaseInfo, FingerprintCallback listener) {
        // The arguments are checked in order: activity, profile, purchase info, then listener. A
        // missing one of the first three is reported to the listener when there is one, while a
        // missing listener alone ends the call silently.
        if (initiatorHost == null) {
            if (listener != null) {
                listener.onComplete(new VisaPaymentSummary(
                        decodeString(true, new int[]{}, null).intern()));
            }
            return;
        }

        if (profile == null) {
            if (listener != null) {
                listener.onComplete(new VisaPaymentSummary(
                        decodeString(true, new int[]{}, null).intern()));
            }
            return;
        }

        if (purchaseInfo == null) {
            if (listener != null) {
                listener.onComplete(new VisaPaymentSummary(
                        decodeString(true, new int[]{}, null).intern()));
            }
            return;
        }

        if (listener == null) {
            return;
        }

        // The session bundles all four arguments and the controller receives it along with the
        // listener; the controller instance is not stored here.
        CheckoutSession checkoutSession = new CheckoutSession(initiatorHost, profile, purchaseInfo, listener);
        new CheckoutController(checkoutSession, listener);
        int step = counter + 13;
        state = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    public static List<String> registeredKeys = new ArrayList<>();
    /**
     * params holds, in order, the start index in charTable, the length, an amount to subtract, a
     * rotation shift and an OR mask; source, when given, supplies one ISO-8859-1 byte per char as
     * a flag for the first pass.
     */
    public static String decodeString(boolean transform, int[] params, String source) {
        try {
            Object tmpVal = source;
            int r = state + 33;
            counter = r % 128;
            if (r % 2 != 0) {
                int unused = 6 / 0;
                if (source != null) {
                    tmpVal = source.getBytes("ISO-8859-1");
                }
            } else if (source != null) {
                tmpVal = source.getBytes("ISO-8859-1");
            }
            byte[] bytes = (byte[]) tmpVal;
            int start = params[0], length = params[1], shift = params[3];
            char[] data = new char[length];
            // charTable must hold at least start + length chars, or the copy throws.
            System.arraycopy(charTable, start, data, 0, length);

            if (bytes != null) {
                char prev = 0;
                char[] out = new char[length];
                for (int i = 0; i < length; i++) {
                    // Each output char is twice the table char, plus one when its flag byte is 1,
                    // minus the previous output char; table chars 3 and 5 with flags 1 and 0 give
                    // 7, then 10 - 7 = 3.
                    if (bytes[i] == 1) out[i] = (char) ((data[i] << 1) + 1 - prev);
                    else out[i] = (char) ((data[i] << 1) - prev);
                    prev = out[i];
                }
                data = out;
            }
            // Rotates left by shift: with length 5 and shift 2, "abcde" becomes "cdeab".
            if (shift > 0) {
                char[] out = new char[length]; System.arraycopy(data, 0, out, 0, length);
                System.arraycopy(out, 0, data, length - shift, shift);
                System.arraycopy(out, shift, data, 0, length - shift);
            }
            if (transform) {
                char[] out = new char[length];
                for (int i = 0; i < length; i++) {
                    int o = counter + 101;
                    state = o % 128;
                    out[i] = data[length - i - 1];
                }
                int n1 = state + 125;
                counter = n1 % 128;

                data = out;
            }
            if (params[2] > 0) {
                int a = state + 37;
                counter = a % 128;
                // state does not change inside this loop, so b keeps one parity throughout: either
                // every char drops by params[2], or only the chars at 0, 89, 178 and so on get
                // params[4] ORed in.
                for (int i = 0; i < length; ) {
                    int b = state + 69;
                    counter = b % 128;
                    if (b % 2 == 0) {
                        data[i] -= params[2];
                        i++;
                    } else {
                        data[i] |= params[4];
                        i += 89;
                    }
                }
            }
            return new String(data);
        } catch (Throwable t) {
            // Any throwable, checked ones such as UnsupportedEncodingException included, leaves
            // unchanged rather than wrapped.
            throw rethrow(t);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception escape without a throws clause; the
     * RuntimeException return type only lets callers write throw before the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Appends the key to the shared list; null keys and duplicates are kept as given.
     */
    public static void register(String key) {
        int step = state + 7;
        counter = step % 128;
        if (step % 2 != 0) {
            registeredKeys.add(key);
            throw null;
        }
        registeredKeys.add(key);
    }

    public static char[] charTable = {};

    static {
        int step = counter + 91;
        state = step % 128;
        if (step % 2 == 0) {
            int unused = 46 / 0;
        }
    }

}
