/*
 * Slides its child off screen when a vertical nested scroll moves one way, and back when it moves
 * the other. The sign of direction picks the side: 1 hides downward when dy is positive, and -1
 * hides upward when dy is negative. onLayoutChild measures how far to move. slideUp and slideDown
 * are named for hiding and showing, not for screen direction; they animate translationY, and
 * visibilityState stops repeat animations.
 */
package ai.zalvilix.wire.webview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.Interpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import app.article.AnimatorCallbacks
import app.article.VisibilityState

open class ScrollOutOnScrollBehavior<V : View>
@JvmOverloads
constructor(
    private val direction: Int = 1,
    protected val enterDuration: Int = 225,
    private val exitDuration: Int = 175
) : CoordinatorLayout.Behavior<V>() {
    private val enterInterpolator: Interpolator = LinearOutSlowInInterpolator()
    private val exitInterpolator: Interpolator = FastOutLinearInInterpolator()

    protected var translationOffset: Int = 0
    protected var currentAnimator: ViewPropertyAnimator? = null

    protected var visibilityState: VisibilityState = VisibilityState.IN_VIEW

    constructor(context: Context?, attrs: AttributeSet?) : this()

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: V,
        layoutDirection: Int
    ): Boolean {
        val lp = child.layoutParams as ViewGroup.MarginLayoutParams
        // Recomputed on every layout as the height plus the margin on the exit side. With
        // measuredHeight 56, bottomMargin 16 and direction 1, the child moves 72 px down to hide.
        translationOffset = child.measuredHeight + let {
            if (direction < 0) lp.topMargin else lp.bottomMargin
        }
        return false
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        when {
            dy * direction > 0 -> slideUp(child)
            dy * direction < 0 -> slideDown(child)
        }
    }

    /**
     * Follows only scrolls whose axes equal vertical exactly, so a scroll reporting both axes is
     * ignored.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean = nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL


    protected fun slideUp(child: V) {
        if (visibilityState == VisibilityState.OUT_OF_VIEW) return

        // Cancels a running enter animation so the two do not drive translationY at once.
        currentAnimator?.apply {
            cancel()
            child.clearAnimation()
        }
        // The state changes before the animation starts, so further scroll events during the exit
        // return early instead of restarting it.
        this.visibilityState = VisibilityState.OUT_OF_VIEW

        currentAnimator = child.animate().also {
            it.translationY((if (direction < 0) -translationOffset else translationOffset).toFloat())
            it.interpolator = exitInterpolator
            it.duration = exitDuration.toLong()
        }.setListener(
            AnimatorCallbacks(0, this)
        )
    }

    protected fun slideDown(child: V) {
        if (visibilityState == VisibilityState.IN_VIEW) return

        currentAnimator?.apply {
            cancel()
            child.clearAnimation()
        }

        this.visibilityState = VisibilityState.IN_VIEW

        currentAnimator = child.animate().also {
            it.translationY(0f)
            it.interpolator = enterInterpolator
            it.duration = enterDuration.toLong()
        }.setListener(
            AnimatorCallbacks(0, this)
        )
    }

}
