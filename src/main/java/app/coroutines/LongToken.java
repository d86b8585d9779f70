/*
 * Holds one long value, set once in the constructor and never changed.
 */
package app.coroutines;

public final class LongToken {
    public final long value;

    public LongToken(long value) {
        this.value = value;
    }
}
