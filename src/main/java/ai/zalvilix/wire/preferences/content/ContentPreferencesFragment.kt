package ai.zalvilix.wire.preferences.content

import ai.zalvilix.wire.common.fragment.WireComposeFragment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.main.ScreenRenderer

/** Content preferences screen (blocked sites, words and topics), drawn by [ScreenRenderer] (screen 20). */
class ContentPreferencesFragment : WireComposeFragment() {

    @Composable
    override fun Content() {
        ScreenRenderer(20, this).invoke(currentComposer, 0)
    }
}
