/*
 * Immutable holder that pairs an arbitrary key with a start index and an end index, all set once
 * at construction.
 */
package app.ui.widgets;

public final class KeyedIndex {
    public final Object key;
    public final int startIndex;
    public final int endIndex;

    public KeyedIndex(Object key, int startIndex, int endIndex) {
        this.key = key;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }
}
