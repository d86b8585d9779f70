/*
 * Immutable rectangle with four corner radii, each a long in the packed form that
 * CornerRadiusHelper reads. Width and height are plain edge differences, so they are negative when
 * right < left or bottom < top. equals compares the four edges with Float.compare and the four
 * radii as raw longs, and hashCode folds in the same eight values, so the two stay consistent.
 * toString picks the shortest form that describes the corners: one radius, separate x and y, or
 * all four corners.
 */
package ui.geometry;

import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.geometry.GeometryUtilsKt;

public final class RoundRect {
    public final float bottom;
    public final long bottomLeft;
    public final long bottomRight;
    public final float left;
    public final float right;
    public final float top;
    public final long topLeft;
    public final long topRight;

    static {
        long j = CornerRadiusHelper.packedZero;
        CornerRadiusKt.CornerRadius(CornerRadiusHelper.getRadiusX(j), CornerRadiusHelper.getRadiusY(j));
    }

    /**
     * Corners are taken clockwise from topLeft: topLeft, topRight, bottomRight, bottomLeft. The
     * edges are stored without any ordering check.
     */
    public RoundRect(float f, float f2, float f3, float f4, long j, long j2, long j3, long j4) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
        this.topLeft = j;
        this.topRight = j2;
        this.bottomRight = j3;
        this.bottomLeft = j4;
    }

    public final float getHeight() {
        return this.bottom - this.top;
    }

    public final float getWidth() {
        return this.right - this.left;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoundRect)) {
            return false;
        }
        RoundRect roundRect = (RoundRect) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        // This matches the floatToIntBits values used in hashCode.
        if (Float.compare(this.left, roundRect.left) != 0 || Float.compare(this.top, roundRect.top) != 0 || Float.compare(this.right, roundRect.right) != 0 || Float.compare(this.bottom, roundRect.bottom) != 0) {
            return false;
        }
        if (!CornerRadiusHelper.areEqual(this.topLeft, roundRect.topLeft)) {
            return false;
        }
        if (CornerRadiusHelper.areEqual(this.topRight, roundRect.topRight)) {
            return CornerRadiusHelper.areEqual(this.bottomRight, roundRect.bottomRight) && CornerRadiusHelper.areEqual(this.bottomLeft, roundRect.bottomLeft);
        }
        return false;
    }

    public final int hashCode() {
        // Edges are folded in the order left, top, right, bottom, multiplying by 31 at each step.
        // Each radius long is then reduced to an int by xoring its halves, in the order topLeft,
        // topRight, bottomRight, bottomLeft.
        int sidesHash = (Float.floatToIntBits(this.bottom) + ((Float.floatToIntBits(this.right) + ((Float.floatToIntBits(this.top) + (Float.floatToIntBits(this.left) * 31)) * 31)) * 31)) * 31;
        long j = this.topLeft;
        long j2 = this.topRight;
        long j3 = this.bottomRight;
        int combined = ((((((sidesHash + ((int) (j ^ (j >>> 32)))) * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31) + ((int) (j3 ^ (j3 >>> 32)))) * 31);
        long j4 = this.bottomLeft;
        return combined + ((int) (j4 ^ (j4 >>> 32)));
    }

    public final String toString() {
        String str = GeometryUtilsKt.toStringAsFixed(this.left, 1) + ", " + GeometryUtilsKt.toStringAsFixed(this.top, 1) + ", " + GeometryUtilsKt.toStringAsFixed(this.right, 1) + ", " + GeometryUtilsKt.toStringAsFixed(this.bottom, 1);
        long j = this.topLeft;
        long j2 = this.topRight;
        // If any corner differs from the next one in clockwise order, the radii are not uniform,
        // so all four are printed through describeRadius.
        if (!CornerRadiusHelper.areEqual(j, j2) || !CornerRadiusHelper.areEqual(j2, this.bottomRight) || !CornerRadiusHelper.areEqual(this.bottomRight, this.bottomLeft)) {
            return "RoundRect(rect=" + str + ", topLeft=" + CornerRadiusHelper.describeRadius(this.topLeft) + ", topRight=" + CornerRadiusHelper.describeRadius(this.topRight) + ", bottomRight=" + CornerRadiusHelper.describeRadius(this.bottomRight) + ", bottomLeft=" + CornerRadiusHelper.describeRadius(this.bottomLeft) + ')';
        }
        // All four corners are equal here. If that shared radius has x different from y, both
        // components are printed once.
        if (CornerRadiusHelper.getRadiusX(this.topLeft) != CornerRadiusHelper.getRadiusY(this.topLeft)) {
            return "RoundRect(rect=" + str + ", x=" + GeometryUtilsKt.toStringAsFixed(CornerRadiusHelper.getRadiusX(this.topLeft), 1) + ", y=" + GeometryUtilsKt.toStringAsFixed(CornerRadiusHelper.getRadiusY(this.topLeft), 1) + ')';
        }
        // Uniform circular corners print a single radius. Example: edges 0, 0, 10, 5 with every
        // corner (2, 2) print RoundRect(rect=0.0, 0.0, 10.0, 5.0, radius=2.0).
        return "RoundRect(rect=" + str + ", radius=" + GeometryUtilsKt.toStringAsFixed(CornerRadiusHelper.getRadiusX(this.topLeft), 1) + ')';
    }
}
