/*
 * Marks a failure for one article, labelled by its id.
 */
package app.feed.menu

data class Failed(val articleId: String) : LabelProvider {
  override fun getLabel() = articleId
}
