// Stand-in for the string-obfuscator runtime helper com.guard.text.BlockCharCipher; decodes nothing: the pair is left as it is.
package com.guard.text;

public final class BlockCharCipher {
    private BlockCharCipher() {
    }

    public static void decode(char[] pair, char key0, char key1, char key2, char key3) {
    }
}
