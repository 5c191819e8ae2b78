package com.pelvinex.checkout;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Holds one checkout request: merchant id, currency, headers, token and a UTF-8 body, each
 * returned by a getter. The static decodeText turns an encoded string into plain text and supplies
 * the default currency when none is given. Every instance shares the static opCounter and
 * flagState. Each getter and the decoding loop rewrite them modulo 128, so a call on any payload
 * changes what later calls read.
 */
public final class CheckoutPayload2 {

    // 前 4 个字符为 seed，之后每个字符与 seed 及密钥异或
    public static String decodeText(final String text) {
        char[] data = null;
        if (text != null) {
            int o = opCounter + 25;
            flagState = o % 128;
            data = text.toCharArray();
        }
        // The keyed cipher runs over the whole char array with xorKey before the per-character
        // pass below.
        char[] m = com.guard.text.KeyedCharCipher.decode(xorKey, data);
        for (int i = 4; i < m.length; i++) {
            int o = opCounter + 33;
            flagState = o % 128;
            // The int from the two chars is XORed with the long product, and the char cast keeps
            // the low 16 bits; for i = 6 the seed char is m[2] and the key multiple is 2 * xorKey.
            m[i] = (char) (m[i] ^ m[i % 4] ^ (i - 4) * xorKey);
        }
        // Skipping the seed leaves m.length - 4 chars; an array shorter than four chars gives a
        // negative count and the String constructor throws.
        return new String(m, 4, m.length - 4);
    }

    public static int opCounter    = 0;
    public static int flagState    = 1;
    // 内置 XOR 密钥
    public static long xorKey      = -1536028633621533984L;

    public byte[] body;
    public String token;
    public String merchantId;
    public String currency;
    public Map<String, String> headers;

    // 构造时将 body 以 UTF-8 编码
    public CheckoutPayload2(String merchantId, String currency, Map<String, String> headers,
                           String bodyStr, String token) {
        this.merchantId = merchantId;
        // 统一转为大写；为空时使用默认值
        this.currency = currency != null ? currency.toUpperCase() : decodeText("").intern();
        this.headers = headers;
        // A null body string becomes an empty array, so getBody returns an empty array rather than
        // null for it.
        this.body = bodyStr == null ?  new byte[0] : bodyStr.getBytes(StandardCharsets.UTF_8);
        this.token = token;
    }

    public final byte[] getBody() {
        int f = flagState;
        int step = f + 97;
        opCounter = step % 128;
        byte[] result = body;
        int next = f + 123;
        opCounter = next % 128;
        return result;
    }
    public final String getMerchantId() {
        int step = flagState + 61;
        int next = opCounter = step % 128;
        String result = merchantId;
        int after = next + 41;
        flagState = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return result;
    }
    public final Map<String, String> getHeaders() {
        int n = opCounter + 121;
        int next = flagState = n % 128;
        Map<String, String> result = headers;
        int m = next + 7;
        opCounter = m % 128;
        return result;
    }
    public final String getCurrency() {
        int n = opCounter + 9;
        int next = n % 128;
        flagState = next;
        if (n % 2 == 0) {
            throw null;
        }
        next += 29;
        opCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return currency;
    }
    public final String getToken() {
        int f = flagState;
        int n = f + 113;
        opCounter = n % 128;
        int m = f + 1;
        opCounter = m % 128;
        if (m % 2 != 0) {
            throw null;
        }
        return token;
    }
}
