/*
 * Identity conversion object. A, m0 and o0 return their input as a float unchanged, and b and t
 * return 1.0f; e.g. m0(24) gives 24.0f and o0(3.5f) gives 3.5f. K, Q, W, Y, d0 and z delegate to
 * f_2 helpers with this object passed along.
 */
package layout;

import com.google.android.material.datepicker.f_2;

import kotlin.math.MathKt;

// Density whose scale factors are all 1.
public final class UnitDensity implements g7.b_2 {
    @Override
    public final float A(float f) {
        return 1.0f * f;
    }

    @Override
    public final int J(long value) {
        // Rounds Y's float result with MathKt.roundToInt; e.g. 2.5f becomes 3. It throws
        // IllegalArgumentException if Y returns NaN.
        return MathKt.roundToInt(Y(value));
    }

    @Override
    public final float K(long value) {
        return f_2.e(value, this);
    }

    @Override
    public final int Q(float f) {
        return f_2.c(f, this);
    }

    @Override
    public final long W(long value) {
        return f_2.h(value, this);
    }

    @Override
    public final float Y(long value) {
        return f_2.g(value, this);
    }

    @Override
    public final float b() {
        return 1.0f;
    }

    @Override
    public final long d0(int i) {
        return f_2.i(this, i);
    }

    @Override
    public final float m0(int i) {
        return i / 1.0f;
    }

    @Override
    public final float o0(float f) {
        return f / 1.0f;
    }

    @Override
    public final float t() {
        return 1.0f;
    }

    @Override
    public final long z(long value) {
        return f_2.f(value, this);
    }
}
