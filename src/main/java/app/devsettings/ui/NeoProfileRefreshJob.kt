package app.devsettings.ui

import ai.zalvilix.wire.profile.self.NeoProfileFragment
import androidx.compose.foundation.gestures.animateScrollBy

class NeoProfileRefreshJob(
        private val fragment: NeoProfileFragment) {
    // Scrolls back by the current offset, i.e. to the top.
    suspend fun run() {
        val backStack = fragment.backStack
        // Negates the current offset, e.g. 240 becomes -240.
        backStack.animateScrollBy(
            (0 - backStack.value).toFloat(), androidx.compose.animation.core.SpringSpec())
    }
}
