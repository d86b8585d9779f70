/*
 * Builds the horizontally scrolling tab row. It remembers a scroll state and a coroutine scope,
 * keeps one ScrollStateHolder over them, and hands measurement to a SubcomposeLayout whose policy
 * is TabRowSubcomposeBlock. That policy creates ScrollableTabRowMeasureBlock for placement, which
 * reads the holder to launch scrolls. The object is called as a two-argument composable body:
 * invoke takes the Composer and the change flags.
 */
package app.ui.widgets

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composer as m_2
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints
import app.compat.composeIn
import app.compat.composeValue
import kotlin.jvm.internal.Lambda

class TabContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * The only constructor sets kind to 0, so the 0 branch of compose is the one that runs.
     */
    val kind: Int
    val horizontalPadding: Float
    val verticalPadding: Float
    val content: Any
    val contentLambda: Any
    val changedFlags: Int
    val target: Function<*>

    constructor(
        horizontalPadding: Float,
        verticalPadding: Float,
        content: Function2<m_2, Int, Unit>,
        contentLambda: Function2<m_2, Int, Unit>,
        changedFlags: Int,
        target: Function3<Any?, Any?, Any?, Any?>
    ) : super(2) {
        this.kind = 0
        this.horizontalPadding = horizontalPadding
        this.verticalPadding = verticalPadding
        this.content = content
        this.contentLambda = contentLambda
        this.changedFlags = changedFlags
        this.target = target
    }

    @Suppress("UNCHECKED_CAST")
    fun compose(composer: m_2, flags: Int) {
        when (kind) {
            0 -> {
                // When the flags report no change and the composer is skipping, the whole body is skipped.
                if ((flags and 0xb) == 2) {
                    val composerImpl = composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val scrollState = composer.composeValue { rememberScrollState() }
                val composerImpl = composer
                val empty = m_2.Empty
                val coroutineScope = composerImpl.composeValue { rememberCoroutineScope() }
                composerImpl.startReplaceableGroup(1202087208)
                // Uses or rather than || so that both changed calls run on every composition; with
                // a short-circuit, the coroutine scope would not be compared whenever the scroll
                // state had changed.
                val changed = composerImpl.changed(scrollState) or composerImpl.changed(coroutineScope)
                // rememberedValue returns Composer.Empty when nothing is stored yet, which is the
                // first-composition case tested below.
                var stateHolder = composerImpl.rememberedValue()
                // ScrollStateHolder is rebuilt only when the scroll state or the scope changes.
                // Otherwise the stored holder is kept, along with its pendingScrollTarget.
                if (changed || stateHolder == empty) {
                    stateHolder = ScrollStateHolder(scrollState, coroutineScope)
                    composerImpl.updateRememberedValue(stateHolder)
                }
                val state = stateHolder as ScrollStateHolder
                composerImpl.endReplaceableGroup()
                // The row fills the width, aligns its content to the start and scrolls
                // horizontally with the remembered scrollState; selectableGroup and clipToBounds
                // are added when the layout is built.
                val modifier = Modifier.fillMaxWidth(1.0f).wrapContentSize(
                        Alignment.CenterStart
                    ).horizontalScroll(
                    scrollState
                )
                composerImpl.composeIn { SubcomposeLayout(
                    modifier.selectableGroup().clipToBounds(),
                    TabRowSubcomposeBlock(
                        horizontalPadding,
                        verticalPadding,
                        content as Function2<m_2, Int, Unit>,
                        contentLambda as Function2<m_2, Int, Unit>,
                        state,
                        changedFlags,
                        target.castTo()
                    ) as SubcomposeMeasureScope.(Constraints) -> MeasureResult
                ) }
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        compose(p1 as m_2, (p2 as Number).toInt())
        return Unit
    }
}
