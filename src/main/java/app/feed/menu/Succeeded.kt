/*
 * Holds the id and Article of a success, labelled by id.
 */
package app.feed.menu

import ai.zalvilix.wire.models.Article

data class Succeeded(val articleId: String, val article: Article) : LabelProvider {
  override fun getLabel() = articleId
}
