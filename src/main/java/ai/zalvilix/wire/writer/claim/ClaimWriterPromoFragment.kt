/*
 * Shows a themed Compose promo for claiming the writers whose ids come from the "writer_ids"
 * argument. promoVisible starts false and flips to true in a LaunchedEffect once Content first
 * enters composition. The ids and the log_source argument are reported through getAnalytics.
 */
package ai.zalvilix.wire.writer.claim

import ai.zalvilix.wire.common.fragment.WireComposeFragment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import app.usercontent.lazyFromKey as argument
import app.ui.theme.SocialActionButton.SocialActionButton as WireTheme
import tracking.ActionSource

class ClaimWriterPromoFragment : WireComposeFragment(), ActionSource {

    override val screenName = "claim_writer_promo"

    // IDs of writers included in this prompt
    internal val writerIds: List<String> by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getStringArrayList("writer_ids").orEmpty()
    }
    val logSource: String by argument("log_source")

    val promoVisible = mutableStateOf(false)

    @Composable
    override fun Content() {
        LaunchedEffect(Unit) {
            promoVisible.value = true
        }
        WireTheme {
            ClaimWriterPromoContent(fragment = this)
        }
    }

    override fun getAnalytics(): Map<String, String?> {
        // Ids a and b give "[a,b]", and an empty list gives "[]".
        return mapOf(
            "writer_ids" to writerIds.joinToString(",", "[", "]"),
            "source" to logSource
        )
    }
}
