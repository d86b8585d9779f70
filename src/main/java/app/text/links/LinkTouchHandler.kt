/*
 * Handles touches on links in a TextView. On press it finds the ActionClickableSpan under the
 * finger, selects that span's text and posts a TaskRunnable to run after the system long-press
 * timeout. On release it removes that task and clicks the span, unless clickSuppressed is set. The
 * main-looper handler and the clickSuppressed flag are the state shared between press and release.
 * Touches that hit no span go to LinkMovementMethod.
 */
package app.text.links

import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView
import app.network.TaskRunnable

class LinkTouchHandler : LinkMovementMethod() {

    val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Every release resets this flag. When it is true at release, the span's onClick is skipped.
     */
    var clickSuppressed = false

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action

        val h = handler
        // Action 3 is ACTION_CANCEL and action 1 is ACTION_UP. Pending long-press tasks are dropped
        // so none fires after the gesture ends.
        if (action == 3 || action == 1) {
            h.removeCallbacksAndMessages(null)
        }

        // Action 0 is ACTION_DOWN. Only press and release are mapped to a text offset; moves go
        // straight to the superclass.
        if (action == 0 || action == 1) {
            val x = event.x.toInt()
            val y = event.y.toInt()
            val touchX = widget.totalPaddingLeft
            val x2 = x - touchX
            val y2 = y - widget.totalPaddingTop
            val scrollX = widget.scrollX + x2
            val scrollY = widget.scrollY + y2
            val layout: Layout = widget.layout
            // The touch point, minus padding and plus scroll, gives layout coordinates. The line
            // at that height and the horizontal position on it give the character offset checked
            // for spans.
            val off = layout.getOffsetForHorizontal(layout.getLineForVertical(scrollY), scrollX.toFloat())
            val spans: Array<ActionClickableSpan> = buffer.getSpans(off, off, ActionClickableSpan::class.java)
            if (spans.isNotEmpty()) {
                if (action == 1) {
                    h.removeCallbacksAndMessages(null)
                    if (!clickSuppressed) {
                        spans[0].onClick(widget)
                    }
                    clickSuppressed = false
                } else {
                    Selection.setSelection(buffer, buffer.getSpanStart(spans[0]), buffer.getSpanEnd(spans[0]))
                    // The task receives the spans, the widget and this handler. A release before
                    // the timeout removes it.
                    h.postDelayed(TaskRunnable(spans, widget, this, 3), longPressTimeout)
                }
                return true
            }
            if (action == 1) {
                clickSuppressed = false
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    companion object {
        var instance: LinkTouchHandler? = null
        val longPressTimeout: Long = ViewConfiguration.getLongPressTimeout().toLong()
    }
}
