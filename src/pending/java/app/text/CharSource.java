/*
 * Reads characters one at a time with a peek, reports its length and compares two ranges.
 */
package app.text;

import ep.d_2;

public interface CharSource {
    int compareRange(d_2 arg1, d_2 arg2);

    int length();

    char peekChar();

    char readChar();
}
