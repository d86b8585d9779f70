/*
 * Holds a row's item list together with a width and height that can be changed later.
 */
package app.feed3

data class MeasuredRow private constructor(
    val items: List<Any>,
    var width: Int,
    var height: Int,
) {
    constructor(width: Int, height: Int, items: ArrayList<Any>) : this(items, width, height)
}
