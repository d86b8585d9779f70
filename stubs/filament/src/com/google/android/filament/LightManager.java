// Stand-in for Filament's LightManager: builder handles that always build.
package com.google.android.filament;

public class LightManager {
    /** Creates a builder handle for a light type. */
    public static long f(int type) { return 1L; }
    /** Sets the colour. */
    public static void c(long builder, float r, float g, float b) {}
    /** Sets the intensity. */
    public static void e(long builder) {}
    /** Sets the direction. */
    public static void d(long builder) {}
    /** Sets shadow casting. */
    public static void b(long builder) {}
    /** Builds the light component for the entity; true when done. */
    public static boolean a(long builder, int entity, long engine) { return true; }

    public static class Builder {
        public final long handle;
        public final int type;
        public Builder(long handle, int type) {
            this.handle = handle;
            this.type = type;
        }
    }
}
