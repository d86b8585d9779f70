package feed.locationpicker

import app.enums.TrendingScope

/**
 * Equality compares every field, including selected, so a row and its reselected copy differ.
 */
data class TabRow(
    override var selected: Boolean,
    val title: String,
    val shortTitle: String,
    val categoryId: Long?,
    val regionId: String?,
    val type: TrendingScope
) : ListItem {
    /** The names the tab settings screen uses for [selected], [title] and [type]. */
    var isSelected: Boolean
        get() = selected
        @JvmName("updateSelected") set(value) { selected = value }
    val fullTitle: String get() = title
    val feedTabType: TrendingScope get() = type
}
