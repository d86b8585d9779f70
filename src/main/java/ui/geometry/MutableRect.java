/*
 * Rectangle whose edges can be narrowed in place to their overlap with another rectangle, given as
 * left, top, right, bottom. isEmpty reports a rectangle with no area, which is what an
 * intersection with no overlap leaves.
 */
package ui.geometry;

import androidx.compose.ui.geometry.GeometryUtilsKt;

public final class MutableRect {
    public float left;
    public float right;
    public float top;
    public float bottom;

    /**
     * Each edge can only move inward. Example: (0, 0, 10, 10) intersected with (5, 5, 20, 20)
     * becomes (5, 5, 10, 10).
     */
    public final void intersect(float other, float other2, float other3, float other4) {
        left = Math.max(other, left);
        top = Math.max(other2, top);
        right = Math.min(other3, right);
        bottom = Math.min(other4, bottom);
    }

    public final boolean isEmpty() {
        return left >= right || top >= bottom;
    }

    public final String toString() {
        return "MutableRect(" + GeometryUtilsKt.toStringAsFixed(left, 1) + ", " + GeometryUtilsKt.toStringAsFixed(top, 1) + ", " + GeometryUtilsKt.toStringAsFixed(right, 1) + ", " + GeometryUtilsKt.toStringAsFixed(bottom, 1) + ')';
    }
}
