// Stand-in for the string-obfuscator runtime helper com.stringcipher.core.PairCipher; decodes nothing: the pair is left as it is.
package com.stringcipher.core;

public final class PairCipher {
    private PairCipher() {
    }

    public static void decrypt(char[] pair, char key0, char key1, char key2, char key3) {
    }
}
