// Stand-in for the string-obfuscator runtime helper com.cipher.text.GridCipher; decodes nothing: every character stands in row 0, column 0, moving on
// leaves a row or column where it is, and every cell is cell 0.
package com.cipher.text;

public final class GridCipher {
    private GridCipher() {
    }

    public static int row(char c, char key) {
        return 0;
    }

    public static int column(char c, char key) {
        return 0;
    }

    public static int next(int index, char key) {
        return index;
    }

    public static int cell(int row, int column, char key) {
        return 0;
    }
}
