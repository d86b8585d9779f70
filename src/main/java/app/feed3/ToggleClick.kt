/*
 * Reports a click as a toggle of the article, sending the opposite of the enabled value fixed at
 * construction.
 */
package app.feed3

import android.view.View
import app.feed.FeedContentListener

class ToggleClick(
    delegate: FeedContentListener,
    private val model: ArticleViewModel,
    private val enabled: Boolean,
) : android.view.View.OnClickListener {
    private val delegate: ContentListener = delegate

    override fun onClick(view: View?) {
        delegate.onToggle(model.articleId, !enabled)
    }
}
