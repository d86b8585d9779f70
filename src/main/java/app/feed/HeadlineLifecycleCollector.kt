package app.feed

import ai.zalvilix.wire.feed.HeadlineFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class HeadlineLifecycleCollector(val fragment: HeadlineFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collect the headline state while the fragment is in a resumed state.
        val collector = HeadlineFlowCollector(fragment)
        // repeatOnLifecycle cancels the collector when the fragment drops below RESUMED and
        // restarts it on every resume. It suspends until the lifecycle is destroyed.
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, collector)
    }
}
