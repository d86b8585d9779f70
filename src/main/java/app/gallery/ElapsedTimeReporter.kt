/*
 * Passes the observer's accumulated milliseconds, read at the moment report runs, to the callback.
 */
package app.gallery

class ElapsedTimeReporter(
    val onElapsed: suspend (Long) -> Unit,
    val observer: ElapsedTimeObserver
) {
    suspend fun report() {
        onElapsed(observer.accumulatedMillis)
    }
}
