package app.ui.content

import androidx.compose.material.DrawerState as u1_2
import kotlinx.coroutines.CoroutineScope

class ClosedStateCollector(
    @JvmField val state: u1_2,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Each launch closes the drawer anew: it animates to Closed and suspends until it is there.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        state.close()
    }
}
