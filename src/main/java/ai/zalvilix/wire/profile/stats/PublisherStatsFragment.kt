/*
 * Shows a full-screen Compose list of publisher statistics from the user session's stats model.
 * Content reads the second stats value, casts it to a list of PublisherEntry and hands it, with an
 * action handler, to PublisherStatsContent. Once the view is ready, both the top and bottom bars
 * are hidden.
 */
package ai.zalvilix.wire.profile.stats

import ai.zalvilix.wire.common.fragment.WireComposeFragment

import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import app.host.findToolbar as topChromeView

import ai.zalvilix.wire.models.PublisherEntry
import session.userSession

import stats.PublisherStatsContent

import app.ui.theme.AppTheme

import analytics.TrackedScreen

import extensions.bottomBarView as bottomChromeView

/** Shows the stats on the publishers. */
class PublisherStatsFragment : WireComposeFragment(), TrackedScreen {

    override val screenName = "publisher_stats_screen"

    override fun getExtraParams() = null

    @Composable
    override fun Content() {
        AppTheme {
            val users = userSession(this).modelHolder.stats.secondFlow.value as List<PublisherEntry>
            // Keyed on the fragment, so the same action object is kept across recompositions.
            val onAction = remember(this) { PublisherStatsAction(this) }

            PublisherStatsContent(users, onAction)
        }
    }

    override fun onViewReady() {
        topChromeView(this)?.visibility = View.GONE
        // Each bar lookup is null-safe, so a missing bar is simply skipped.
        bottomChromeView(this)?.visibility = View.GONE
    }
}
