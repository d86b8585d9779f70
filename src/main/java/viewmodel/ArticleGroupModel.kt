package viewmodel

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.ArticleGroup
import ai.zalvilix.wire.models.responses.ArticleGroupResponse
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.executor.requestBuilder
import app.lambdas2.ApiResponseHandler
import app.network.HttpMethod
import app.session2.UserSession

/**
 * The article-group screen's state for [groupId]: loads the group and its articles from the server
 * (the session's handler also stores them) and exposes them as [state].
 */
class ArticleGroupModel(val groupId: String) : ViewModel() {

    /** What the screen shows: nothing yet, a failed load, or the group with its articles. */
    sealed interface State
    object InitialState : State
    object ErrorState : State
    data class Loaded(val articleGroup: ArticleGroup, val articles: List<Article>) : State

    val state: MutableState<State> = mutableStateOf(InitialState)

    /** True while a request is in flight. */
    val loadingState: MutableState<Boolean> = mutableStateOf(false)

    /** Fetches the group again; does nothing while a load is running. */
    fun refresh(userSession: UserSession) {
        if (loadingState.value) return
        loadingState.value = true
        val request = requestBuilder<ArticleGroupResponse>(userSession)
            .method(HttpMethod.GET)
            .setPath("/article_groups/$groupId")
            .responseClass(ArticleGroupResponse::class.java)
            .build()
        request.addCallbacks(onSuccess = ApiResponseHandler(userSession, 5))
        request.addCallbacks(
            onSuccess = { response: Any? ->
                val body = response as ArticleGroupResponse
                state.value = Loaded(body.articleGroup, body.articles)
            },
            onError = { -> if (state.value !is Loaded) state.value = ErrorState },
            onFinish = { -> loadingState.value = false },
        )
        request.enqueue(null)
    }
}
