package app.feed3

import android.content.Context
import android.view.View
import app.composition.Composer
import app.composition.ComposerImpl
import app.composition.ComposerKeys
import app.composition.EqualityPolicy
import app.composition.MutableValueState
import app.lambdas2.ViewStateLambda
import app.core2.AbstractComposeView
import app.runtime.ComposeRuntime
import unnamed.RestartLambda

/**
 * Content is held in state, so it can be set before or after attach and recomposes on change.
 */
class ComposeHostView(context: Context) : AbstractComposeView(context, null, 0) {
    var shouldCreateComposition: Boolean = false
    val contentState: MutableValueState
    val visibleState: MutableValueState
    val hiddenState: MutableValueState
    val attachedState: MutableValueState

    init {
        val policy = EqualityPolicy.structural
        contentState = ComposeRuntime.mutableStateOf(null, policy)
        // Starts visible only when visibility is 0. This state is set from the initial visibility
        // alone.
        visibleState = ComposeRuntime.mutableStateOf(visibility == 0, policy)
        hiddenState = ComposeRuntime.mutableStateOf(false, policy)
        attachedState = ComposeRuntime.mutableStateOf(true, policy)
        ComposeRuntime.derivedState(ViewStateLambda(7, this))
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
    override fun content(composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(763664109)
        val marker = ComposerKeys.marker
        val value = contentState.value as ((Composer, Int) -> Unit)?
        if (value != null) {
            value.invoke(composerImpl, 0)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // On invalidation, content reruns with the same changed flags.
            scope.block = RestartLambda(this, changed, 15)
        }
    }

    override fun getAccessibilityClassName(): CharSequence {
        return ComposeHostView::class.java.name
    }

    /**
     * Stays false until setContent is called, so attaching with no content creates no composition.
     */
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
        // Any visibility other than 0, such as INVISIBLE or GONE, counts as hidden.
        setHidden(visibility != 0)
    }

    fun setContent(content: (Composer, Int) -> Unit) {
        // Set first, so content given while detached is composed on a later attach.
        shouldCreateComposition = true
        contentState.value = content
        if (isAttachedToWindow) {
            createComposition()
        }
    }
}
