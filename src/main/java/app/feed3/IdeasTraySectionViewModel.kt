/*
 * Wraps an untyped challenges list as a section model tagged with BaseContentMarker.
 */
package app.feed3

data class IdeasTraySectionViewModel(
    val challenges: ArrayList<*>
) : BaseContentMarker
