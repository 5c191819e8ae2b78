// Stand-in for the string-obfuscator runtime helper com.guard.text.KeyedCharCipher; decodes nothing: answers a copy of its input.
package com.guard.text;

public final class KeyedCharCipher {
    private KeyedCharCipher() {
    }

    public static char[] decode(long key, char[] input) {
        return input.clone();
    }
}
