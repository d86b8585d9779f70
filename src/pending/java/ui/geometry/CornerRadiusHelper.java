package ui.geometry;

import pd.c_2;

import app.executor.b_2;

public abstract class CornerRadiusHelper {
    public static final long packedZero = b_2.i(0.0f, 0.0f);
    public static final int zero = 0;

    /**
     * Compares raw bits, so 0.0 and -0.0 radii are unequal.
     */
    public static final boolean areEqual(long j, long j2) {
        return j == j2;
    }

    /**
     * The x radius is in the high 32 bits, and the y radius in the low 32.
     */
    public static final float getRadiusX(long j) {
        return Float.intBitsToFloat((int) (j >> 32));
    }

    public static final float getRadiusY(long j) {
        return Float.intBitsToFloat((int) (4294967295L & j));
    }

    public static String describeRadius(long j) {
        // A NaN radius never equals itself, so it always prints as elliptical.
        return getRadiusX(j) == getRadiusY(j) ? "CornerRadius.circular(" + c_2.x3(getRadiusX(j)) + ')' : "CornerRadius.elliptical(" + c_2.x3(getRadiusX(j)) + ", " + c_2.x3(getRadiusY(j)) + ')';
    }
}
