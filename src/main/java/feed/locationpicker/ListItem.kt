package feed.locationpicker

/** One entry of the tab settings list: a [HeaderItem] or a [TabRow]. */
sealed interface ListItem {
    val selected: Boolean
}

/** A section header of the tab settings list; a header is never selected. */
data class HeaderItem(val title: String) : ListItem {
    override val selected: Boolean
        get() = false
}
