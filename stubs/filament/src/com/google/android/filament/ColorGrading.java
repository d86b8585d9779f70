// Stand-in for Filament's ColorGrading: an empty grading made by its builder.
package com.google.android.filament;

public class ColorGrading {
    public static class Builder {
        /** One builder setting; nothing to record. */
        public Builder b() { return this; }
        public ColorGrading build(Engine engine) { return new ColorGrading(); }
    }
}
