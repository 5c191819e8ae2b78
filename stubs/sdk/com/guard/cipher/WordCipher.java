// Stand-in for the string-obfuscator runtime helper com.guard.cipher.WordCipher; decodes nothing: the block is left as it is.
package com.guard.cipher;

public final class WordCipher {
    private WordCipher() {
    }

    public static void transform(char[] block, int[] key, boolean encrypt) {
    }
}
