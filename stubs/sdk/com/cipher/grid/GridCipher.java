// Stand-in for the string-obfuscator runtime helper com.cipher.grid.GridCipher; decodes nothing: every character stands in row 0, column 0, a shift
// leaves a row or column where it is, and every cell is cell 0.
package com.cipher.grid;

public final class GridCipher {
    private GridCipher() {
    }

    public static int columnOf(char c, char key) {
        return 0;
    }

    public static int rowOf(char c, char key) {
        return 0;
    }

    public static int shift(int index, char key) {
        return index;
    }

    public static int cellIndex(int column, int row, char key) {
        return 0;
    }
}
