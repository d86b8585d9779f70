/*
 * Drives repeated email checks through the fragment's launchVerification; the delay comes before
 * each call, so the first check happens a minute after start, not immediately.
 */
package app.nux2

import ai.zalvilix.wire.login.EmailConfirmFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.minutes

class EmailPollCoroutine(val fragment: EmailConfirmFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Re-check the confirmation once a minute while the scope lives
        while (scope.isActive) {
            delay(1.minutes)
            fragment.launchVerification()
        }
    }
}
