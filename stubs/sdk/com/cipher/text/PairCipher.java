// Stand-in for the string-obfuscator runtime helper com.cipher.text.PairCipher; decodes nothing: the pair is left as it is.
package com.cipher.text;

public final class PairCipher {
    private PairCipher() {
    }

    public static void apply(char[] pair, char key0, char key1, char key2, char key3) {
    }
}
