package app.feed3

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.feed.CompositeStyle

/**
 * Link over an AI-generated article title: keeps the title colour, draws no underline, and opens
 * the article (or its group) like a tap on the row.
 */
class ColoredLinkSpan(
    val holder: ClickbaitHolder,
    val model: ArticleViewModel,
    val delegate: CompositeStyle,
    val color: Int
) : ClickableSpan() {
    override fun onClick(widget: View) {
        ItemClickListener(holder, model, delegate).onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
