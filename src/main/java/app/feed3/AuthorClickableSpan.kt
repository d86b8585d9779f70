package app.feed3

import ai.zalvilix.wire.models.Author
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class AuthorClickableSpan(
    clickHandler: Function1<Any?, Any?>,
    val author: Author,
) : ClickableSpan() {
    val onClick: Function1<Any?, Any?> = clickHandler

    /**
     * Hands the span's author to the click handler; the clicked widget is ignored.
     */
    override fun onClick(widget: View) {
        onClick.invoke(author)
    }

    // Leaves the paint unchanged, so the span gets no link color or underline.
    override fun updateDrawState(ds: TextPaint) {
    }
}
