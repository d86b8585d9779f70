package app.reactions

/** The data that is rendered in a page of the pager state */
data class PageData(
    val userIds: List<String>,
    val cursor: String?,
    val isLoadingMore: Boolean
)
