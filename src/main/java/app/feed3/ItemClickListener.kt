package app.feed3

import android.view.View
import app.feed.CompositeStyle

/**
 * Row click of an article: opens its article group when it has one, else the article, with the
 * feed's own source mapping (null).
 */
class ItemClickListener(
    val holder: ClickbaitHolder,
    val model: ArticleViewModel,
    val delegate: CompositeStyle
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val groupId = model.articleGroupId
        if (groupId != null) {
            delegate.shareSource(groupId, null)
        } else {
            delegate.saveSource(model.articleId, null)
        }
    }
}
