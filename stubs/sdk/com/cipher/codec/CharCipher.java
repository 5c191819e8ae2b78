// Stand-in for the string-obfuscator runtime helper com.cipher.codec.CharCipher; decodes nothing: answers a copy of its input.
package com.cipher.codec;

public final class CharCipher {
    private CharCipher() {
    }

    public static char[] decode(long key, char[] input) {
        return input.clone();
    }
}
