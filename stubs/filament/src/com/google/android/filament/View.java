// Stand-in for Filament's View: holds its scene, camera, viewport and options.
package com.google.android.filament;

public class View {
    /** Direction options (read and written by the app as field c). */
    public DirectionOptions c;
    /** On/off options (read and written by the app as field d). */
    public ToggleOptions d;
    private Scene scene;
    private Camera camera;
    private Viewport viewport = new Viewport(0, 0, 0, 0);
    private ColorGrading colorGrading;

    /** Reads the direction options; nothing to do here. */
    public void c() {}
    /** Reads the on/off options; nothing to do here. */
    public void d() {}
    /** Applies on/off options. */
    public void g(ToggleOptions options) { d = options; }
    /** Applies direction options. */
    public void b(DirectionOptions options) { c = options; }
    /** Sets the scene. */
    public void h(Scene scene) { this.scene = scene; }
    /** Sets the camera. */
    public void e(Camera camera) { this.camera = camera; }

    public Viewport getViewport() { return viewport; }
    public void setViewport(Viewport viewport) { this.viewport = viewport; }
    public ColorGrading getColorGrading() { return colorGrading; }
    public void setColorGrading(ColorGrading colorGrading) { this.colorGrading = colorGrading; }

    /** An options block switched on or off. */
    public static class ToggleOptions {
        public final int kind;
        public boolean enabled;
        public ToggleOptions(int kind) { this.kind = kind; }
    }

    /** An options block with a flag and a direction. */
    public static class DirectionOptions {
        public boolean a;
        public float[] b = new float[3];
    }
}
