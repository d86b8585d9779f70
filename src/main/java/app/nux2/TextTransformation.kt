/*
 * Pairs an optional formatted string with two untyped lists, one for each direction, which
 * toString prints under the name Transformation.
 */
package app.nux2

data class TextTransformation(
    val formatted: String?,
    val originalToTransformed: ArrayList<*>,
    val transformedToOriginal: ArrayList<*>,
) {
    override fun toString(): String =
        "Transformation(formatted=" + formatted + ", originalToTransformed=" + originalToTransformed +
            ", transformedToOriginal=" + transformedToOriginal + ")"
}
