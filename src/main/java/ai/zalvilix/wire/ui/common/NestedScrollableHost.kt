/*
 * Lets a scrollable child inside a ViewPager2 keep gestures along the pager's axis until it can
 * scroll no further that way. On each intercepted touch it finds the nearest ViewPager2 ancestor
 * and grants or denies interception through requestDisallowInterceptTouchEvent on its parent,
 * which passes the request up the ancestor chain. downX and downY are shared between a down event
 * and the moves that follow it.
 */
package ai.zalvilix.wire.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Layout that wraps a scrollable child placed inside a [ViewPager2] and decides
 * whether the pager may intercept the child's touch gestures
 */
class NestedScrollableHost(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * A scaled move must exceed this many pixels before any decision is made. Smaller moves leave
     * the earlier request in place.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Touch-down position, set on ACTION_DOWN and read on every later ACTION_MOVE.
     */
    private var downX = 0f
    private var downY = 0f

    private fun getChild(): View? = if (childCount > 0) getChildAt(0) else null

    /**
     * Returns null when a non-View parent is reached first, and then the host changes nothing.
     */
    private fun getParentViewPager(): ViewPager2? {
        val parent = this.parent
        var p = if (parent is View) parent else null
        while (p != null && p !is ViewPager2) {
            val parent = p.parent
            p = if (parent is View) parent else null
        }
        return p as? ViewPager2
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE -> {
                // Do nothing
            }
        }
        val parentViewPager = getParentViewPager()
        if (parentViewPager != null) {
            val orientation = parentViewPager.orientation
            if (ev.action == MotionEvent.ACTION_DOWN) {
                downX = ev.x
                downY = ev.y
                // Blocks interception from the start so the child receives the first moves.
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (ev.action == MotionEvent.ACTION_MOVE) {
                val dx = ev.x - downX
                val dy = ev.y - downY
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                // Movement along the pager's axis is halved. For a horizontal pager with dx=30 and
                // dy=20, this gives 15 against 20, so the gesture counts as perpendicular.
                val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        // Gesture is perpendicular to the pager, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Gesture is along the pager, let it intercept only once the child can't scroll further
                        val direction = -(if (isVpHorizontal) dx else dy).sign.toInt()
                        // Direction is the negated sign of the finger movement, so dragging left
                        // (dx<0) asks whether the child can scroll right (1). A missing child
                        // counts as unable to scroll.
                        val canChildScroll = when (orientation) {
                            ViewPager2.ORIENTATION_HORIZONTAL -> getChild()?.canScrollHorizontally(direction) ?: false
                            ViewPager2.ORIENTATION_VERTICAL -> getChild()?.canScrollVertically(direction) ?: false
                            else -> throw IllegalArgumentException()
                        }
                        if (canChildScroll) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            } else if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
                // At the end of a gesture, restores the blocked state that ACTION_DOWN sets.
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        // The host only adjusts its parent's interception. The return value comes from
        // FrameLayout.
        return super.onInterceptTouchEvent(ev)
    }
}
