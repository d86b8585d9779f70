/*
 * Each mode carries two flags: NO_ARGUMENTS sets neither, UNLESS_EMPTY sets only
 * parenthesizeNonEmpty, and ALWAYS_PARENTHESIZED sets both.
 */
package render;

public enum ParenthesesMode {
    NO_ARGUMENTS(false, false),
    UNLESS_EMPTY(true, false),
    ALWAYS_PARENTHESIZED(true, true);

    public final boolean parenthesizeNonEmpty;
    public final boolean parenthesizeAlways;

    ParenthesesMode(boolean parenthesizeNonEmpty, boolean parenthesizeAlways) {
        this.parenthesizeNonEmpty = parenthesizeNonEmpty;
        this.parenthesizeAlways = parenthesizeAlways;
    }
}
