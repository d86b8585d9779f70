/*
 * Shows a full-screen Compose list of category statistics from the user session's stats model.
 * Content reads the first stats value, casts it to a list of CategoryEntry and hands it, with an
 * action handler, to CategoryStatsContent. Once the view is ready, both the top and bottom bars
 * are hidden.
 */
package ai.zalvilix.wire.profile.stats

import ai.zalvilix.wire.common.fragment.WireComposeFragment

import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import stats.CategoryStatsContent

import app.host.findToolbar as topChromeView

import ai.zalvilix.wire.models.CategoryEntry
import session.userSession

import app.ui.theme.AppTheme

import analytics.TrackedScreen

import extensions.bottomBarView as bottomChromeView

/** Shows the stats on the categories. */
class CategoryStatsFragment : WireComposeFragment(), TrackedScreen {

    override val screenName = "category_stats_screen"

    override fun getExtraParams() = null

    @Composable
    override fun Content() {
        AppTheme {
            val categories = userSession(this).modelHolder.stats.firstFlow.value as List<CategoryEntry>
            // Keyed on the fragment, so the same action object is kept across recompositions.
            val onAction = remember(this) { CategoryStatsAction(this) }

            CategoryStatsContent(categories, onAction)
        }
    }

    override fun onViewReady() {
        topChromeView(this)?.visibility = View.GONE
        // Each bar lookup is null-safe, so a missing bar is simply skipped.
        bottomChromeView(this)?.visibility = View.GONE
    }
}
