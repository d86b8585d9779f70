/*
 * Labels an attempt by the id of the article concerned.
 */
package app.feed.menu

data class Attempt(val articleId: String) : LabelProvider {
  override fun getLabel() = articleId
}
