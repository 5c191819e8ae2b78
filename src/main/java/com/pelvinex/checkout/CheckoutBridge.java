package com.pelvinex.checkout;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.cipher.grid.GridCipher;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Checkout bridge that registers itself as a JavaScript interface on the web view
 * and dispatches the page's messages to its handlers.
 */
public abstract class CheckoutBridge extends BaseBridge {

    public WebView webView;
    public String token;
    public WebCheckoutPage session;
    public boolean ready;
    public Callback callback;
    public String webViewSessionId;

    public Map<String, MessageHandler> checkoutHandlers = new HashMap<String, MessageHandler>();

    public CheckoutBridge(final WebView webView) {
        this.webView = webView;

        checkoutHandlers.put(decode(9, 11, '\uba19').intern(), new SessionHandler(this));
        checkoutHandlers.put(decode(6, 20, '\000').intern(), new ShowWebViewHandler(this));
        checkoutHandlers.put(decode(7, 26, '\u226b').intern(), new ResumeHandler(this));
        checkoutHandlers.put(decode(5, 33, '\u6d57').intern(), new CloseHandler(this));

        checkoutHandlers.put(decode(11, 38, '\000').intern(), new MessageHandler() {
            private final char[] gridTable = {};
            private final char gridKey = '\u0004';

            // Decodes a string enciphered pairwise over a character grid.
            private String decodeGrid(byte delta, String encoded, int length) {
                char[] input = encoded != null ? encoded.toCharArray() : null;
                char[] table = gridTable;
                char key = gridKey;
                char[] output = new char[length];
                // an odd trailing character is only shifted back
                if (length % 2 != 0) {
                    length--;
                    output[length] = (char) (input[length] - delta);
                }
                if (length > 1) {
                    for (int index = 0; index < length; index += 2) {
                        char first = input[index];
                        char second = input[index + 1];
                        if (first == second) {
                            output[index] = (char) (first - delta);
                            output[index + 1] = (char) (second - delta);
                            continue;
                        }
                        int firstColumn = GridCipher.columnOf(first, key);
                        int firstRow = GridCipher.rowOf(first, key);
                        int secondColumn = GridCipher.columnOf(second, key);
                        int secondRow = GridCipher.rowOf(second, key);
                        if (firstRow == secondRow) {
                            int shiftedFirst = GridCipher.shift(firstColumn, key);
                            int shiftedSecond = GridCipher.shift(secondColumn, key);
                            int firstCell = GridCipher.cellIndex(shiftedFirst, firstRow, key);
                            int secondCell = GridCipher.cellIndex(shiftedSecond, secondRow, key);
                            output[index] = table[firstCell];
                            output[index + 1] = table[secondCell];
                        } else if (firstColumn == secondColumn) {
                            int shiftedFirst = GridCipher.shift(firstRow, key);
                            int shiftedSecond = GridCipher.shift(secondRow, key);
                            int firstCell = GridCipher.cellIndex(firstColumn, shiftedFirst, key);
                            int secondCell = GridCipher.cellIndex(secondColumn, shiftedSecond, key);
                            output[index] = table[firstCell];
                            output[index + 1] = table[secondCell];
                        } else {
                            int firstCell = GridCipher.cellIndex(firstColumn, secondRow, key);
                            int secondCell = GridCipher.cellIndex(secondColumn, firstRow, key);
                            output[index] = table[firstCell];
                            output[index + 1] = table[secondCell];
                        }
                    }
                }
                return new String(output);
            }

            @Override
            public void handle(CheckoutPayload data, final ResultCallback callback) throws Exception {
                String stringExtra = (String) data.getExtra();
                String url = stringExtra + StringDecoder.getLabel();
                String sessionId = UUID.randomUUID().toString();

                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra(decodeGrid((byte) 1, "", 14).intern(), url);
                intent.putExtra(decodeGrid((byte) 95, "", 15).intern(), sessionId);

                setSessionId(sessionId);

                getActivity().startActivity(intent);

                callback.onSuccess(null);
            }
        });

        this.webView.addJavascriptInterface(this,decode(11,0,'\000').intern());

    }

    public abstract String getCheckoutUrl();

    @Override
    public final Map<String, MessageHandler> getHandlers() {
        return checkoutHandlers;
    }

    @Override
    public final WebView getWebView() {
        return webView;
    }

    @Override
    public final String getPageId() {
        return token;
    }

    public final void setCallback(Callback callback) {
        this.callback = callback;
    }

    public final synchronized void finishOnUi(final UiCallback callback) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(null != session) {
                    session.unregisterReceiver();
                }
                if (ready && null != session) {
                    try {
                        session.getActivity().finish();
                    } catch (Exception e) {}

                    ready = false;
                    session = null;

                    callback.onComplete();
                }else {
                    callback.onComplete();
                }
            }
        });
    }

    public final CheckoutPayload2 buildResponse(JSONObject payload) throws Exception {

        JSONObject headerObject = payload.optJSONObject(decode(7, 49, '\000').intern());

        Map<String, String> headers = new HashMap<String, String>();
        headers.put(decode(10, 56, '\000').intern(),decode(21, 66, '\u0000').intern());

        if(headerObject !=null){
            Iterator iter = headerObject.keys();
            while (iter.hasNext()) {
                String key = (String)iter.next();
                headers.put(key, headerObject.getString(key));
            }
        }

        String body = null;
        try{
            body = payload.get(decode(4, 87, '\000').intern()).toString();
        }catch(JSONException e){}

        return new CheckoutPayload2(payload.getString(decode(3, 91, '\u25da').intern()), payload.optString(decode(6, 94, '\u4152').intern()), headers, body, getCheckoutUrl());
    }

    public static char[] LIZARD = {};
    public static long cobra = -5182263666681798391L;

    // Decodes an obfuscated string from the character table.
    public static String decode(int length, int offset, char respond){
        char[] chars = new char[length];
        int index = 0;
        while(index < length){
            chars[index] = (char) (LIZARD[offset + index] ^ (index * cobra) ^ respond);
            index++;
        }
        return new String(chars);
    }

    public final void setSessionId(String webViewSessionId) {
        this.webViewSessionId = webViewSessionId;
        if (session != null) {
            session.setCurrentUrl(webViewSessionId);
        }
    }

    public interface UiCallback {
        void onComplete();
    }

    public static final class SessionHandler implements MessageHandler {

        private final CheckoutBridge outer;

        public SessionHandler(CheckoutBridge outer) {
            this.outer = outer;
        }

        @Override
        public void handle(CheckoutPayload data, ResultCallback callback) throws Exception {
            final JSONObject payload = (JSONObject) data.getExtra();

            outer.token = data.getString(decode(false, new int[]{}, "").intern());
            final String sessionId = payload.getString(decode(false, new int[]{}, "").intern());

            final String referrer = outer.getSessionId();

            outer.finishOnUi(new ResponseCallback(this,payload,sessionId,referrer,callback));
        }

        public static char[] MONKEY = {};

        // Decodes an obfuscated string from the character table using the given layout.
        public static String decode(boolean reverse, int[] layout, String encoded){
            byte[] bits = encoded != null ? encoded.getBytes(Charset.forName("ISO-8859-1")) : null;
            int offset = layout[0];
            int length = layout[1];
            int shift = layout[2];
            int rotation = layout[3];
            char[] chars = new char[length];
            System.arraycopy(MONKEY, offset, chars, 0, length);
            if (bits != null) {
                char[] decoded = new char[length];
                char prior = 0;
                for (int index = 0; index < length; index++) {
                    if (bits[index] == 1) {
                        decoded[index] = (char)((chars[index] << 1) + 1 - prior);
                    } else {
                        decoded[index] = (char)((chars[index] << 1) - prior);
                    }
                    prior = decoded[index];
                }
                chars = decoded;
            }

            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }

            if (reverse) {
                char[] reversed = new char[length];
                for (int index = 0; index < length; index++) {
                    reversed[index] = chars[length - index - 1];
                }
                chars = reversed;
            }
            if (shift > 0) {
                for (int index = 0; index < length; index++) {
                    chars[index] -= layout[2];
                }
            }
            return new String(chars);
        }
    }

    public static final class ResumeListener implements UiCallback, ActivityAction {

        private ResumeHandler outer;
        private ResultCallback callback;

        public ResumeListener(ResumeHandler outer, ResultCallback callback) {
            this.outer = outer;
            this.callback = callback;
        }

        @Override
        public void execute(Activity activity) throws Exception {
            outer.outer.finishOnUi(this);
        }

        @Override
        public void onComplete() {
            CheckoutUtils.clearRegistered();
            if (outer.outer.getWebView() instanceof WebViewHandle) {
                ((WebViewHandle) outer.outer.getWebView()).setActive(false);
            }
            callback.onSuccess(null);
        }
    }

    public static final class ResumeHandler implements MessageHandler {

        private final CheckoutBridge outer;

        public ResumeHandler(CheckoutBridge outer) {
            this.outer = outer;
        }

        @Override
        public void handle(CheckoutPayload data, ResultCallback callback) throws Exception {
            Activity activity = outer.getActivity();
            ResumeListener action = new ResumeListener(this, callback);
            activity.runOnUiThread(new ActivityActionRunnable(action, activity, callback));
        }
    }

    public static final class CloseActivityListener implements ActivityAction {

        private CloseHandler outer;
        private ResultCallback callback;

        public CloseActivityListener(CloseHandler outer, ResultCallback callback) {
            this.outer = outer;
            this.callback = callback;
        }

        @Override
        public void execute(Activity activity) throws Exception {

            if (outer.outer.callback != null) {
                outer.outer.callback.run();
            }

            callback.onSuccess(null);
        }
    }

    public static final class CloseHandler implements MessageHandler {

        private final CheckoutBridge outer;

        public CloseHandler(CheckoutBridge outer) {
            this.outer = outer;
        }

        @Override
        public void handle(CheckoutPayload data, ResultCallback callback) throws Exception {
            Activity activity = outer.getActivity();
            CloseActivityListener action = new CloseActivityListener(this, callback);
            activity.runOnUiThread(new ActivityActionRunnable(action, activity, callback));
        }
    }

    public static final class OpenCheckoutListener implements ActivityAction {

        public static long brown = 7992003802362208674L;

        // Decodes a string whose first character is the key for the rest.
        public static String decode(String raccoon){
            char[] kangaroo = raccoon != null ? raccoon.toCharArray() : null;
            char koala = kangaroo[0];
            char[] condor = new char[kangaroo.length - 1];
            for (int fish = 1; fish < kangaroo.length; fish++) {
                condor[fish - 1] = (char) (kangaroo[fish] ^ (fish * koala) ^ brown);
            }
            return new String(condor);
        }

        private ShowWebViewHandler outer;
        private ResultCallback callback;

        public OpenCheckoutListener(ShowWebViewHandler outer, ResultCallback callback) {
            this.outer = outer;
            this.callback = callback;
        }

        @Override
        public void execute(Activity activity) throws Exception {

            if (outer.outer.ready) {
                callback.onError(decode("").intern());
                return;
            }

            outer.outer.ready = true;

            Intent intent = new Intent(activity, CheckoutWebViewActivity.class);

            intent.putExtra(decode("").intern(), outer.outer.session.getSessionKey());
            intent.putExtra(decode("").intern(), outer.outer.session.getSessionKeyTag());

            activity.startActivity(intent);

            if (callback != null) {
                callback.onSuccess(null);
            }
        }
    }

    public static final class ShowWebViewHandler implements MessageHandler {

        private final CheckoutBridge outer;

        public ShowWebViewHandler(CheckoutBridge outer) {
            this.outer = outer;
        }

        @Override
        public void handle(CheckoutPayload data, ResultCallback callback) throws Exception {

            Activity activity = outer.getActivity();

            OpenCheckoutListener action = new OpenCheckoutListener(this, callback);
            activity.runOnUiThread(new ActivityActionRunnable(action, activity, callback));
        }
    }

    public static final class ResponseCallback implements UiCallback {

        private SessionHandler outer;
        private JSONObject payload;
        private String token;
        private String sessionId;
        private ResultCallback result;

        public ResponseCallback(SessionHandler outer, JSONObject payload, String token, String sessionId, ResultCallback result) {
            this.outer = outer;
            this.payload = payload;
            this.token = token;
            this.sessionId = sessionId;
            this.result = result;
        }

        @Override
        public void onComplete() {
            try {
                CheckoutPayload2 response = outer.outer.buildResponse(payload);
                outer.outer.session = new WebCheckoutPage(
                        outer.outer.getContext2(),
                        response,
                        token,
                        sessionId,
                        result);
                outer.outer.session.setCurrentUrl(outer.outer.webViewSessionId);
                outer.outer.registerReceiver(outer.outer.session.getSessionId());
            } catch (Exception e) {
                result.onError(e.getMessage());
            }
        }
    }

}
