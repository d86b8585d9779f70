// Stand-in for Filament's utils Utils: native library start-up; nothing to load here.
package com.google.android.filament.utils;

import com.google.android.filament.Filament;

public final class Utils {
    public static void init() { Filament.init(); }
}
