package ai.zalvilix.wire.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import h5.m_2
import app.host.FragmentContent
import app.core2.n1_2
import app.commenteditor.f_2

/**
 * Base Fragment for screens whose entire UI is a single Compose content function.
 *
 * Subclasses override [Content] instead of wiring up a [ComposeView] manually.
 * Inherits all [WireFragment] behavior, including the saved fragment state and
 * the lifecycle-driven updates to [visibleState].
 */
abstract class WireComposeFragment : WireFragment() {

    abstract fun Content(composer: m_2, changed: Int)

    /**
     * Builds a new ComposeView on every call; group and bundle do not affect it.
     */
    override fun e0(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): View = ComposeView(v0()).apply {
        setViewCompositionStrategy(n1_2.w)
        // The content is wrapped in FragmentContent with this fragment, so it is tied to this
        // instance.
        setContent(f_2.i1(FragmentContent(this@WireComposeFragment, 1), true, -2083103087))
    }
}
