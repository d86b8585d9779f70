/*
 * Two-dimensional size stored as one long, with the width in the high 32 bits and the height in
 * the low 32 bits as float bit patterns. The static helpers work on the raw long. getWidth and
 * getHeight throw for Unspecified, and every helper that reads a component inherits that. isEmpty
 * treats a zero or negative width or height as empty, while getMinDimension ignores sign.
 */
package ui.geometry;

import pd.c_2;

import app.usercontent.f1_2;

public final class Size {
    public final long packedValue;
    public static final f1_2 saver = new f1_2(29, 0);
    public static final long Unspecified = c_2.x(Float.NaN, Float.NaN);
    public static final long Zero = c_2.x(0.0f, 0.0f);

    public Size(long j) {
        this.packedValue = j;
    }

    public static final boolean areEqual(long j, long j2) {
        return j == j2;
    }

    public static final float getHeight(long j) {
        if (j == Unspecified) {
            throw new IllegalStateException("Size is unspecified".toString());
        }
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }

    public static final float getMinDimension(long j) {
        // Absolute values are compared. Example: width -8 and height 5 give 5.
        return Math.min(Math.abs(getWidth(j)), Math.abs(getHeight(j)));
    }

    public static final float getWidth(long j) {
        if (j == Unspecified) {
            throw new IllegalStateException("Size is unspecified".toString());
        }
        return Float.intBitsToFloat((int) (j >> 32));
    }

    public static final boolean isEmpty(long j) {
        // A NaN component compares false here, so NaN alone does not make the size empty.
        return getWidth(j) <= 0.0f || getHeight(j) <= 0.0f;
    }

    public static final long times(long j, float f) {
        return c_2.x(getWidth(j) * f, getHeight(j) * f);
    }

    public static String asString(long j) {
        // Unspecified is checked first, so printing it never reaches the throwing getters.
        return j != Unspecified ? "Size(" + c_2.x3(getWidth(j)) + ", " + c_2.x3(getHeight(j)) + ')' : "Size.Unspecified";
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof Size)) {
            return false;
        }
        long j = this.packedValue;
        Size size = (Size) obj;
        long other = size.packedValue;
        return j == other;
    }

    public final int hashCode() {
        // Same folding as Long.hashCode, which keeps hashCode consistent with equals on
        // packedValue.
        return (int) (this.packedValue ^ (this.packedValue >>> 32));
    }

    public final String toString() {
        return asString(this.packedValue);
    }
}
