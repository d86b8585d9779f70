/*
 * Shows PublishersContent in a ComposeView, with the toolbar titled from search_publishers, and
 * passes it a SnapshotStateList owned by the fragment; onCreate observes that list for as long as
 * the fragment lives.
 */
package ai.zalvilix.wire.search

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.lifecycleScope
import androidx.compose.runtime.snapshotFlow
import app.host.findToolbar

class PublishersFragment : WireFragment() {

    /**
     * Kept on the fragment rather than the view, so a new view after recreation sees the same
     * entries.
     */
    private val searchState = SnapshotStateList<Any?>()

    override fun onViewReady() {
        findToolbar()?.title = getString(R.string.search_publishers)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the list through toList makes each add, remove or replace emit a new copy while
        // lifecycleScope is active.
        snapshotFlow { searchState.toList() }
            .onEach { }
            .launchIn(lifecycleScope)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                PublishersContent(searchState)
            }
        }
    }
}
