/*
 * Builds strings from a shared char table. Each call to decodeChars turns a slice of the table
 * into a string, using a key char and a position-dependent mask. buildKey joins the user id, a
 * call-id segment and two installed-package flags into one string, and getLabel returns one fixed
 * decoded slice.
 */
package com.pelvinex.checkout;

import android.content.Context;

public final class StringDecoder {
    public static char[] table = {};
    
    public static long mask = -4019667364098729296L;
    
    public static String decodeChars(char key, int offset, int length) {
        char[] decoded = new char[length];
        for (int x = 0; x < length; x++) {
            // mask * x is a long, and the cast keeps only its low 16 bits; at x = 0 the term is
            // zero, so the first char is just table[offset] ^ key.
            decoded[x] = (char) (StringDecoder.table[offset + x] ^ key ^ mask * x);
        }
    
       return new String(decoded);
    }
    
    public static String buildKey(Context context, String userId, String callId) {
        String prePrefix = userId + StringDecoder.decodeChars('\0', 0, 30).intern();
        String prefix = null;

        // A null callId uses a fixed segment, one that matches the decoded value ignoring case
        // uses a short separator and the callId as given, and any other callId is lowercased.
        if (callId != null) {
            if (!callId.toString().equalsIgnoreCase(StringDecoder.decodeChars('\0', 30, 14).intern())) {
                prefix = prePrefix + StringDecoder.decodeChars('\udc6d', 45, 7).intern() + callId.toLowerCase();    
            } else {
                prefix = prePrefix +  StringDecoder.decodeChars('\u1a4d', 44, 1).intern() + callId;
            }
        } else {
            prefix = prePrefix + StringDecoder.decodeChars('\udc6d', 45, 7).intern() + StringDecoder.decodeChars('\0', 52, 8).intern().toLowerCase();
        }

        boolean firstPackageInstalled = ActivityFinder.isPackageInstalled(context, StringDecoder.decodeChars('\ubd58', 60, 36).intern());
        boolean secondPackageInstalled = ActivityFinder.isPackageInstalled(context, StringDecoder.decodeChars('\u3aef', 96, 24).intern());
        
        // Each flag is appended as the text "true" or "false".
        return prefix + StringDecoder.decodeChars('\u624e', 120, 22).intern() + String.valueOf(firstPackageInstalled) + StringDecoder.decodeChars('\u3c93', 142, 23).intern() + String.valueOf(secondPackageInstalled);
    }

    public static String getLabel() {
        return StringDecoder.decodeChars('\u8ff3', 165, 37).intern();
    }
}
