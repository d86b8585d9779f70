// Stand-in for Filament's utils Manipulator: holds its camera pose; gestures do not move it.
package com.google.android.filament.utils;

public class Manipulator {
    public enum Mode { ORBIT, MAP, FREE_FLIGHT }

    public final Mode mode;
    public final float[] target;
    public final float[] home;
    public int width;
    public int height;

    Manipulator(Mode mode, float[] target, float[] home, int width, int height) {
        this.mode = mode;
        this.target = target;
        this.home = home;
        this.width = width;
        this.height = height;
    }

    /** Sets the viewport size. */
    public void l(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Writes the eye, target and up vectors. */
    public void getLookAt(double[] eye, double[] center, double[] up) {
        for (int i = 0; i < 3; i++) {
            eye[i] = home[i];
            center[i] = target[i];
            up[i] = i == 1 ? 1.0 : 0.0;
        }
    }

    /** Starts a grab at x, y (strafe when true). */
    public void h(int x, boolean strafe, int y) {}
    /** Moves the grab to x, y. */
    public void j(int x, int y) {}
    /** Ends the grab. */
    public void i() {}
    /** Zooms by delta at x, y. */
    public void k(int x, float delta, int y) {}

    public static class Builder {
        private final float[] target = new float[3];
        private final float[] home = new float[] {0f, 0f, 1f};
        private int width;
        private int height;

        public Builder targetPosition(float x, float y, float z) {
            target[0] = x; target[1] = y; target[2] = z;
            return this;
        }

        public Builder orbitHomePosition(float x, float y, float z) {
            home[0] = x; home[1] = y; home[2] = z;
            return this;
        }

        public Builder viewport(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Manipulator build(Mode mode) { return new Manipulator(mode, target, home, width, height); }
    }
}
