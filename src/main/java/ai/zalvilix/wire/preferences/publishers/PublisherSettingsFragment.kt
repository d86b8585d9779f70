/*
 * Shows the blocked-publishers section full screen, with a snackbar host pinned to the bottom. The
 * section receives the same SnackbarHostState, so snackbars it shows appear at the bottom of this
 * screen.
 */
package ai.zalvilix.wire.preferences.publishers

import ai.zalvilix.wire.common.fragment.WireComposeFragment
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.feed.sections.BlockedPublishersSection

/** The blocked sites of the content preferences: every publisher with a switch that blocks or unblocks it. */
class PublisherSettingsFragment : WireComposeFragment() {
    @Composable
    override fun Content() {
        // remember keeps one host state across recompositions; creating a new one each time would
        // drop a snackbar that is being shown.
        val snackbarHostState = remember { SnackbarHostState() }
        Box(Modifier.fillMaxSize()) {
            BlockedPublishersSection({}, snackbarHostState, Modifier.fillMaxSize())
            SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
        }
    }
}
