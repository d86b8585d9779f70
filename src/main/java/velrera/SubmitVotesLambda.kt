/*
 * One callback class with two roles chosen by factoryId: 0 returns the dispose result for a
 * DisposableEffect, and any other value handles a failed vote submission.
 */
package velrera

import analytics.AnalyticsLogger
import androidx.compose.runtime.DisposableEffectScope
import effects.TopicTrainingDisposeResult
import app.network.ApiError
import app.session2.UserSession

class SubmitVotesLambda(private val trainingState: VelreRaState, private val session: UserSession, private val factoryId: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        if (factoryId == 0) {
            // DisposableEffect body
            p1 as DisposableEffectScope
            return TopicTrainingDisposeResult(trainingState, 1, session)
        } else {
            // VelreRaState registers this with factoryId 1 as its error callback, so any argument
            // that is not an ApiError throws here.
            val error = p1 as ApiError
            // Disabling the state after a failure is kept in addition to logging the error code.
            trainingState.isEnabled = false
            AnalyticsLogger(session).sendEvent(mapOf("error_code" to error.errorCode), "nux.topic_picker.submit_votes.failed")
            return Unit
        }
    }
}
