package app.feed.menu

/** Trailing mark of a reason row, by ordinal: a chevron (more to choose), a checked box, an empty box. */
enum class SelectionState {
    NAVIGATE,
    SELECTED,
    UNSELECTED,
}
