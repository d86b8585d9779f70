/*
 * Scrolls the given scroll state by the stored offset, in pixels, when run from a coroutine.
 */
package app.devsettings.ui

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.ScrollState as i2_2

class SuspendingRevealJob(
    private val host: i2_2,
    private val offset: Float,
) {
    suspend fun run() {
        host.scrollBy(offset)
    }
}
