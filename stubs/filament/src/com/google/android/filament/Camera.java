// Stand-in for Filament's Camera: holds its entity and last projection and look-at; no rendering.
package com.google.android.filament;

public class Camera {
    /** The camera's entity. */
    public final int b;
    public double[] projection = new double[4];
    public double[] lookAt = new double[9];

    public Camera(int entity) { this.b = entity; }

    /** Exposure set-up; nothing to do here. */
    public void c() {}

    public void setProjection(float focalLength, double aspect, float near, float far) {
        projection = new double[] {focalLength, aspect, near, far};
    }

    public void setLensProjection(double focalLength, double aspect, double near, double far) {
        projection = new double[] {focalLength, aspect, near, far};
    }

    public void lookAt(double eyeX, double eyeY, double eyeZ, double centerX, double centerY, double centerZ,
            double upX, double upY, double upZ) {
        lookAt = new double[] {eyeX, eyeY, eyeZ, centerX, centerY, centerZ, upX, upY, upZ};
    }
}
