/*
 * Holds the Compose state of one topic training session and sends its votes. Votes collect in
 * _votesByType, which init and takeVotes fill with an empty list for every TopicAction.
 * submitVotes drains them through takeVotes, builds a POST request with buildVotesRequest and
 * executes it, keeping isSubmitting true while a request is running. The outcome reaches the
 * callbacks that buildVotesRequest attaches: SubmitVotesLambda on error and a dispatch lambda on
 * success.
 */
package velrera

import ai.zalvilix.wire.models.responses.NuxVelreRaVotesRequest
import ai.zalvilix.wire.models.responses.NuxVelreRaVotesResponse
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.executor.ApiClient
import app.navigation.DispatchLambda as SubmitVotesResultLambda
import app.network.ApiRequest
import app.network.HttpMethod
import app.session2.UserSession
import velrera.VelreRaStateLambda as VelreRaDerivedLambda

/**
 * State holder for topic training sessions.
 * Encapsulates topic card display state, vote tracking, and API submission.
 */
class VelreRaState(
    val sourceToLog: String,
    initialLeftoverCount: Long,
    initialTopics: List<*>
) {
    var lastPair: Pair<*, *>? = null

    var topics = mutableStateOf(initialTopics)
        private set

    /**
     * Starts true only when topics are left; e.g., a count of 0 gives false. The error callback
     * also sets it to false.
     */
    var isEnabled by mutableStateOf(initialLeftoverCount > 0)

    var isSubmitting by mutableStateOf(false)

    var pageIndex by mutableIntStateOf(0)

    val canSubmit = derivedStateOf(VelreRaDerivedLambda(this, 1))
    val hasSelections = derivedStateOf(VelreRaDerivedLambda(this, 2))

    // Accumulated votes map
    val _votesByType: LinkedHashMap<TopicAction, MutableList<String>> = LinkedHashMap()

    init {
        _votesByType.clear()
        // Every action gets its own list up front, so each key is present before any vote arrives.
        for (action in TopicAction.values()) {
            _votesByType[action] = mutableListOf()
        }
    }

    /**
     * Consume and reset accumulated votes for submission.
     * Returns null when no votes were recorded.
     */
    fun takeVotes(): Map<TopicAction, List<String>>? {
        // toMap makes a shallow copy, so the returned map keeps the old lists, and replacing them
        // below leaves those lists untouched.
        val result = _votesByType.toMap()
        _votesByType.clear()
        for (action in TopicAction.values()) {
            _votesByType[action] = mutableListOf()
        }
        // Returns null when every list is empty; e.g., LIKE=[], DISLIKE=[] and SKIP=[] gives null,
        // while LIKE=["a"] returns the map.
        return if (result.values.all { it.isEmpty() }) null else result
    }

    /**
     * Submit accumulated votes to the API.
     */
    suspend fun submitVotes(userSession: UserSession) {
        val votes = takeVotes()
        if (votes != null) {
            // Set only when there is something to send; with no votes, the flag is just cleared
            // below.
            isSubmitting = true

            val request = buildVotesRequest(userSession, votes)
            // The response is handled by the callbacks registered in buildVotesRequest
            ApiClient.execute(request)
        }

        isSubmitting = false
    }

    fun buildVotesRequest(
        userSession: UserSession,
        votes: Map<TopicAction, List<String>>
    ): ApiRequest {
        // A missing key becomes an empty list, and only these three actions go into the request.
        val likedTopicIDs = votes[TopicAction.LIKE] ?: emptyList()
        val dislikedTopicIDs = votes[TopicAction.DISLIKE] ?: emptyList()
        val skippedTopicIDs = votes[TopicAction.SKIP] ?: emptyList()

        val votesRequest = NuxVelreRaVotesRequest(
            likedTopicIDs,
            dislikedTopicIDs,
            skippedTopicIDs,
            true,
            sourceToLog
        )

        val request = ApiClient.newRequest(userSession).apply {
            method(HttpMethod.POST)
            path("/nux/training/topics/votes")
            body(votesRequest)
            responseClass(NuxVelreRaVotesResponse::class.java)
        }.build()
        // factoryId 1 selects the error branch of SubmitVotesLambda, which disables this state and
        // logs the error code.
        request.addCallbacks(
            error = SubmitVotesLambda(this, userSession, 1),
            success = SubmitVotesResultLambda(10, this)
        )
        return request
    }
}
