/*
 * Suspends for 500 ms without blocking a thread, then invokes callback.
 */
package app.feed4

import kotlinx.coroutines.delay

suspend fun delayedCallback(callback: () -> Unit) {
    delay(500)
    callback.invoke()
}
