/*
 * Routes a view click to one listener call chosen by the integer kind, passing an id taken from
 * the view model.
 */
package app.feed3

import android.view.View
import app.feed.FeedContentListener

class ClickDelegate(
    delegate: FeedContentListener,
    private val model: ArticleViewModel,
    private val kind: Int,
) : android.view.View.OnClickListener {
    private val delegate: ContentListener = delegate

    override fun onClick(view: View?) {
        when (kind) {
            0 -> delegate.onRemove(model.publisherId)
            1 -> {
                // Kind 1 needs a non-null cluster list; a null list throws when the view is
                // clicked.
                val articleIds = model.clusterArticleIds!!
                delegate.onItems(articleIds)
            }
            2 -> delegate.select(model.articleId)
            3 -> delegate.onVisible(model.publisherId)
            else -> delegate.onWarn(model.publisherId)
        }
    }
}
