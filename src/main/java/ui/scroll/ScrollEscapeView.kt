package ui.scroll

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import app.callbacks3.ContentLambda
import composeview.BaseComposeView
import composeview.CompositionStrategy
import helpers.rememberSaveable
import kotlin.math.abs
import lists.ScrollableListState
import runtime.Composer
import runtime.ComposerImpl
import runtime.SnapshotMutableState
import runtime.StatePolicy
import runtime.disposableEffect
import saving.Savers
import shared.mutableStateOf
import unnamed.DisposableEffectLambda
import unnamed.RecomposeLambda

/**
 * Compose host view for a scrolling list. While the list can scroll it keeps touch events
 * from its parent; with allowScrollAtEndToEscape set, horizontal drags in a direction the
 * list cannot scroll any further are left to the parent.
 */
class ScrollEscapeView(context: Context) : BaseComposeView(context, null, 0) {

    /**
     * Stays false until setListContent runs, so attaching before content is set creates no
     * composition.
     */
    override var shouldCreateCompositionOnAttachedToWindow: Boolean = false
        private set

    init {
        setViewCompositionStrategy(CompositionStrategy.STANDARD)
    }

    val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    val listStateKeyState: SnapshotMutableState = mutableStateOf(null, StatePolicy.DEFAULT)
    val contentState: SnapshotMutableState = mutableStateOf(null, StatePolicy.DEFAULT)

    /**
     * Backed by snapshot state, so changing the key recomposes and rekeys the saved list state.
     */
    private var listStateKey: String?
        get() = listStateKeyState.value as String?
        set(value) {
            listStateKeyState.value = value
        }

    var swipeController: ScrollableListState? = null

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
    fun setListContent(listStateKey: String, content: ContentLambda) {
        // Set before composing so that later attaches also create the composition.
        shouldCreateCompositionOnAttachedToWindow = true
        this.listStateKey = listStateKey
        contentState.value = content
        // When not yet attached, composition waits for the next attach.
        if (isAttachedToWindow) {
            createComposition()
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val scrollState = swipeController
        // A list that can't scroll either way leaves touch handling entirely to the default
        // behaviour.
        if (scrollState == null || (!scrollState.canScrollForward() && !scrollState.canScrollBackward())) {
            return super.onInterceptTouchEvent(event)
        }

        when {
            event.action == MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.x
                lastTouchY = event.y
                // Claims the gesture at touch down; the move branch hands it back to the parent
                // when needed.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            event.action == MotionEvent.ACTION_MOVE -> {
                val dx = event.x - lastTouchX
                val dy = event.y - lastTouchY
                // Horizontal movement counts half, so a mostly vertical drag goes to the parent.
                val dxScaled = abs(dx) * 0.5f
                val dyAbs = abs(dy)

                // Nothing is decided until movement passes the touch slop. With a slop of 8 px, dx
                // 20 and dy 5 give 10 against 5: horizontal, so the list keeps it. dx 12 and dy 9
                // give 6 against 9, so the parent gets the drag.
                if (dxScaled > touchSlop.toFloat() || dyAbs > touchSlop.toFloat()) {
                    when {
                        dyAbs > dxScaled -> {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                        allowScrollAtEndToEscape -> {
                            // In left-to-right layout a leftward drag (negative dx) counts as
                            // forward; right-to-left flips the sign.
                            val directionSign = if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) 1 else -1
                            val isSwipingForward = directionSign * dx > 0f
                            // Holds whether the list can still scroll in the drag direction; the
                            // parent gets the drag only when it cannot.
                            val isAtEnd = if (isSwipingForward) {
                                // swipeController is read again here; if it has been cleared since
                                // the first check, the parent gets the gesture back.
                                val state = swipeController ?: run {
                                    parent.requestDisallowInterceptTouchEvent(false)
                                    return super.onInterceptTouchEvent(event)
                                }
                                state.canScrollForward()
                            } else {
                                val state = swipeController ?: run {
                                    parent.requestDisallowInterceptTouchEvent(false)
                                    return super.onInterceptTouchEvent(event)
                                }
                                state.canScrollBackward()
                            }
                            parent.requestDisallowInterceptTouchEvent(isAtEnd)
                        }
                        else -> {
                            // Without escape enabled, every horizontal drag stays with the list.
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
            }
        }
        // Every path returns the base result; this method only steers whether the parent may
        // intercept.
        return super.onInterceptTouchEvent(event)
    }

    override fun content(composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(102556250)
        val inputs = arrayOf<Any?>(listStateKey)
        val key = listStateKey
        // The list state's own saver is used only when the saver source has kind 14; otherwise the
        // automatic saver is used.
        val saver = when (ScrollableListState.saverSource.kind) {
            14 -> ScrollableListState.saver
            else -> Savers.AUTO
        }
        // The list state is saved and restored under the current list state key.
        val rememberedState = rememberSaveable(inputs, saver, key, ListStateFactory, composerImpl, 0) as ScrollableListState
        // The effect is keyed on the remembered state, so it restarts whenever that state instance
        // changes.
        disposableEffect(rememberedState, DisposableEffectLambda(this, 20, rememberedState), composerImpl)
        @Suppress("UNCHECKED_CAST")
        val value = contentState.value as Function3<Any?, Any?, Any?, Any?>?
        value?.invoke(rememberedState, composerImpl, 0)
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = RecomposeLambda(this, changed, 17)
        }
    }
}
