/*
 * Shows a bottom sheet listing the report reasons that apply to one subject. onCreate reads the
 * required subject id and type from the arguments, throwing if either is missing or unknown, plus
 * an optional parcelable source. Content derives the reason list from subjectType on each
 * composition and hands it to ContentLambda2, while reasonState starts null. The companion
 * searches a fragment tree for a WebViewFragment.
 */
package ai.zalvilix.wire.feed.sheet

import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.webview.WebViewFragment
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import app.feed5.ContentLambda2
import androidx.fragment.app.FragmentManager
import app.feed.menu.ReportReasons
import androidx.core.os.BundleCompat
import app.feed.screenHeightPx
import app.ui.theme.SocialActionButton.SocialActionButton
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState
import app.enums.ReportReason
import app.enums.EntityType as SubjectType

class UserReportSheet : WireComposeFragment() {
    internal lateinit var subjectId: String
    internal lateinit var subjectType: SubjectType
    private var source: SourceMapping? = null
    internal val reasonState = mutableStateOf<ReportReason?>(null)

    override fun onViewReady() {
        findBottomSheetHostState(this)?.applyText("")
        findBottomSheetBehavior(this)?.apply {
            isHideable = true
            // 0.95 of the screen height, truncated by toInt: on a 2001 px screen, 1900.95 becomes
            // a peek height of 1900 px.
            setPeekHeight((screenHeightPx() * 0.95).toInt())
        }
    }

    @Composable
    override fun Content() {
        // !! throws a NullPointerException when reportReasonsByTarget has no entry for
        // subjectType.
        val reasonsForSubjectType = ReportReasons.reportReasonsByTarget[subjectType]!!
        // Keeps the per-type order; a reason with no config is dropped, and where several configs
        // match, the first one is used.
        val reasonConfigs = reasonsForSubjectType.mapNotNull { reason ->
            ReportReasons.reportReasonConfigs.firstOrNull { config -> config.reason == reason }
        }

        SocialActionButton {
            ContentLambda2(this, 9, reasonConfigs).invoke(currentComposer, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subjectId = arguments?.getString("subject_id") ?: throw IllegalStateException("Must provide a subject id")
        subjectType = SubjectType.values().firstOrNull { it.value == arguments?.getString("subject_type") } ?: throw IllegalStateException("Must provide a valid subject type")
        // Stays null when there are no arguments or no source entry.
        source = arguments?.let { BundleCompat.getParcelable(it, "source", SourceMapping::class.java) }
    }

    companion object {
        // Depth-first search of the fragment tree for a WebViewFragment.
        fun findWebViewFragment(fragmentManager: FragmentManager): WebViewFragment? {
            // Each fragment is checked before its children, and later siblings only after its
            // whole subtree; the children of a matching WebViewFragment are never searched.
            fragmentManager.fragments.forEach { fragment ->
                if (fragment is WebViewFragment) {
                    return fragment
                }
                if (fragment.childFragmentManager.fragments.isNotEmpty()) {
                    val childWebViewFragment = findWebViewFragment(fragment.childFragmentManager)
                    if (childWebViewFragment != null) {
                        return childWebViewFragment
                    }
                }
            }
            return null
        }

    }
}
