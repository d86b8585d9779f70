package app.devsettings.ui

import ai.zalvilix.wire.profile.self.NeoProfileFragment

class NeoProfileRefreshJob(
        private val fragment: NeoProfileFragment) {
    // Scrolls back by the current offset, i.e. to the top.
    suspend fun run() {
        val backStack = fragment.backStack
        // Negates the current offset, e.g. 240 becomes -240.
        vh.b_2.h0(
            backStack,
            0 - backStack.a.i(), k4.x0_2(null, 7))
    }
}
