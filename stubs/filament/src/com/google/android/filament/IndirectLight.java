// Stand-in for Filament's IndirectLight: holds its intensity.
package com.google.android.filament;

public class IndirectLight {
    public float intensity = 30000f;
    /** Sets the light up; nothing to do here. */
    public void a() {}
}
