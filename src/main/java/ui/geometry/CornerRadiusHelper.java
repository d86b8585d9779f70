/*
 * Static helpers for corner radii stored as a single long. The high 32 bits hold the x radius and
 * the low 32 bits hold the y radius, each as a float bit pattern. describeRadius prints the
 * circular form when both halves are equal and the elliptical form otherwise, each value to one
 * decimal place.
 */
package ui.geometry;

import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.geometry.GeometryUtilsKt;

public abstract class CornerRadiusHelper {
    public static final long packedZero = CornerRadiusKt.CornerRadius(0.0f, 0.0f);
    public static final int zero = 0;

    public static final boolean areEqual(long j, long j2) {
        return j == j2;
    }

    public static final float getRadiusX(long j) {
        return Float.intBitsToFloat((int) (j >> 32));
    }

    public static final float getRadiusY(long j) {
        // The mask keeps only the low 32 bits. Example: bits 0x3F800000_40000000 read as x 1.0 and
        // y 2.0.
        return Float.intBitsToFloat((int) (4294967295L & j));
    }

    public static String describeRadius(long j) {
        return getRadiusX(j) == getRadiusY(j) ? "CornerRadius.circular(" + GeometryUtilsKt.toStringAsFixed(getRadiusX(j), 1) + ')' : "CornerRadius.elliptical(" + GeometryUtilsKt.toStringAsFixed(getRadiusX(j), 1) + ", " + GeometryUtilsKt.toStringAsFixed(getRadiusY(j), 1) + ')';
    }
}
