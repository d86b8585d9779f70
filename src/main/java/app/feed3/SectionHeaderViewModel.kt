package app.feed3

/**
 * Section header view model.
 */
data class SectionHeaderViewModel(val title: String) : BaseContentMarker
