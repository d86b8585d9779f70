package ai.zalvilix.wire.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.Composer as m_2
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.host.FragmentContent

/**
 * Base Fragment for screens whose entire UI is a single Compose content function.
 *
 * Subclasses override [Content] instead of wiring up a [ComposeView] manually.
 * Inherits all [WireFragment] behavior, including the saved fragment state and
 * the lifecycle-driven updates to [visibleState].
 */
abstract class WireComposeFragment : WireFragment() {

    @Composable
    abstract fun Content()

    /**
     * Builds a new ComposeView on every call; group and bundle do not affect it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // The content is wrapped in FragmentContent with this fragment, so it is tied to this
        // instance.
        setContent { FragmentContent(this@WireComposeFragment, 1).invoke(currentComposer, 0) }
    }
}
