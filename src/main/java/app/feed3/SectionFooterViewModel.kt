/*
 * Holds a section footer's title and more-link as feed content.
 */
package app.feed3

data class SectionFooterViewModel(val title: String, val moreLink: String) : BaseContentMarker
