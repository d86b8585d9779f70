/*
 * Shows the signed-in user's own highlights, grouped by article, behind a loading container. When
 * the content is drawn, it builds a request to the user highlights endpoint and wraps it in a
 * loader. If the request succeeds, it keeps the response cursor. The list itself is rendered from
 * groupedHighlights, which is derived from the session store rather than from the response body.
 */
package ai.zalvilix.wire.highlights

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.models.responses.UserHighlightsResponse
import analytics.TabTapListener
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import callbacks.SessionErrorHandler
import loading.LoadingContainer
import network.ApiResult
import network.execute
import network.requestBuilder
import session.userSession
import theme.WireTheme
import toolbar.findToolbar

class HighlightsListFragment : WireComposeFragment(), TabTapListener {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set only from a successful fetch response.
     */
    var nextCursor: String? = null
    override val screenName: String = "profile_highlights"

    // The current user's own highlights, grouped by article
    val groupedHighlights by
        derivedStateOf {
            userSession().store.highlights.items
                .filter { it.user.id == userSession().store.currentUser.id }
                .sortedByDescending { it.createdAt }
                .groupBy { highlight -> highlight.articleId }
                .toList()
        }

    /**
     * Returns true on success and false on failure. This result is the loader handed to
     * LoadingContainer, which wraps HighlightsList.
     */
    private suspend fun fetchUserHighlights(): Boolean {
        val userSession = userSession()
        val builder = requestBuilder(userSession)
        builder.path("/highlights/user")
        builder.method = 2
        builder.responseClass = UserHighlightsResponse::class.java
        builder.errorClass = EmptyError::class.java
        val request = builder.build()
        // Session errors go to a handler bound to the same session that built the request.
        request.setCallbacks(onSessionError = SessionErrorHandler(userSession))
        val response = request.execute()

        return when (response) {
            is ApiResult.Success -> {
                // The cast relies on responseClass having been set to UserHighlightsResponse
                // above.
                nextCursor = (response.data as UserHighlightsResponse).cursor
                true
            }
            is ApiResult.Failure -> {
                false
            }
        }
    }

    override fun extraHeaders(): Map<String, String>? = null

    @Composable
    override fun renderContent() {
        WireTheme {
            LoadingContainer({ fetchUserHighlights() }, Modifier.fillMaxSize()) {
                HighlightsList(this@HighlightsListFragment)
            }
        }
    }

    override fun setupToolbar() {
        findToolbar()?.let { toolbar -> toolbar.title = getString(R.string.self_profile_option_title_highlights) }
    }
}
