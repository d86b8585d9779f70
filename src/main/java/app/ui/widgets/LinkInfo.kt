/*
 * Holds a URL with two Int offsets, compared by value.
 */
package app.ui.widgets

data class LinkInfo(@JvmField val url: String, @JvmField val start: Int, @JvmField val end: Int)
