/*
 * Describes one article menu item by two Int values, a click callback and an enabled flag that is
 * true unless set.
 */
package app.feed.menu

data class ArticleMenuViewModel(
    val icon: Int,
    val title: Int,
    val onItemClick: Function1<*, *>,
    val enabled: Boolean = true,
)
