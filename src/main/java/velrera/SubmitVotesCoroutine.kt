/*
 * Wraps VelreRaState.submitVotes as a suspend callable, so a launched coroutine can send the
 * pending votes with the held session.
 */
package velrera

import kotlinx.coroutines.CoroutineScope
import app.session2.UserSession

class SubmitVotesCoroutine(
    private val trainingState: VelreRaState,
    private val userSession: UserSession
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        trainingState.submitVotes(userSession)
    }
}
