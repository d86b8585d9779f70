package app.viewtracking

import ai.zalvilix.wire.common.fragment.WireFragment
import android.view.View
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import app.carousel.layout.a0_2

/**
 * Collects changes of [fragmentState] and applies them to [fragment].
 *
 * @param fragment The WireFragment the changes are applied to.
 * @param fragmentState The state the changes are read from.
 */
class FragmentStateCollector(
    private val fragment: WireFragment, private val fragmentState: a0_2
) {
    /**
     * Suspends while collecting the changes.
     */
    suspend fun collect() {
        // snapshotFlow emits the current value at start and then each change; each emission shows
        // or hides the progress bar by the value. requireView throws if the fragment has no view.
        snapshotFlow { fragmentState.newLoadAVAilable }
            .onEach { fragment.requireView().progressBar.visibility = if (it) View.VISIBLE else View.GONE }
            .collect()
    }
}
