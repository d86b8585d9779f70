package app.feed3

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.feed.CompositeStyle

/** Link over the magic button icon after an AI-generated title: tells the delegate it was tapped. */
class PlainLinkSpan(
    val delegate: CompositeStyle,
    val model: ArticleViewModel
) : ClickableSpan() {
    override fun onClick(widget: View) {
        delegate.onCopy(model.articleId)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
