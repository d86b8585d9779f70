package app.feed.menu

/** One entry of an article's menu: icon and title resources, the action a tap runs with the sheet's tag, and whether it is enabled. */
class ArticleMenuItem(
    val icon: Int,
    val title: Int,
    val action: (String) -> Any?,
    val enabled: Boolean = true,
)
