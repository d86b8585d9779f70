package app.devsettings.ui

import app.executor.ApiClient
import l4.i2_2

/**
 * Scrolls the host by the fixed offset when run from a coroutine.
 */
class SuspendingRevealJob(
    private val host: i2_2,
    private val offset: Float,
) {
    suspend fun run() {
        ApiClient.scrollBy(host, offset)
    }
}
