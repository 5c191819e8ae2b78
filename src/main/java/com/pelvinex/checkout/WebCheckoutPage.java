package com.pelvinex.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.util.Base64;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cipher.text.GridCipher;
import com.cipher.text.PairCipher;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WebCheckoutPage extends BaseBridge {

    public static int jsonArrayId = 1;
    public static int jsonObjectId;
    public static char[] charTable = {};
    public String currentUrl;
    public WebView webView;
    public Context context;
    public String url;
    public FingerprintCache cache;
    public Map<String, MessageHandler> pageHandlers = new HashMap<>();

    public ValueListener attachCallback = new ValueListener() {
        @Override
        public final void onValue(Object activity) {
            ((MutableContextWrapper) WebCheckoutPage.webViewOf(WebCheckoutPage.this).getContext()).setBaseContext((Activity) activity);
            ((Activity) activity).setContentView(WebCheckoutPage.webViewOf(WebCheckoutPage.this));
            WebCheckoutPage.attachContext(WebCheckoutPage.this, (Activity) activity);
            WebCheckoutPage.getBridge(WebCheckoutPage.this).setActivity((Activity) activity);
        }
    };

    public ValueListener pageCallback;

    public WebCheckoutPage(Context context, CheckoutPayload2 response, String pageId, String sessionId, ResultCallback callback) throws Exception {
        this.context = context;
        this.cache = new FingerprintCache(this.context, decodeString(new int[]{}, false, "").intern());
        this.url = pageId;
        new CheckoutSyncManager(this.context, this.cache).migrateLegacyData();
        this.pageHandlers.put(decodeString(new int[]{}, true, "").intern(), new MessageHandler() {
            public static int seed;
            public static int step = 1;
            public static char[] table = {};
            public static char key = '\u0002';

            // Decodes a string constant pair by pair through a character grid.
            public static String decodeString(byte shift, String str, int length) {
                Object source = str;
                if (str != null) {
                    int next = step + 99;
                    seed = next % 128;
                    int parity = next % 2;
                    source = str.toCharArray();
                }
                char[] chars = (char[]) source;
                char[] grid = table;
                char gridKey = key;
                char[] result = new char[length];
                if (length % 2 != 0) {
                    length--;
                    result[length] = (char) (chars[length] - shift);
                }
                if (length > 1) {
                    for (int index = 0; index < length; index += 2) {
                        char first = chars[index];
                        int pairIndex = index + 1;
                        char second = chars[pairIndex];
                        if ((first == second ? 0 : 1) != 1) {
                            int next = step + 87;
                            seed = next % 128;
                            if (next % 2 != 0) {
                                result[index] = (char) (first << shift);
                                result[index >>> 0] = (char) (second << shift);
                            } else {
                                result[index] = (char) (first - shift);
                                result[pairIndex] = (char) (second - shift);
                            }
                        } else {
                            int firstRow = GridCipher.row(first, gridKey);
                            int firstColumn = GridCipher.column(first, gridKey);
                            int secondRow = GridCipher.row(second, gridKey);
                            int secondColumn = GridCipher.column(second, gridKey);
                            if (firstColumn == secondColumn) {
                                int next = step + 41;
                                seed = next % 128;
                                int parity = next % 2;
                                int firstNextRow = GridCipher.next(firstRow, gridKey);
                                int secondNextRow = GridCipher.next(secondRow, gridKey);
                                int firstCell = GridCipher.cell(firstNextRow, firstColumn, gridKey);
                                int secondCell = GridCipher.cell(secondNextRow, secondColumn, gridKey);
                                result[index] = grid[firstCell];
                                result[pairIndex] = grid[secondCell];
                                int next2 = seed + 69;
                                step = next2 % 128;
                                int parity2 = next2 % 2;
                            } else if ((firstRow == secondRow ? 17 : 55) != 17) {
                                int firstCell = GridCipher.cell(firstRow, secondColumn, gridKey);
                                int secondCell = GridCipher.cell(secondRow, firstColumn, gridKey);
                                result[index] = grid[firstCell];
                                result[pairIndex] = grid[secondCell];
                            } else {
                                int firstNextColumn = GridCipher.next(firstColumn, gridKey);
                                int secondNextColumn = GridCipher.next(secondColumn, gridKey);
                                int firstCell = GridCipher.cell(firstRow, firstNextColumn, gridKey);
                                int secondCell = GridCipher.cell(secondRow, secondNextColumn, gridKey);
                                result[index] = grid[firstCell];
                                result[pairIndex] = grid[secondCell];
                            }
                        }
                    }
                }
                return new String(result);
            }

            @Override
            public final void handle(CheckoutPayload bridgeRequest, ResultCallback resultCallback) throws Exception {
                String entryKey = bridgeRequest.getString(decodeString((byte) 13, "", 4).intern());
                WebCheckoutPage.getBridge(WebCheckoutPage.this).load(entryKey, new FingerprintCache.Callback() {
                    @Override
                    public final void onResult(Object result) {
                        if (result instanceof FingerprintCache.ObjectHolder) {
                            resultCallback.onSuccess(((FingerprintCache.ObjectHolder) result).getObject());
                        } else if (result instanceof FingerprintCache.ArrayHolder) {
                            resultCallback.onSuccess(((FingerprintCache.ArrayHolder) result).getArray());
                        } else {
                            resultCallback.onSuccess(result);
                        }
                    }
                });
                int next = seed + 27;
                step = next % 128;
                if ((next % 2 == 0 ? 60 : 30) == 60) {
                    throw null;
                }
            }
        });
        this.pageHandlers.put(decodeString(new int[]{}, false, "").intern(), new MessageHandler() {
            public static long key = 451412255294278241L;
            public static int seed;
            public static int step = 1;

            // Decodes a string constant by XOR with a position-dependent key.
            public static String decodeString(String str) {
                Object source = str;
                int next = seed + 81;
                int counter = next % 128;
                step = counter;
                int branch = next % 2 == 0 ? 77 : 82;
                int index = 1;
                convert: {
                    if (branch != 82) {
                        int unused = 86 / 0;
                        if ((str != null ? 0 : 1) == 1) {
                            break convert;
                        }
                    } else if ((str != null ? 0 : 1) == 1) {
                        break convert;
                    }
                    counter += 125;
                    seed = counter % 128;
                    int parity = counter % 2;
                    source = str.toCharArray();
                }
                char[] chars = (char[]) source;
                char first = chars[0];
                char[] result = new char[chars.length - 1];
                while (index < chars.length) {
                    result[index - 1] = (char) (int) (chars[index] ^ index * first ^ key);
                    index++;
                    int next2 = step + 83;
                    seed = next2 % 128;
                    int parity2 = next2 % 2;
                }
                return new String(result);
            }

            @Override
            public final void handle(CheckoutPayload bridgeRequest, ResultCallback resultCallback) throws Exception {
                JSONObject nestedJsonObject = bridgeRequest.getNestedJsonObject(decodeString("").intern());
                JSONObject jsonObject = bridgeRequest.getJsonObject(decodeString("").intern());
                String entryKey = nestedJsonObject.getString(decodeString("").intern());
                Object value = nestedJsonObject.opt(decodeString("").intern());
                Serializable holder;
                if (value instanceof JSONObject) {
                    holder = new FingerprintCache.ObjectHolder((JSONObject) value);
                } else if (value instanceof JSONArray) {
                    holder = new FingerprintCache.ArrayHolder((JSONArray) value);
                } else if ((value != null ? 1 : 0) != 1 || (value != JSONObject.NULL ? 42 : 63) != 42) {
                    holder = null;
                } else {
                    int next = seed + 77;
                    int counter = step = next % 128;
                    int parity = next % 2;
                    holder = (Serializable) value;
                    int next2 = counter + 91;
                    seed = next2 % 128;
                    int parity2 = next2 % 2;
                }
                String label = nestedJsonObject.optString(decodeString("").intern());
                EnumSet flags = EnumSet.noneOf(CheckoutScope.class);
                if (jsonObject == null) {
                    int next = seed + 107;
                    step = next % 128;
                    if ((next % 2 == 0 ? 24 : 48) != 48) {
                        WebCheckoutPage.getBridge(WebCheckoutPage.this).store(entryKey, holder, flags, label);
                        throw null;
                    }
                    WebCheckoutPage.getBridge(WebCheckoutPage.this).store(entryKey, holder, flags, label);
                    resultCallback.onSuccess(null);
                    return;
                }
                if (jsonObject.has(decodeString("").intern())) {
                    int next = seed + 115;
                    step = next % 128;
                    if ((next % 2 == 0 ? 21 : 58) != 21) {
                        flags.add(CheckoutScope.FINGERPRINT);
                    } else {
                        flags.add(CheckoutScope.FINGERPRINT);
                        int unused = 55 / 0;
                    }
                }
                if (jsonObject.has(decodeString("").intern())) {
                    flags.add(CheckoutScope.ENCRYPTED);
                }
                WebCheckoutPage.getBridge(WebCheckoutPage.this).store(entryKey, holder, flags, label);
                resultCallback.onSuccess(null);
            }
        });
        this.pageHandlers.put(decodeString(new int[]{}, false, "").intern(), new MessageHandler() {
            @Override
            public final void handle(CheckoutPayload bridgeRequest, ResultCallback resultCallback) throws Exception {
                WebCheckoutPage.setPageCallback(WebCheckoutPage.this, new ValueListener<Object>() {
                    @Override
                    public final void onValue(Object value) {
                        resultCallback.onSuccess(null);
                    }
                });
                WebCheckoutPage.refreshCallbacks(WebCheckoutPage.this);
            }
        });
        this.pageHandlers.put(decodeString(new int[]{}, true, "").intern(), new MessageHandler() {
            public static char key0 = '\u4175';
            public static char key1 = '\ufebb';
            public static char key2 = '\uffb0';
            public static char key3 = '\ueedf';
            public static int seed;
            public static int step = 1;

            // Decodes a string constant two characters at a time; the first decoded character holds the length.
            public static String decodeString(String str) {
                Object source = str;
                if ((str != null ? 52 : 72) != 72) {
                    int next = step + 89;
                    seed = next % 128;
                    if ((next % 2 != 0 ? 1 : 0) != 0) {
                        str.toCharArray();
                        throw null;
                    }
                    source = str.toCharArray();
                }
                char[] chars = (char[]) source;
                char[] result = new char[chars.length];
                char[] pair = new char[2];
                int next = step + 23;
                seed = next % 128;
                int parity = next % 2;
                int index = 0;
                while (index < chars.length) {
                    int round = seed + 33;
                    step = round % 128;
                    if ((round % 2 == 0 ? 0 : 1) != 1) {
                        pair[1] = chars[index];
                        pair[1] = chars[index >> 1];
                        PairCipher.apply(pair, key0, key1, key2, key3);
                        result[index] = pair[0];
                        result[index ^ 0] = pair[1];
                        index += 59;
                        continue;
                    }
                    pair[0] = chars[index];
                    int pairIndex = index + 1;
                    pair[1] = chars[pairIndex];
                    PairCipher.apply(pair, key0, key1, key2, key3);
                    result[index] = pair[0];
                    result[pairIndex] = pair[1];
                    index += 2;
                }
                char length = result[0];
                return new String(result, 1, length);
            }

            @Override
            public final void handle(CheckoutPayload bridgeRequest, ResultCallback resultCallback) throws Exception {
                int next = seed + 51;
                step = next % 128;
                int parity = next % 2;
                byte[] bytes = Base64.decode(bridgeRequest.getString(decodeString("").intern()), Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if ((bitmap == null ? 26 : 58) != 58) {
                    CardArtCache.deleteCardArt(WebCheckoutPage.this.getActivity());
                    int next2 = seed + 121;
                    step = next2 % 128;
                    int parity2 = next2 % 2;
                } else {
                    CardArtCache.saveCardArt(WebCheckoutPage.this.getActivity(), bitmap);
                }
                resultCallback.onSuccess(null);
            }
        });
        MutableContextWrapper mutableContextWrapper = new MutableContextWrapper(context);
        this.webView = new WebView(mutableContextWrapper);
        this.webView.addJavascriptInterface(this, decodeString(new int[]{}, false, "").intern());
        WebSettings settings = this.webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setUserAgentString(response.getToken());
        this.webView.setBackgroundColor(Color.WHITE);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public final void onPageFinished(WebView webView, String url) {
                callback.onSuccess(CheckoutUtils.isRegistered(WebCheckoutPage.currentUrlOf(WebCheckoutPage.this)));
            }

            @Override
            public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                if (webResourceRequest.isForMainFrame()) {
                    callback.onError(webResourceError.getDescription().toString());
                }
            }

            @Override
            public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }

            @Override
            public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    callback.onError(description);
                }
            }
        });
        this.webView.getSettings().setSupportMultipleWindows(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.setWebChromeClient(new WebChromeClient() {
            public static int seed;
            public static int step = 1;
            public static char[] table = {};

            // Decodes a string constant from the character table.
            public static String decodeString(int[] params, boolean reverse, String str) {
                try {
                    byte[] bytes = (byte[]) ((str != null ? 75 : 77) != 77 ? str.getBytes("") : str);
                    int index = 0;
                    int offset = params[0];
                    int length = params[1];
                    int subtract = params[2];
                    int rotate = params[3];
                    char[] source = table;
                    char[] chars = new char[length];
                    System.arraycopy(source, offset, chars, 0, length);
                    if ((bytes != null ? 56 : 83) == 56) {
                        int next = seed + 15;
                        step = next % 128;
                        int parity = next % 2;
                        char[] mixed = new char[length];
                        char previous = '\0';
                        for (int position = 0; position < length; position++) {
                            int round = seed + 105;
                            step = round % 128;
                            int roundParity = round % 2;
                            if (bytes[position] == 1) {
                                mixed[position] = (char) ((chars[position] << 1) + 1 - previous);
                            } else {
                                mixed[position] = (char) ((chars[position] << 1) - previous);
                            }
                            previous = mixed[position];
                        }
                        chars = mixed;
                    }
                    if (rotate > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int split = length - rotate;
                        System.arraycopy(copy, 0, chars, split, rotate);
                        System.arraycopy(copy, rotate, chars, 0, split);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        int position = 0;
                        while (position < length) {
                            int round = seed + 121;
                            step = round % 128;
                            if (round % 2 == 0) {
                                reversed[position] = chars[length >>> position >> 1];
                                position += 68;
                                continue;
                            }
                            reversed[position] = chars[length - position - 1];
                            position++;
                        }
                        chars = reversed;
                    }
                    if ((subtract > 0 ? 1 : 0) != 0) {
                        for (; index < length; index++) {
                            int round = seed + 1;
                            step = round % 128;
                            int roundParity = round % 2;
                            chars[index] -= params[2];
                        }
                    }
                    return new String(chars);
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public final boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
                int next = seed + 73;
                step = next % 128;
                int parity = next % 2;
                WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                if ((isUserGesture ? 64 : 98) == 64) {
                    int next2 = step + 101;
                    seed = next2 % 128;
                    int parity2 = next2 % 2;
                    if (hitTestResult.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                        String extra = hitTestResult.getExtra();
                        webView.getContext().startActivity(new Intent(decodeString(new int[]{}, false, "").intern(), Uri.parse(extra)));
                    } else if (hitTestResult.getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
                        WebView webView2 = new WebView(WebCheckoutPage.this.getActivity());
                        webView2.getSettings().setJavaScriptEnabled(true);
                        ((WebView.WebViewTransport) message.obj).setWebView(webView2);
                        message.sendToTarget();
                        return true;
                    }
                }
                int next3 = seed + 115;
                step = next3 % 128;
                if ((next3 % 2 == 0 ? 0 : 1) != 1) {
                    throw null;
                }
                return false;
            }
        });
        String currency = response.getCurrency();
        if (currency.equals(decodeString(new int[]{}, false, "").intern())) {
            this.webView.postUrl(response.getMerchantId(), response.getBody());
        } else {
            this.webView.loadUrl(response.getMerchantId(), response.getHeaders());
        }
        registerReceiver(sessionId);
        EventBus.removeListener(getSessionKey(), this.attachCallback);
        EventBus.addListener(getSessionKey(), this.attachCallback);
    }

    public static String currentUrlOf(WebCheckoutPage webCheckoutPage) {
        int next = jsonArrayId + 71;
        jsonObjectId = next % 128;
        int branch = next % 2 != 0 ? 13 : 11;
        String str = webCheckoutPage.currentUrl;
        if (branch == 13) {
            throw null;
        }
        return str;
    }

    public static void refreshCallbacks(WebCheckoutPage webCheckoutPage) {
        int next = jsonObjectId + 107;
        jsonArrayId = next % 128;
        if ((next % 2 == 0 ? 1 : 0) == 1) {
            EventBus.removeListener(webCheckoutPage.getSessionKeyTag(), webCheckoutPage.pageCallback);
            EventBus.addListener(webCheckoutPage.getSessionKeyTag(), webCheckoutPage.pageCallback);
            throw null;
        }
        EventBus.removeListener(webCheckoutPage.getSessionKeyTag(), webCheckoutPage.pageCallback);
        EventBus.addListener(webCheckoutPage.getSessionKeyTag(), webCheckoutPage.pageCallback);
        int next2 = jsonArrayId + 63;
        jsonObjectId = next2 % 128;
        if ((next2 % 2 != 0 ? 91 : 98) == 91) {
            throw null;
        }
    }

    public static Context attachContext(WebCheckoutPage webCheckoutPage, Context context) {
        int counter = jsonArrayId;
        int next = counter + 17;
        jsonObjectId = next % 128;
        int branch = next % 2 != 0 ? 1 : 0;
        webCheckoutPage.context = context;
        if (branch != 0) {
            throw null;
        }
        counter += 111;
        jsonObjectId = counter % 128;
        int parity = counter % 2;
        return context;
    }

    public static ValueListener setPageCallback(WebCheckoutPage webCheckoutPage, ValueListener valueListener) {
        int next = jsonObjectId + 89;
        int counter = jsonArrayId = next % 128;
        int parity = next % 2;
        webCheckoutPage.pageCallback = valueListener;
        int next2 = counter + 65;
        jsonObjectId = next2 % 128;
        int parity2 = next2 % 2;
        return valueListener;
    }

    public static FingerprintCache getBridge(WebCheckoutPage webCheckoutPage) {
        int next = jsonObjectId + 15;
        int counter = jsonArrayId = next % 128;
        int parity = next % 2;
        FingerprintCache fingerprintCache = webCheckoutPage.cache;
        int next2 = counter + 49;
        jsonObjectId = next2 % 128;
        int parity2 = next2 % 2;
        return fingerprintCache;
    }

    // Decodes a string constant from the character table.
    public static String decodeString(int[] params, boolean reverse, String str) {
        try {
            byte[] bytes = (byte[]) (str != null ? str.getBytes("") : str);
            int index = 0;
            int offset = params[0];
            int length = params[1];
            int subtract = params[2];
            int rotate = params[3];
            char[] source = WebCheckoutPage.charTable;
            char[] chars = new char[length];
            System.arraycopy(source, offset, chars, 0, length);
            if (bytes != null) {
                char[] mixed = new char[length];
                char previous = '\0';
                for (int position = 0; (position < length ? 49 : 15) != 15; position++) {
                    if ((bytes[position] == 1 ? 0 : 1) != 0) {
                        mixed[position] = (char) ((chars[position] << 1) - previous);
                        int next = jsonArrayId + 111;
                        jsonObjectId = next % 128;
                        int parity = next % 2;
                    } else {
                        mixed[position] = (char) ((chars[position] << 1) + 1 - previous);
                    }
                    previous = mixed[position];
                }
                chars = mixed;
            }
            if ((rotate > 0 ? 0 : 1) == 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotate;
                System.arraycopy(copy, 0, chars, split, rotate);
                System.arraycopy(copy, rotate, chars, 0, split);
            }
            if (reverse) {
                int next = jsonArrayId + 51;
                jsonObjectId = next % 128;
                char[] reversed;
                int position;
                if (next % 2 != 0) {
                    reversed = new char[length];
                    position = 1;
                } else {
                    reversed = new char[length];
                    position = 0;
                }
                while (position < length) {
                    int round = jsonArrayId + 89;
                    jsonObjectId = round % 128;
                    if (round % 2 != 0) {
                        reversed[position] = chars[length * position * 0];
                        position += 120;
                        continue;
                    }
                    reversed[position] = chars[length - position - 1];
                    position++;
                }
                chars = reversed;
            }
            if (subtract > 0) {
                int next = jsonObjectId + 43;
                jsonArrayId = next % 128;
                int parity = next % 2;
                while ((index < length ? 18 : 65) != 65) {
                    int round = jsonArrayId + 23;
                    jsonObjectId = round % 128;
                    if (round % 2 != 0) {
                        chars[index] ^= params[5];
                        index += 66;
                        continue;
                    }
                    chars[index] -= params[2];
                    index++;
                }
            }
            return new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static WebView webViewOf(WebCheckoutPage webCheckoutPage) {
        int next = jsonObjectId + 45;
        int counter = jsonArrayId = next % 128;
        int parity = next % 2;
        WebView webView = webCheckoutPage.webView;
        int next2 = counter + 45;
        jsonObjectId = next2 % 128;
        int parity2 = next2 % 2;
        return webView;
    }

    @Override
    public final Map<String, MessageHandler> getHandlers() {
        int next = jsonObjectId + 51;
        int counter = jsonArrayId = next % 128;
        int parity = next % 2;
        Map<String, MessageHandler> map = this.pageHandlers;
        int next2 = counter + 103;
        jsonObjectId = next2 % 128;
        if ((next2 % 2 != 0 ? 57 : 53) != 53) {
            throw null;
        }
        return map;
    }

    @Override
    public final WebView getWebView() {
        int counter = jsonObjectId;
        int next = counter + 27;
        jsonArrayId = next % 128;
        int parity = next % 2;
        WebView webView = this.webView;
        int next2 = counter + 51;
        jsonArrayId = next2 % 128;
        if ((next2 % 2 == 0 ? 26 : 77) != 26) {
            return webView;
        }
        int unused = 18 / 0;
        return webView;
    }

    @Override
    public final Context getContext2() {
        return this.context;
    }

    @Override
    public final String getPageId() {
        int next = jsonObjectId + 85;
        int counter = jsonArrayId = next % 128;
        int parity = next % 2;
        String pageId = this.url;
        int next2 = counter + 53;
        jsonObjectId = next2 % 128;
        if ((next2 % 2 != 0 ? 83 : 12) == 83) {
            throw null;
        }
        return pageId;
    }

    @Override
    public final void unregisterReceiver() {
        int next = jsonArrayId + 37;
        jsonObjectId = next % 128;
        if ((next % 2 != 0 ? 43 : 37) != 43) {
            super.unregisterReceiver();
            EventBus.removeListener(getSessionKey(), this.attachCallback);
            EventBus.removeListener(getSessionKeyTag(), this.pageCallback);
            this.cache.setActivity(null);
            destroy();
            return;
        }
        super.unregisterReceiver();
        EventBus.removeListener(getSessionKey(), this.attachCallback);
        EventBus.removeListener(getSessionKeyTag(), this.pageCallback);
        this.cache.setActivity(null);
        destroy();
        throw null;
    }

    public final String getSessionKey() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(decodeString(new int[]{}, true, "").intern());
        stringBuilder.append(getSessionId());
        String sessionKey = stringBuilder.toString();
        int next = jsonArrayId + 101;
        jsonObjectId = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return sessionKey;
        }
        int unused = 6 / 0;
        return sessionKey;
    }

    public final String getSessionKeyTag() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(decodeString(new int[]{}, true, "").intern());
        stringBuilder.append(getSessionId());
        String sessionKeyTag = stringBuilder.toString();
        int next = jsonObjectId + 109;
        jsonArrayId = next % 128;
        if ((next % 2 == 0 ? 1 : 0) == 1) {
            throw null;
        }
        return sessionKeyTag;
    }

    public final void setCurrentUrl(String url) {
        int next = jsonObjectId + 21;
        int counter = next % 128;
        jsonArrayId = counter;
        int branch = next % 2 == 0 ? 1 : 0;
        this.currentUrl = url;
        if (branch != 0) {
            throw null;
        }
        counter += 73;
        jsonObjectId = counter % 128;
        if ((counter % 2 != 0 ? 5 : 76) == 5) {
            throw null;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
