// Stand-in for Filament's utils touch pair: the first two pointers of one touch sample.
package com.google.android.filament.utils;

public class TouchPair {
    public Float2 first = new Float2(0f, 0f);
    public Float2 second = new Float2(0f, 0f);

    /** Distance between the two pointers. */
    public float span() {
        float dx = first.getX() - second.getX();
        float dy = first.getY() - second.getY();
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /** Midpoint of the two pointers. */
    public Float2 center() {
        return new Float2((first.getX() + second.getX()) / 2f, (first.getY() + second.getY()) / 2f);
    }
}
