/*
 * Does the same as delayedCallback: it suspends for 500 ms, then invokes callback.
 */
package app.feed4

import kotlinx.coroutines.delay

suspend fun delayedCallbackAlt(callback: () -> Unit) {
    delay(500)
    callback.invoke()
}
