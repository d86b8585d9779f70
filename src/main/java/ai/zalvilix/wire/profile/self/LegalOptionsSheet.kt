/*
 * Shows three option rows, for terms of service, privacy policy and community rules. Each row has
 * an icon, a string resource and a click handler built from this sheet plus an index of 0, 1 or 2
 * that tells the rows apart. When the view is ready, the sheet looks up the bottom-sheet host
 * state and passes 8 to its setVisibility.
 */
package ai.zalvilix.wire.profile.self

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import ai.zalvilix.wire.common.navigation.BottomSheetHostState as ClickDelegate
import ai.zalvilix.wire.profile.self.OptionRows as ComposeUtils
import app.devsettings.ui.LegalLinkLambda
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState

class LegalOptionsSheet : WireComposeFragment() {

    override fun onViewReady() {
        // The lookup can yield null, and the safe call then skips the visibility change.
        val host: ClickDelegate? = findBottomSheetHostState(this)
        host?.setVisibility(8)
    }

    @Composable
    override fun Content() {
        Column {
            ComposeUtils.OptionRow(
                iconResId = R.drawable.info,
                textResId = R.string.terms_of_service,
                onClick = LegalLinkLambda(this@LegalOptionsSheet, 0)
            )
            ComposeUtils.OptionRow(
                iconResId = R.drawable.shield,
                textResId = R.string.privacy_policy,
                onClick = LegalLinkLambda(this@LegalOptionsSheet, 1)
            )
            ComposeUtils.OptionRow(
                iconResId = R.drawable.info,
                textResId = R.string.community_rules,
                onClick = LegalLinkLambda(this@LegalOptionsSheet, 2)
            )
        }
    }
}
