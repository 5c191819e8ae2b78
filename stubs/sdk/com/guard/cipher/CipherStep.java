// Stand-in for the string-obfuscator runtime helper com.guard.cipher.CipherStep; decodes nothing: the buffers are left as they are.
package com.guard.cipher;

public final class CipherStep {
    private CipherStep() {
    }

    public static void advance(char[] key, char[] state, int index) {
    }
}
