// Stand-in for Filament's Box: a center and half extents.
package com.google.android.filament;

public class Box {
    private final float[] center;
    private final float[] halfExtent;

    public Box(float[] center, float[] halfExtent) {
        this.center = center;
        this.halfExtent = halfExtent;
    }

    public float[] getCenter() { return center; }
    public float[] getHalfExtent() { return halfExtent; }
}
