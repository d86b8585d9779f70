// Stand-in for Filament's utils vector and matrix math (Float2, Float3, Float4, Mat4, scale, translation, transpose): plain values.
package com.google.android.filament.utils

data class Float2(val x: Float, val y: Float)

data class Float3(val x: Float, val y: Float, val z: Float)

data class Float4(val x: Float, val y: Float, val z: Float, val w: Float) {
    /**
     * In this stub any index other than 0, 1 or 2 gives w, unlike Filament's Float4, which throws
     * for an index outside 0..3.
     */
    operator fun get(i: Int): Float = when (i) { 0 -> x; 1 -> y; 2 -> z; else -> w }
}

/** Columns x, y, z, w. */
data class Mat4(val x: Float4, val y: Float4, val z: Float4, val w: Float4) {
    fun column(i: Int): Float4 = when (i) { 0 -> x; 1 -> y; 2 -> z; else -> w }

    operator fun get(col: Int, row: Int): Float = column(col)[row]

    operator fun times(m: Mat4): Mat4 {
        fun col(c: Int) = Float4(
            (0..3).sumOf { (this[it, 0] * m[c, it]).toDouble() }.toFloat(),
            (0..3).sumOf { (this[it, 1] * m[c, it]).toDouble() }.toFloat(),
            (0..3).sumOf { (this[it, 2] * m[c, it]).toDouble() }.toFloat(),
            (0..3).sumOf { (this[it, 3] * m[c, it]).toDouble() }.toFloat()
        )
        return Mat4(col(0), col(1), col(2), col(3))
    }

    fun multiply(m: Mat4): Mat4 = times(m)

    /** The 16 values column by column. */
    fun toFloatArray(): FloatArray = FloatArray(16) { this[it / 4, it % 4] }
}

fun scale(s: Float3): Mat4 = Mat4(
    Float4(s.x, 0f, 0f, 0f), Float4(0f, s.y, 0f, 0f), Float4(0f, 0f, s.z, 0f), Float4(0f, 0f, 0f, 1f)
)

fun translation(t: Float3): Mat4 = Mat4(
    Float4(1f, 0f, 0f, 0f), Float4(0f, 1f, 0f, 0f), Float4(0f, 0f, 1f, 0f), Float4(t.x, t.y, t.z, 1f)
)

fun transpose(m: Mat4): Mat4 = Mat4(
    Float4(m[0, 0], m[1, 0], m[2, 0], m[3, 0]),
    Float4(m[0, 1], m[1, 1], m[2, 1], m[3, 1]),
    Float4(m[0, 2], m[1, 2], m[2, 2], m[3, 2]),
    Float4(m[0, 3], m[1, 3], m[2, 3], m[3, 3])
)
