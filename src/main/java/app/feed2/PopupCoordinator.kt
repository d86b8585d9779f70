package app.feed2

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.compose.runtime.snapshotFlow
import app.session2.UserSession
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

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
        // The merged flow is collected in host.lifecycleScope, where ResumedCollector is launched.
        val merged = merge(*flows)
        host.lifecycleScope.launch(block = ResumedCollector(this, null, merged))
    }
}
