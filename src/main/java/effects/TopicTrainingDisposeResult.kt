package effects

import androidx.compose.runtime.DisposableEffectResult
import app.session2.UserSession
import kotlinx.coroutines.launch
import velrera.SubmitVotesCoroutine
import velrera.VelreRaState

/** Ends the topic-training effect: when it leaves the composition the votes still held are submitted in the session's scope (SubmitVotesCoroutine). */
class TopicTrainingDisposeResult(private val state: VelreRaState, private val id: Int, private val session: UserSession) : DisposableEffectResult {
    override fun dispose() {
        session.scope.launch { SubmitVotesCoroutine(state, session)(this) }
    }
}
