// Stand-in for Filament's Fence: nothing to wait for.
package com.google.android.filament;

public class Fence {
    /** Waits; returns at once. */
    public void a() {}
}
