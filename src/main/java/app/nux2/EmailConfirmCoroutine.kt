/*
 * Runs one email-confirmation check through the fragment, holding isVerifying true around
 * checkStatus and then clearing verifyJob once the check returns.
 */
package app.nux2

import ai.zalvilix.wire.login.EmailConfirmFragment
import kotlinx.coroutines.CoroutineScope

class EmailConfirmCoroutine(val fragment: EmailConfirmFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.isVerifying.value = true
        fragment.checkStatus()
        fragment.isVerifying.value = false
        fragment.verifyJob = null
    }
}
