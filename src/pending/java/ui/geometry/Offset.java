/*
 * Two-dimensional offset stored as a single long, with static helpers that work directly on the
 * raw long. getX reads the high 32 bits and getY the low 32 bits as float bit patterns, and both
 * throw when given Unspecified. The arithmetic helpers read both components, combine them and pass
 * the results to c_2.r. equals and hashCode use only packedValue.
 */
package ui.geometry;

import pd.c_2;

import app.usercontent.f1_2;

public final class Offset {
    public final long packedValue;
    public static final f1_2 saver = new f1_2(28, 0);
    public static final long Unspecified = c_2.r(Float.NaN, Float.NaN);
    public static final long Zero = c_2.r(0.0f, 0.0f);
    public static final long Infinite = c_2.r(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);

    public Offset(long packedValue) {
        this.packedValue = packedValue;
    }

    // Bit 1 keeps x, bit 2 keeps y; a cleared bit yields 0.
    public static long copy(long j, int i) {
        // Example: mask 1 with (3, 4) passes 3 and 0 to c_2.r, and mask 0 passes 0 and 0.
        return c_2.r((i & 1) != 0 ? getX(j) : 0.0f, (i & 2) != 0 ? getY(j) : 0.0f);
    }

    public static final boolean areEqual(long j, long j2) {
        return j == j2;
    }

    public static final float getDistance(long j) {
        // Euclidean length from the origin. Example: (3, 4) gives 5. It throws for Unspecified
        // through getX.
        return (float) Math.sqrt((getX(j) * getX(j)) + (getY(j) * getY(j)));
    }

    public static final float getX(long j) {
        // Unspecified is matched by its raw long. This check works even though its components are
        // NaN, which would fail any float equality test.
        if (j == Unspecified) {
            throw new IllegalStateException("Offset is unspecified".toString());
        }
        return Float.intBitsToFloat((int) (j >> 32));
    }

    public static final float getY(long j) {
        if (j == Unspecified) {
            throw new IllegalStateException("Offset is unspecified".toString());
        }
        return Float.intBitsToFloat((int) (4294967295L & j));
    }

    public static int hashOf(long j) {
        // Folds the long to an int by xoring its high and low halves, the same folding
        // Long.hashCode uses.
        return (int) (j ^ (j >>> 32));
    }

    public static final long minus(long j, long j2) {
        return c_2.r(getX(j) - getX(j2), getY(j) - getY(j2));
    }

    public static final long plus(long j, long j2) {
        return c_2.r(getX(j) + getX(j2), getY(j) + getY(j2));
    }

    public static final long times(long j, float f) {
        return c_2.r(f * getX(j), f * getY(j));
    }

    public static String asString(long j) {
        // The branch depends on c_2.b2, not on getX, so a value for which b2 returns false prints
        // Offset.Unspecified without throwing.
        return c_2.b2(j) ? "Offset(" + c_2.x3(getX(j)) + ", " + c_2.x3(getY(j)) + ')' : "Offset.Unspecified";
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof Offset)) {
            return false;
        }
        long j = this.packedValue;
        Offset offset = (Offset) obj;
        long other = offset.packedValue;
        // Compares raw bits, so two offsets with NaN components are equal when their bit patterns
        // match.
        return j == other;
    }

    public final int hashCode() {
        return hashOf(this.packedValue);
    }

    public final String toString() {
        return asString(this.packedValue);
    }
}
