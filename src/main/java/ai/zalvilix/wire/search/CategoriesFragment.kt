/*
 * Shows CategoriesContent in a ComposeView, with the toolbar titled from search_categories, and
 * hands the content a SnapshotStateList held on the fragment; onCreate watches that list's
 * contents for the fragment's lifetime.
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

class CategoriesFragment : WireFragment() {

    /**
     * Lives on the fragment, so its contents outlast a recreated view while the instance lives.
     */
    private val searchState = SnapshotStateList<Any?>()

    override fun onViewReady() {
        findToolbar()?.title = getString(R.string.search_categories)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // toList copies the list inside the snapshot read, so every change to its contents emits a
        // fresh copy until lifecycleScope ends.
        snapshotFlow { searchState.toList() }
            .onEach { }
            .launchIn(lifecycleScope)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CategoriesContent(searchState)
            }
        }
    }
}
