// Stand-in for Filament's Filament: native library start-up; nothing to load here.
package com.google.android.filament;

public final class Filament {
    public static void init() {}
}
