/*
 * A bottom sheet behavior that handles nested pre-scroll from a WebView on its own terms.
 * Scrolling a WebView down hides the sheet, and scrolling it up collapses the sheet. Scroll from
 * any other view gets the default handling.
 */
package ai.zalvilix.wire.webview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class ArticleBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        if (target !is WebView)
            return super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)

        // For WebView scrolls the base method is never called and consumed is left untouched. A
        // zero dy leaves the state unchanged.
        if (dy > 0)
            state = STATE_HIDDEN

        if (dy < 0)
            state = STATE_COLLAPSED
    }
}
