/*
 * Shows a bottom sheet where the user types free-form report text about one subject for one chosen
 * reason. onCreate fills subjectId, subjectType and reasonConfig from the fragment arguments and
 * throws if any is missing or unmatched. onViewReady reads reasonConfig for the header, so it
 * depends on onCreate having run first. Content requests focus through a FocusRequester that it
 * passes to the rendered content.
 */
package ai.zalvilix.wire.feed.sheet

import ai.zalvilix.wire.common.fragment.WireComposeFragment
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import app.feed5.ContentLambda2
import androidx.compose.runtime.remember
import app.feed.menu.ReportReasonConfig
import app.feed.menu.ReportReasons
import app.feed.screenHeightPx
import app.ui.theme.SocialActionButton.SocialActionButton
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState
import app.enums.EntityType as SubjectType
import androidx.compose.ui.focus.FocusRequester

class FreeformUserReportSheet : WireComposeFragment() {
    internal lateinit var subjectId: String
    internal lateinit var subjectType: SubjectType
    internal lateinit var reasonConfig: ReportReasonConfig
    /**
     * Compose state that starts empty, so any read of it during composition recomposes when it
     * changes.
     */
    internal val reportText = mutableStateOf("")

    override fun onViewReady() {
        findBottomSheetHostState(this)?.applyText(getString(reasonConfig.label))
        findBottomSheetBehavior(this)?.apply {
            // A peek height equal to the full screen plus skipCollapsed opens the sheet at full
            // height; isHideable allows dismissing it by dragging down.
            setPeekHeight(screenHeightPx())
            skipCollapsed = true
            isHideable = true
        }
    }

    @Composable
    override fun Content() {
        // remember keeps one FocusRequester across recompositions and LaunchedEffect(Unit) runs
        // once, so focus is requested only on the first composition.
        val layoutHolder = remember { FocusRequester() }
        LaunchedEffect(Unit) {
            layoutHolder.requestFocus()
        }
        SocialActionButton {
            ContentLambda2(this, 8, layoutHolder).invoke(currentComposer, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subjectId = arguments?.getString("subject_id") ?: throw IllegalStateException("Must provide a subject id")
        subjectType = SubjectType.values().firstOrNull { it.value == arguments?.getString("subject_type") } ?: throw IllegalStateException("Must provide a valid subject type")
        // The reason argument is compared with each config's reason value; the first match wins,
        // and an absent or unknown reason throws.
        reasonConfig = ReportReasons.reportReasonConfigs.firstOrNull { it.reason.value == arguments?.getString("reason") } ?: throw IllegalStateException("Must provide a valid reason")
    }
}
