/*
 * Hosts a Compose content lambda inside an Android view and mirrors the view's window attachment
 * and visibility into observable Compose states. setContent stores the lambda in contentState and
 * turns on composition at attach, and Content() reads that state and invokes the lambda with the
 * current composer. The attach, detach and visibility callbacks each run the platform behaviour
 * first and then write attachedState or hiddenState.
 */
package app.feed3

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.platform.AbstractComposeView

class ComposeHostView(context: Context) : AbstractComposeView(context, null, 0) {
    /**
     * Backs shouldCreateCompositionOnAttachedToWindow and stays false until setContent, so
     * attaching an empty host composes nothing.
     */
    var shouldCreateComposition: Boolean = false
    val contentState: MutableState<Any?>
    val visibleState: MutableState<Any?>
    val hiddenState: MutableState<Any?>
    val attachedState: MutableState<Any?>

    init {
        // With structural equality, writing a value equal to the current one does not invalidate
        // readers; visibleState starts as visibility == 0, which is View.VISIBLE.
        val policy = structuralEqualityPolicy<Any?>()
        contentState = mutableStateOf<Any?>(null, policy)
        visibleState = mutableStateOf<Any?>(visibility == 0, policy)
        hiddenState = mutableStateOf<Any?>(false, policy)
        attachedState = mutableStateOf<Any?>(true, policy)
        derivedStateOf { visibleState.value == true && hiddenState.value == false && attachedState.value == true }
    }

    private fun setAttached(attached: Boolean) {
        attachedState.value = attached
    }

    private fun setHidden(hidden: Boolean) {
        hiddenState.value = hidden
    }

    private fun setVisibleState(visible: Boolean) {
        visibleState.value = visible
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun Content() {
        // contentState must hold null or a (Composer, Int) -> Unit; null composes nothing.
        val value = contentState.value as ((Composer, Int) -> Unit)?
        if (value != null) {
            value.invoke(currentComposer, 0)
        }
    }

    override fun getAccessibilityClassName(): CharSequence {
        return ComposeHostView::class.java.name
    }

    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = shouldCreateComposition

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setAttached(true)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setAttached(false)
    }

    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        setHidden(visibility != 0)
    }

    fun setContent(content: (Composer, Int) -> Unit) {
        shouldCreateComposition = true
        contentState.value = content
        // If the view is already attached, the attach hook has already run, so the composition is
        // created here; otherwise attaching creates it.
        if (isAttachedToWindow) {
            createComposition()
        }
    }
}
