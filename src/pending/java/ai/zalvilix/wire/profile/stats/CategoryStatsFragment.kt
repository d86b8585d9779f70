package ai.zalvilix.wire.profile.stats

import ai.zalvilix.wire.common.fragment.WireComposeFragment

import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.g1_2

import hostviews.topChromeView

import session.userSession

import theme.AppTheme

import tracking.TrackedScreen

import utils.bottomChromeView

/** Shows the stats on the categories. */
class CategoryStatsFragment : WireComposeFragment(), TrackedScreen {

    override val screenName = "category_stats_screen"

    override fun getExtraParams() = null

    @Composable
    override fun Content() {
        AppTheme {
            val categories = userSession(this).modelHolder.getStats().categories.value
            // Keyed on this fragment, so recompositions reuse one action object instead of
            // building a new one each time.
            val onAction = remember(this) { CategoryStatsAction(this) }

            g1_2.k(categories, onAction)
        }
    }

    override fun hideChromeViews() {
        // Both chrome views are hidden here; either call is skipped when that view is absent.
        topChromeView(this)?.visibility = View.GONE
        bottomChromeView(this)?.visibility = View.GONE
    }
}
