/*
 * A FrameLayout that can act as a nested scrolling child: every NestedScrollingChild method is
 * delegated to one NestedScrollingChildHelper, and nested scrolling is turned on when the view is
 * constructed. Callers use startNestedScroll to find a cooperating ancestor, then the dispatch
 * methods to report scroll and fling amounts, and stopNestedScroll to finish. Without a started
 * parent, the dispatch methods report that nothing was dispatched. The only constructor takes a
 * Context and attributes, as layout inflation uses.
 */
package ai.zalvilix.wire.webview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper

class NestedScrollingFrameLayout : FrameLayout, NestedScrollingChild {
    /**
     * One helper per view holds the nested scrolling parent and the enabled flag used by all the
     * overrides below.
     */
    private val nestedScrollingHelper: NestedScrollingChildHelper = NestedScrollingChildHelper(this)

    override fun isNestedScrollingEnabled(): Boolean {
        return nestedScrollingHelper.isNestedScrollingEnabled
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollingHelper.setNestedScrollingEnabled(enabled)
    }

    // Reports both horizontal and vertical nested scrolling
    override fun getNestedScrollAxes(): Int {
        return 3
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs, 0
    ) {
        // Nested scrolling is on from construction, so the helper accepts startNestedScroll
        // without a separate enable call.
        this.isNestedScrollingEnabled = true
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return nestedScrollingHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        nestedScrollingHelper.stopNestedScroll()
    }

    override fun hasNestedScrollingParent(): Boolean {
        return nestedScrollingHelper.hasNestedScrollingParent()
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        return nestedScrollingHelper.dispatchNestedScroll(
            dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow
        )
    }

    /**
     * When a parent takes part, consumed receives how much of dx and dy it used before this view
     * scrolls itself.
     */
    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?
    ): Boolean {
        return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedFling(
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        return nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY)
    }
}
