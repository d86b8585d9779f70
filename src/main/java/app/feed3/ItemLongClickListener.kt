package app.feed3

import android.view.View
import app.feed.CompositeStyle

/** Long press on an article row: opens the article's context sheet and consumes the press. */
class ItemLongClickListener(
    val delegate: CompositeStyle,
    val model: ArticleViewModel
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        delegate.openSource(model.articleId, null)
        return true
    }
}
