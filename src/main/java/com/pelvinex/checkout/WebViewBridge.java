package com.pelvinex.checkout;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import java.util.Map;

import org.json.JSONObject;

/**
 * Connects a WebView to one CheckoutSession by filling the map from getHandlers with message
 * handlers. The constructor registers a handler that stores the request token and replies with
 * profile and purchase JSON. It then adds a SummaryHandler and one forwarding handler per
 * PayloadHandler in the purchase-info and profile field maps, and last sets the user agent.
 * Handler names come from decodeText, which decodes char pairs with a four-char key. All instances
 * share the static opCounter and guardFlag, which most calls rewrite modulo 128.
 */
public class WebViewBridge extends CheckoutBridge {
    /**
     * These four chars form the key given to BlockCharCipher for every pair, so changing any of
     * them changes every name decodeText yields.
     */
    public static char cipherKeyA = '\u537a';
    public static char cipherKeyB = '\u58e9';
    public static char cipherKeyC = '\u2afe';
    public static char cipherKeyD = '\ud9d2';
    /**
     * Decodes two chars at a time and reads the first decoded char as the length of the text after
     * it; a decoded array {3, 'a', 'b', 'c'} gives "abc".
     */
    public static String decodeText(final String text) {
        char[] data = null;
        if (text != null) {
            int before = opCounter + 117;
            guardFlag = before % 128;
            if (before % 2 == 0) {
                text.toCharArray();
                throw null;
            }
            data = text.toCharArray();
        }
        // Null text leaves data null and fails here; an odd length fails at data[i + 1].
        char[] cache = new char[data.length];
        char[] pair = new char[2];
        int start = opCounter + 39;
        guardFlag = start % 128;
        for (int i = 0; i < data.length; i += 2) {
            int step = guardFlag + 85;
            opCounter = step % 128;
            pair[0] = data[i];
            pair[1] = data[i + 1];
            com.guard.text.BlockCharCipher.decode(pair, cipherKeyA, cipherKeyB, cipherKeyC, cipherKeyD);
            cache[i] = pair[0];
            cache[i + 1] = pair[1];
        }
        // A length char larger than cache.length - 1 makes the String constructor throw.
        return new String(cache, 1, cache[0]);
    }

    public static int opCounter = 0;
    public static int guardFlag = 1;

    /**
     * Supplies the activity, profile, purchase info and completion callback that the handlers use.
     */
    public CheckoutSession checkoutSession;

    /**
     * Static access used by SummaryRunnable to reach a bridge's session.
     */
    public static CheckoutSession sessionOf(WebViewBridge bridge) {
        int step = guardFlag + 57;
        int next = opCounter = step % 128;
        CheckoutSession s = bridge.checkoutSession;
        int after = next + 13;
        guardFlag = after % 128;
        return s;
    }

    public WebViewBridge(WebView webView, CheckoutSession session) {
        super(webView);
        this.checkoutSession = session;
        // The map is changed in place and put replaces on a key clash, so a later registration
        // under the same name overrides an earlier one; profile fields go last and win such
        // clashes.
        Map<String, BaseBridge.MessageHandler> handlers = getHandlers();

        // stores the token and replies with profile and purchase data
        handlers.put(decodeText("").intern(), new BaseBridge.MessageHandler() {
            public static int indexBase = 640336920;
            public static int lengthBase = 60;
            public static int charBase = 779568600;
            public static int innerCounter;
            public static int innerFlag = 1;
            public static byte[] keyTable = {};

            // decodes an obfuscated key from keyTable
            public static String decodeKey(byte mask, int lengthOffset, int charOffset, int index, short addend) {
                StringBuilder builder = new StringBuilder();
                int base = lengthBase;
                // The length is lengthOffset plus lengthBase; only when that sum is -1 is it read
                // instead from keyTable at indexBase + index.
                int length = lengthOffset + base;
                boolean lengthFromTable;
                if (length == -1) {
                    int step = innerFlag + 39;
                    innerCounter = step % 128;
                    lengthFromTable = true;
                } else {
                    lengthFromTable = false;
                }
                if (lengthFromTable) {
                    byte[] table = keyTable;
                    if (table == null) {
                        throw null;
                    }
                    length = (byte) (table[indexBase + index] + base);
                }
                if (length > 0) {
                    int current = innerCounter;
                    int step = current + 7;
                    innerFlag = step % 128;
                    int position = index + length - 2 + indexBase;
                    int extra;
                    if (lengthFromTable) {
                        current += 25;
                        innerFlag = current % 128;
                        extra = current % 2 == 0 ? 0 : 1;
                    } else {
                        extra = 0;
                    }
                    position += extra;
                    // The first char comes from the offsets alone; for example, a computed length
                    // of 2 yields this char and one more built from the table.
                    char value = (char) (charOffset + charBase);
                    builder.append(value);
                    // position starts at the slice's far end and moves down, so table bytes are
                    // read in reverse.
                    for (int i = 1; i < length; i++, position--) {
                        int next = innerFlag + 51;
                        innerCounter = next % 128;
                        byte[] table = keyTable;
                        if (table == null) {
                            throw null;
                        }
                        // Each char is the previous one plus the masked byte, so one changed table
                        // byte shifts every char after it.
                        value += (byte) (table[position] + addend) ^ mask;
                        builder.append(value);
                    }
                }
                return builder.toString();
            }

            @Override
            public final void handle(final CheckoutPayload request, final BaseBridge.ResultCallback callback) throws Exception {
                // Stores the request's string value under the decoded key into token.
                token = request.getString(decodeKey((byte) 0, -49, -779568491, -640336920, (short) 0).intern());
                JSONObject response = new JSONObject();

                JSONObject card = getSession().getProfile().getPayload();
                // The card JSON from the profile gains the cached text from CheckoutUtils before
                // it is nested in the response beside the purchase JSON.
                card.put(decodeKey((byte) 0, -49, -779568501, -640336910, (short) 0).intern(), CheckoutUtils.getCachedText());
                response.put(decodeKey((byte) 0, -53, -779568488, -640336900, (short) 0).intern(), card);
                response.put(decodeKey((byte) 0, -48, -779568488, -640336894, (short) 0).intern(), getSession().getPurchaseInfo().getJson());
                // The reply goes out only after every put succeeds; an exception from them
                // propagates through throws Exception with no reply sent.
                callback.onSuccess(response);

                int step = innerCounter + 109;
                innerFlag = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
            }
        });

        // summary handler
        handlers.put(decodeText("").intern(), new SummaryHandler(this));

        // purchase info field handlers
        final Map<String, PayloadHandler> paymentFields = this.checkoutSession.getPurchaseInfo().getFields();
        // A null map skips registration; instanceof is false for null values, so null entries are
        // skipped too.
        if (paymentFields != null) {
            for (Map.Entry<String, PayloadHandler> entry : paymentFields.entrySet()) {
                if (entry.getValue() instanceof PayloadHandler) {
                    // Each key is the decoded prefix followed by the field name.
                    String key = decodeText("").intern() + entry.getKey();
                    PayloadHandler payHandler = entry.getValue();
                    handlers.put(key,
                            new BaseBridge.MessageHandler() {
                                @Override
                                public final void handle(CheckoutPayload request, BaseBridge.ResultCallback callback) throws Exception {
                                    // The request's extra goes to the field's handler with a fresh
                                    // ReplyHandle; callback is not called here.
                                    payHandler.onMessage(request.getExtra(), new ReplyHandle() {
                                    });
                                }
                            });
                }
            }
        }

        // profile field handlers
        Map<String, PayloadHandler> fields = this.checkoutSession.getProfile().getFields();
        if (fields != null) {
            for (Map.Entry<String, PayloadHandler> entry : fields.entrySet()) {
                if (entry.getValue() instanceof PayloadHandler) {
                    String key = decodeText("").intern() + entry.getKey();
                    PayloadHandler handler = entry.getValue();
                    handlers.put(key,
                            new BaseBridge.MessageHandler() {
                                @Override
                                public final void handle(CheckoutPayload request, BaseBridge.ResultCallback callback) throws Exception {
                                    handler.onMessage(request.getExtra(), new ReplyHandle() {
                                    });
                                }
                            });
                }
            }
        }

        // Built from the web view with false; getCheckoutUrl calls the same builder.
        webView.getSettings().setUserAgentString(
                CheckoutUtils2.buildUserAgent(webView, false));
    }

    public final CheckoutSession getSession() {
        int step = guardFlag + 105;
        opCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return this.checkoutSession;
    }

    @Override
    public final Context getContext2() {
        int step = guardFlag + 69;
        opCounter = step % 128;
        if (step % 2 != 0) {
            checkoutSession.getActivity();
            throw null;
        }
        // getContext2 and getActivity both return the session's activity.
        Activity a = checkoutSession.getActivity();
        int next = opCounter + 117;
        guardFlag = next % 128;
        return a;
    }

    @Override
    public final Activity getActivity() {
        int step = guardFlag + 117;
        opCounter = step % 128;
        if (step % 2 != 0) {
            checkoutSession.getActivity();
            throw null;
        }
        Activity a = checkoutSession.getActivity();
        int next = guardFlag + 91;
        opCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return a;
    }

    @Override
    public final String getCheckoutUrl() {
        // Returns buildUserAgent for the web view, passing true when guardFlag + 35 is odd and
        // false when it is even.
        int step = guardFlag + 35;
        opCounter = step % 128;
        if (step % 2 == 0) {
            return CheckoutUtils2.buildUserAgent(getWebView(), false);
        }
        return CheckoutUtils2.buildUserAgent(getWebView(), true);
    }
}
