// Stand-in for Filament's Colors: a plain white light colour.
package com.google.android.filament;

public final class Colors {
    /** The light colour as r, g, b. */
    public static float[] a() { return new float[] {1f, 1f, 1f}; }
}
