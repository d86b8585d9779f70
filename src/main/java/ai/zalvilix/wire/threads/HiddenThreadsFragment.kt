/*
 * Loads the threads the user has hidden and shows them in a Compose list hosted in a ComposeView.
 * Each resume calls fetchHiddenThreads, which asks the server for "/threads/hidden", saves the
 * reply into the user session and toggles isLoading around the request. renderContent reads the
 * hidden threads through rememberUserFilter and passes them to ThreadListContent, with
 * renderEmptyState as the layout for an empty list.
 */
package ai.zalvilix.wire.threads

import androidx.core.os.bundleOf
import navigation.navigator
import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.models.responses.InboxResponse
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.executor.ApiClient
import components.ThreadListContent
import components.rememberUserFilter
import app.host.findToolbar
import androidx.compose.foundation.lazy.rememberLazyListState
import app.session2.requireUserSession

/**
 * Shows the threads the user has hidden from the inbox.
 */
class HiddenThreadsFragment : WireFragment() {
    /**
     * Compose-backed, so rows recompose when it changes; it turns true when the request starts and
     * false on success or failure.
     */
    private var isLoading by mutableStateOf(false)
    internal var isRefreshing by mutableStateOf(false)

    /**
     * Sets the toolbar title and makes its navigation button pop this fragment off the back stack;
     * without a toolbar nothing is set.
     */
    override fun onViewReady() {
        val toolbar = findToolbar()
        if (toolbar != null) {
            toolbar.title = toolbar.resources.getString(R.string.inbox_hidden_header_title)
            toolbar.isTitleCentered = true
            toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        }
    }

    /**
     * The reply is parsed as InboxResponse; the callback that saves it into the session is
     * registered before the one that resets isLoading.
     */
    fun fetchHiddenThreads() {
        val userSession = requireUserSession()
        val builder = ApiClient.newRequest(userSession)
        builder.setPath("/threads/hidden")
        builder.setResponseClass(InboxResponse::class.java)
        val request = builder.build()
        request.addCallbacks(onSuccess = { it: InboxResponse -> userSession.saveHiddenThreads(it) })
        request.addCallbacks(
            onStart = { isLoading = true },
            onFailure = { isLoading = false },
            onSuccess = { isLoading = false }
        )
        request.enqueue(null)
    }

    @Composable
    private fun renderContent() {
        // Keeps only threads whose isHidden is true; reading value during composition makes the
        // list follow later changes.
        val filteredThreads = rememberUserFilter { thread -> thread.isHidden }.value
        val lazyListState = rememberLazyListState()
        // Pulling to refresh calls fetchHiddenThreads again, and tapping a row pushes a
        // ThreadFragment whose arguments carry the row's id under "threadId".
        ThreadListContent(filteredThreads, lazyListState, isRefreshing, isLoading, { fetchHiddenThreads() },
            { navigator().push(ThreadFragment().apply { arguments = bundleOf("threadId" to it.id) }) }, {
            renderEmptyState()
        })
    }

    @Composable
    private fun renderEmptyState() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.inbox_hidden_empty_state_title),
                fontSize = 17.sp,
                color = colorResource(R.color.secondary_gray),
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * The view is a bare ComposeView, so all layout comes from renderContent.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val view = ComposeView(context)
        view.setContent { renderContent() }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including the return from an opened thread.
        fetchHiddenThreads()
    }
}
