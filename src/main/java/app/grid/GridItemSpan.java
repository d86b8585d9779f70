/*
 * Wraps one long as a value type whose equality, hash code and text form all depend only on that
 * long.
 */
package app.grid;

public final class GridItemSpan {
    public final long packedValue;

    public GridItemSpan(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof GridItemSpan) {
            return this.packedValue == ((GridItemSpan) other).packedValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.packedValue;
        // Folds the high 32 bits into the low ones, so 0x100000001 hashes to 0.
        return (int) ((j >>> 32) ^ j);
    }

    @Override
    public final String toString() {
        return "GridItemSpan(packedValue=" + this.packedValue + ")";
    }
}
