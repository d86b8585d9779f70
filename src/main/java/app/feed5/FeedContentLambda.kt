/*
 * Acts as a two-argument function whose branch is chosen by caseId, with three captures cast to
 * whatever that branch needs. Cases 16 and 17 take a Composer and change flags and hand them to
 * renderContent. Any other case reads two float anchor positions and returns the swipe threshold
 * between the states stored at them. A capture of the wrong type fails only when the lambda is
 * invoked, as a ClassCastException.
 */
package app.feed5

import ai.zalvilix.wire.profile.self.ReadingHistoryFragment

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState as ListScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ThresholdConfig as Threshold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density as PixelDensity
import androidx.compose.ui.unit.LayoutDirection as Direction
import app.compat.composeIn
import app.devsettings.ui.ReadingHistoryLambda as HistoryAction
import app.nux2.CallbackAdapter as BoundAction
import kotlin.jvm.internal.Lambda as ArityLambda
import refresh.LoadMoreEffect

/**
 * Lambda of arity two whose body is chosen by [caseId]; most cases are composable content,
 * the rest are plain callbacks and grid/threshold calculations.
 */
class FeedContentLambda : ArityLambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField
    val caseId: Int

    /**
     * What each capture holds depends on caseId; in the threshold branch they are the anchor map,
     * the threshold factory and the density.
     */
    @JvmField
    val capture1: Any?

    @JvmField
    val capture2: Any?

    @JvmField
    val capture3: Any?

    constructor(capture1: Any?, capture2: Any?, capture3: Any?, caseId: Int) : super(2) {
        this.caseId = caseId
        this.capture1 = capture1
        this.capture2 = capture2
        this.capture3 = capture3
    }

    fun renderContent(composer: Composer, shouldRecompute: Int) {
        val start = Alignment.Start
        val topStart = Alignment.TopStart
        val empty = Composer.Empty
        val root = Modifier
        val zero: Int = 0
        val topCenter = Alignment.TopCenter
        val boxScope = BoxScopeInstance
        when (caseId) {
            16 -> {
                // If the flags masked with 0xb equal 2 and the composer may skip, the whole group
                // is skipped and the earlier output stays.
                if ((shouldRecompute and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // One list state drives both the load-more effect and the LazyColumn, so the
                // effect sees the column's scroll position.
                val listState = capture1 as ListScrollState
                val fragment = capture2 as ReadingHistoryFragment
                composer.composeIn { LoadMoreEffect(listState, 6, HistoryAction(fragment, 1)) }
                composer.composeIn { LazyColumn(
                    root.fillMaxWidth(1.0f).wrapContentHeight(),
                    listState,
                    content = BoundAction(fragment, 13, capture3 as Function1<*, *>) as LazyListScope.() -> Unit,
                ) }
                return
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val direction = Direction.Ltr
        return when (caseId) {
            16, 17 -> {
                renderContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
            else -> {
                val from = (p1 as Number).toFloat()
                val to = (p2 as Number).toFloat()
                val anchors = capture1 as Map<*, *>
                // Map.getValue throws NoSuchElementException when a position is not a key, so both
                // from and to must be exact anchor positions present in capture1.
                val fromState = (anchors as Map<Float, Any?>).getValue(from)
                val toState = (anchors as Map<Float, Any?>).getValue(to)
                val threshold = (capture2 as Function2<Any?, Any?, Any?>).invoke(fromState, toState)
                val density = capture3 as PixelDensity
                with(threshold as Threshold) { density.computeThreshold(from, to) }
            }
        }
    }

    /**
     * The parameters are stored out of order: label into capture1, text into capture2 and the
     * change callback into capture3, which is the layout the caseId 17 renderer reads back.
     */
    constructor(text: String, onTextChange: Function1<*, *>, label: String) : super(2) {
        caseId = 17
        capture2 = text
        capture3 = onTextChange
        capture1 = label
    }
}
