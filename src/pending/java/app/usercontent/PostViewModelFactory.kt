/*
 * Builds the post editor's view model. Every create call makes fresh repositories, a poll editor
 * seeded from the edited post's poll, and a new HTTP client for a link service.
 */
package app.usercontent

import ai.zalvilix.wire.models.PostChallenge
import ai.zalvilix.wire.models.UserContentPost
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.config.ClientConfig
import app.core.AppServices
import app.network.KtorFactory
import app.poll.PollEditorState
import app.post.PostType
import app.session2.UserSession
import app.remote.InitialState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class PostViewModelFactory(
    val application: Application,
    val userSession: UserSession,
    val postType: PostType,
    val post: UserContentPost?,
    val challenge: PostChallenge?,
    val caption: String?
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val crawlRepo = ImageRepository(application, userSession)

        val initialPollOptions = PollEditorState(post?.poll)
        val draftRepo = DraftRepository(userSession)

        val httpClient = httpClientFactory.create(ClientConfig.DEFAULT)
        // Service holding the HTTP client, its background dispatcher and an observable state
        val linkService = com.google.firebase.messaging.q_2()
        linkService.v = httpClient
        linkService.w = Dispatchers.Default
        val state = MutableStateFlow(InitialState)
        // Both the mutable flow and its read-only view over the same state are stored, so updates
        // through one show in the other.
        linkService.x = state
        linkService.y = state.asStateFlow()

        return CreatePostViewModel(
            userSession,
            postType,
            crawlRepo,
            initialPollOptions,
            draftRepo,
            linkService,
            challenge,
            caption,
            post
        ) as T
    }

    /**
     * Set during construction, so it exists before create is called even though it is declared
     * below it.
     */
    val httpClientFactory: KtorFactory = KtorFactory(AppServices.httpClient())
}
