package app.feed2

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.compose.runtime.snapshotFlow
import app.session2.UserSession
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@OptIn(kotlinx.coroutines.FlowPreview::class)
/** Merges the popup state flows of [host] and collects them while it is resumed. */
class PopupCoordinator(
    @JvmField val host: Fragment,
    @JvmField val userSession: UserSession
) {
    init {
        // Sources 0 and 1 get an extra filterNotNull step that source 2 does not.
        val flows = arrayOf(
            snapshotFlow(PopupContentSource(this, 0) as () -> Any?).distinctUntilChanged().filterNotNull(),
            snapshotFlow(PopupContentSource(this, 1) as () -> Any?).distinctUntilChanged().filterNotNull(),
            snapshotFlow(PopupContentSource(this, 2) as () -> Any?).distinctUntilChanged()
        )
        // The merged flow is produced into a channel in host.lifecycleScope, and ResumedCollector
        // is launched on the same scope: each value is received once, so a popup shown and closed
        // does not come back when the host resumes again.
        val merged = merge(*flows).produceIn(host.lifecycleScope).receiveAsFlow()
        host.lifecycleScope.launch(block = ResumedCollector(this, null, merged))
    }
}
