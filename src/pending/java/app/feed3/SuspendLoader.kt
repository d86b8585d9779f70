/*
 * Coroutine body that passes postRequest to postRepository.submit, without using the scope it
 * receives.
 */
package app.feed3

import app.feed3.ResetAfterDelay
import kotlinx.coroutines.CoroutineScope

class SuspendLoader(
    val postRepository: UserPostRepository,
    val postRequest: ResetAfterDelay,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        postRepository.submit(postRequest)
    }
}
