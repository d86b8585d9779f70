/*
 * Keys each item by header title, or tab category id, else title.
 */
package feed.locationpicker

internal object TabTitleExtractor {
    operator fun invoke(index: Int, item: ListItem): Any = when (item) {
        is HeaderItem -> item.title
        is TabRow -> item.categoryId ?: item.title
    }
}
