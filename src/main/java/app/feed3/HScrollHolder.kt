/*
 * Turns the visibility changes and clicks of a horizontal section into hscroll events logged
 * through the session's state holder. bind must supply the tracking data first: until then every
 * log call is skipped, though showing and hiding still update the start time and visibleState.
 * Each visible period logs two impressions, one with duration 0 when shown and one with the
 * elapsed time when hidden.
 */
package app.feed3

import ai.zalvilix.wire.models.HScrollTracking
import ai.zalvilix.wire.models.HscrollImpressionEvent
import ai.zalvilix.wire.models.HscrollInteractionEvent
import android.os.SystemClock
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.platform.AbstractComposeView
import app.enums.HorizontalScrollEvent
import app.enums.InteractionType
import app.enums.PostKind
import app.feed.ImpressionTracker
import app.feed.SectionViewHolder
import app.model2.StateCache
import app.reading.ui.obtainStateHolder
import app.session2.UserSession
import app.feed3.ViewabilityListener as ScrollAction
import kotlinx.coroutines.coroutineScope as withChildScope

/** Base holder for horizontally scrolling sections; reports hscroll impressions and interactions. */
abstract class HScrollHolder(
    view: AbstractComposeView,
    val userSession: UserSession,
    val impressionTracker: ImpressionTracker,
    kind: PostKind?,
) : SectionViewHolder(view, 0) {

    /** Current visibility, set by [onVisibilityChanged]. */
    val visibleState = mutableStateOf(false, structuralEqualityPolicy())

    // HScroll impression tracking timers
    var impressionStartTime: Long? = null
    /**
     * Set only by bind; while null, no impression or interaction is logged.
     */
    var tracking: HScrollTracking? = null
    /**
     * Null when kind is null; ARTICLE maps to index 0 and POST to index 1.
     */
    val switcher: ScrollAction? = kind?.let {
        when (it) {
            PostKind.ARTICLE -> ScrollAction(this, 0)
            PostKind.POST -> ScrollAction(this, 1)
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            // elapsedRealtime is monotonic and counts deep sleep, so a wall-clock change cannot
            // skew the measured duration.
            impressionStartTime = SystemClock.elapsedRealtime()
            tracking?.let { t ->
                userSession.obtainStateHolder().logEvent(
                    HorizontalScrollEvent.HSCROLL_IMPRESSION,
                    HscrollImpressionEvent(t.unitID, t.unitType, 0L, t.impressionExtra)
                )
            }
        } else {
            // A hide with no earlier show has no start time and logs nothing.
            val start = impressionStartTime
            if (start != null) {
                // Example: shown at 10000 ms and hidden at 12500 ms gives a duration of 2500.
                val duration = SystemClock.elapsedRealtime() - start
                tracking?.let { t ->
                    userSession.obtainStateHolder().logEvent(
                        HorizontalScrollEvent.HSCROLL_IMPRESSION,
                        HscrollImpressionEvent(t.unitID, t.unitType, duration, t.impressionExtra)
                    )
                }
            }
            // Cleared so that a second hide in a row does not log again.
            impressionStartTime = null
        }
        // Expose visibility to Compose
        visibleState.value = visible
    }

    var targets: List<Any>? = null

    /**
     * position is widened to Long and the interaction type is always CLICK.
     */
    fun reportInteraction(position: Int, target: String) {
        tracking?.let { t ->
            userSession.obtainStateHolder().logEvent(
                HorizontalScrollEvent.HSCROLL_INTERACTION,
                HscrollInteractionEvent(t.unitID, t.unitType, InteractionType.CLICK, position.toLong(), target)
            )
        }
    }

    /**
     * Replaces both values without logging; an impression already running is reported under the
     * new tracking when the row is hidden.
     */
    fun bind(targets: List<Any>, tracking: HScrollTracking) {
        this.tracking = tracking
        this.targets = targets
    }

    /** Tracks impressions for the rows of [listState] within a child scope. */
    suspend fun trackImpressions(listState: LazyListState) = withChildScope {
        // coroutineScope suspends until collectImpressions and any children it launches finish,
        // and cancels them if it fails or the caller is cancelled.
        collectImpressions(this@HScrollHolder, listState)
    }

    companion object {
        /**
         * Keeps only String ids whose stateStorage lookup is not null, so the result can be
         * shorter than ids and follows the set's iteration order.
         */
        @JvmStatic
        fun resolveArticles(ids: Set<*>, cache: StateCache<String, *>) = ids.mapNotNullTo(ArrayList<Any>()) {
            (it as? String)?.let { id -> cache.stateStorage.get(id) }
        }
    }
}
