/*
 * Hosts Compose list content and shares its scroll state with touch interception. Content records
 * the LazyListState in swipeController while it is composed, and onInterceptTouchEvent reads that
 * state to decide whether the parent may take over a gesture. The view never intercepts events
 * itself. setListContent must be called before any composition is created, since creation on
 * attach stays off until then.
 */
package ui.scroll

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import kotlin.math.abs

/**
 * Compose host view for a scrolling list. While the list can scroll it keeps touch events
 * from its parent; with allowScrollAtEndToEscape set, horizontal drags in a direction the
 * list cannot scroll any further are left to the parent.
 */
class ScrollEscapeView(context: Context) : AbstractComposeView(context, null, 0) {

    /**
     * Starts false so attaching the view does not build a composition before content is set.
     */
    override var shouldCreateCompositionOnAttachedToWindow: Boolean = false
        private set

    init {
        setViewCompositionStrategy(ViewCompositionStrategy.Default)
    }

    /**
     * The pixel distance a move must exceed, on the halved horizontal axis or the raw vertical
     * axis, before the drag direction is judged.
     */
    val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Held in snapshot state so Content recomposes when the key or the content changes.
     */
    val listStateKeyState: MutableState<String?> = mutableStateOf(null)
    val contentState: MutableState<(@Composable (LazyListState) -> Unit)?> = mutableStateOf(null)

    private var listStateKey: String?
        get() = listStateKeyState.value
        set(value) {
            listStateKeyState.value = value
        }

    var swipeController: LazyListState? = null

    /**
     * Set only on ACTION_DOWN, so each move is measured from the start of the gesture, not from
     * the previous move.
     */
    var lastTouchX = 0f
    var lastTouchY = 0f

    private var allowScrollAtEndToEscape = false

    override fun getAccessibilityClassName(): CharSequence = ScrollEscapeView::class.java.name

    fun getAllowScrollAtEndToEscape(): Boolean = allowScrollAtEndToEscape

    fun setAllowScrollAtEndToEscape(allow: Boolean) {
        allowScrollAtEndToEscape = allow
    }

    /**
     * Sets the list content and state key.
     */
    fun setListContent(listStateKey: String, content: @Composable (LazyListState) -> Unit) {
        shouldCreateCompositionOnAttachedToWindow = true
        this.listStateKey = listStateKey
        contentState.value = content
        // If the view is not yet attached, the composition is created on attach because the flag
        // is now true.
        if (isAttachedToWindow) {
            createComposition()
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val scrollState = swipeController
        // With no composed list, or a list that can scroll in neither direction, parent
        // interception is left untouched.
        if (scrollState == null || (!scrollState.canScrollForward && !scrollState.canScrollBackward)) {
            return super.onInterceptTouchEvent(event)
        }

        when {
            event.action == MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.x
                lastTouchY = event.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            event.action == MotionEvent.ACTION_MOVE -> {
                val dx = event.x - lastTouchX
                val dy = event.y - lastTouchY
                // Horizontal movement counts half, so a mostly vertical drag goes to the parent.
                val dxScaled = abs(dx) * 0.5f
                val dyAbs = abs(dy)

                // Example with touchSlop 8: dx -20 and dy 6 give 10 against 6, so the drag counts
                // as horizontal. dx 10 and dy 6 give 5 and 6, both within slop, so nothing changes
                // yet.
                if (dxScaled > touchSlop.toFloat() || dyAbs > touchSlop.toFloat()) {
                    when {
                        dyAbs > dxScaled -> {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                        allowScrollAtEndToEscape -> {
                            // In left-to-right layouts a leftward drag (negative dx) counts as
                            // forward; in right-to-left layouts a rightward drag does.
                            val directionSign = if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) 1 else -1
                            val isSwipingForward = directionSign * dx > 0f
                            val isAtEnd = if (isSwipingForward) {
                                val state = swipeController ?: run {
                                    parent.requestDisallowInterceptTouchEvent(false)
                                    return super.onInterceptTouchEvent(event)
                                }
                                state.canScrollForward
                            } else {
                                val state = swipeController ?: run {
                                    parent.requestDisallowInterceptTouchEvent(false)
                                    return super.onInterceptTouchEvent(event)
                                }
                                state.canScrollBackward
                            }
                            // The parent is kept out exactly while the list can still scroll in
                            // the drag's direction, and released once it cannot.
                            parent.requestDisallowInterceptTouchEvent(isAtEnd)
                        }
                        else -> {
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    @Composable
    override fun Content() {
        val key = listStateKey
        // The list state is saved and restored under the current list state key.
        val rememberedState = rememberSaveable(key, saver = LazyListState.Saver, key = key) { LazyListState() }
        // Publishing the state through an effect clears swipeController once this content leaves
        // composition, so interception falls back to the default.
        DisposableEffect(rememberedState) {
            swipeController = rememberedState
            onDispose { swipeController = null }
        }
        contentState.value?.invoke(rememberedState)
    }
}
