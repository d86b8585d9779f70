/*
 * Shows the user's saved reading history inside a ComposeView with swipe-to-refresh. onCreate
 * calls loadSaves, whose request feeds a session handler and fragment callbacks for start, finish
 * and success. The list, the refreshing flag and the has-more flag are snapshot state, so
 * composables that read them recompose when they change.
 */
package ai.zalvilix.wire.profile.self

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.fragment.WireFragment
import ai.zalvilix.wire.models.responses.SavesResponse
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ComposeView
import app.host.findToolbar
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.foundation.lazy.rememberLazyListState
import app.devsettings.ui.ReadingHistoryCallback
import app.devsettings.ui.ReadingHistoryContent
import app.devsettings.ui.ReadingHistoryLambda
import app.executor.ApiClient
import app.feed5.FeedContentLambda
import app.lambdas2.ResponseHandler2
import app.network.HttpMethod
import app.nux2.CallbackAdapter
import app.session2.requireUserSession
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

class ReadingHistoryFragment : WireFragment() {

    val savesList = SnapshotStateList<Any>()
    val isRefreshing = mutableStateOf(false)
    val hasMore = mutableStateOf(false)
    var pendingRestore: String? = null

    override fun onViewReady() {
        val tb: Toolbar? = findToolbar(this)
        tb?.setTitle(getString(R.string.reading_history_title))
    }

    @Composable
    fun Content() {
        val lifecycleOwner = LocalLifecycleOwner.current
        val listState = rememberLazyListState()
        // Built from the current lifecycle owner and passed, with the list state, into the
        // swipe-refresh content.
        val refreshFn = CallbackAdapter(lifecycleOwner, 14, this)
        SwipeRefresh(
            state = rememberSwipeRefreshState(isRefreshing.value),
            onRefresh = ReadingHistoryLambda(this, 0),
            content = FeedContentLambda(listState, this, refreshFn, 16) as @Composable () -> Unit
        )
    }

    fun loadSaves() {
        val session = requireUserSession(this)
        val builder = ApiClient.newRequest(session)
        builder.method = HttpMethod.GET
        builder.setPath("/saved/likes/reads")
        // loadSaves takes no arguments and always passes null for cursor, so every call sends the
        // same request.
        builder.addStringParam("cursor", null)
        builder.responseClass = SavesResponse::class.java
        val callback = ResponseHandler2(session, 16)
        val request = builder.build()
        request.addCallbacks(onSuccess = callback)
        // A second addCallbacks call adds start and finish hooks and a fragment success callback
        // alongside the session handler.
        request.addCallbacks(
            onStart = ReadingHistoryLambda(this, 4),
            onFinish = ReadingHistoryLambda(this, 5),
            onSuccess = ReadingHistoryCallback(this, 2)
        )
        request.enqueue(null)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The bundle is not checked, so saves are requested again on every creation, including
        // after a state restore.
        loadSaves()
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val context = requireContext()
        // requireContext throws if the fragment is not attached, and onCreateView is only called
        // while it is attached.
        val composeView = ComposeView(context)
        composeView.setContent(ReadingHistoryContent(this, 1) as @Composable () -> Unit)
        return composeView
    }
}
