/*
 * Shows topic statistics from the third value of the user session's stats model, cast to a list of
 * TopicCluster. Content passes the topics to TopicStatsContent along with a click handler and a
 * scroll state tied to this fragment. Only the bottom bar is hidden here.
 */
package ai.zalvilix.wire.profile.stats

import ai.zalvilix.wire.common.fragment.WireComposeFragment

import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import ai.zalvilix.wire.models.TopicCluster
import session.userSession

import shared.rememberFragmentScrollState

import stats.TopicStatsContent

import app.ui.theme.AppTheme

import analytics.TrackedScreen

import extensions.bottomBarView as bottomChromeView

/** Shows the stats on the topics. */
class TopicStatsFragment : WireComposeFragment(), TrackedScreen {

    override val screenName = "topic_stats_screen"

    override fun getExtraParams() = null

    @Composable
    override fun Content() {
        AppTheme {
            // Comes from a helper that takes the fragment, rather than from a plain remember
            // inside the composable.
            val scrollState = rememberFragmentScrollState(this)
            val topics = userSession(this).modelHolder.stats.thirdFlow.value as List<TopicCluster>
            // Keyed on the fragment, so one click handler is kept across recompositions.
            val onTopicClick = remember(this) { TopicClickAction(this) }

            TopicStatsContent(
                topics = topics,
                onTopicClick = onTopicClick,
                scrollState = scrollState,
            )
        }
    }

    override fun onViewReady() {
        // Unlike the category and publisher screens, the top bar is left visible.
        bottomChromeView(this)?.visibility = View.GONE
    }
}
