/*
 * Binds a NUX tray section into a ScrollEscapeView and logs a seen event when the section becomes
 * visible. bindSection must run first. It stores the section's log ID and log context, which
 * onVisibilityChanged later reads, and it installs the Compose list content under a named list
 * state. Until a non-null ID is bound, visibility changes log nothing.
 */
package app.feed3

import ai.zalvilix.wire.common.fragment.WireFragment
import analytics.AnalyticsLogger
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.common.HolderContentLambda
import app.feed.SectionViewHolder
import app.reading.ui.obtainStateHolder
import app.session2.UserSession
import ui.scroll.ScrollEscapeView

class NuxTraySectionHolder(val view: ScrollEscapeView, val userSession: UserSession) : SectionViewHolder(view, 0) {

    var sectionId: String? = null

    var sectionStats: Map<String, Any?>? = null

    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible && sectionId != null) {
            val analyticsLogger: AnalyticsLogger = userSession.obtainStateHolder()
            // A log ID of "topics" gives the event name "topics_seen".
            val eventName = sectionId!! + "_seen"
            val stats = sectionStats
            // A null log context is sent as an empty map, so the event still fires.
            analyticsLogger.sendEvent(stats ?: emptyMap<String, Any?>(), eventName)
        }
    }

    fun bindSection(sectionViewModel: NuxTraySectionViewModel, fragment: WireFragment) {
        val statsSection = sectionViewModel.section
        sectionId = statsSection.logID
        sectionStats = statsSection.logContext
        val content = composableLambdaInstance(1133267773, true, HolderContentLambda(this, sectionViewModel, fragment, 10))
        view.setListContent(
            "nux_tray_section_list_state",
            content as @Composable (LazyListState) -> Unit
        )
    }
}
