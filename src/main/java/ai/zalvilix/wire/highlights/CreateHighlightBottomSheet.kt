/*
 * Shows a bottom sheet where the user turns a passage of text into a highlight on an article; both
 * values come from the fragment's arguments. The submit callback in Content runs submitHighlight,
 * which POSTs a create request and, on success, hands the returned highlight to the session's
 * highlights store. Once the call returns, submitted becomes true: the host title reads that
 * state, and a snapshotFlow on it hides the sheet.
 */
package ai.zalvilix.wire.highlights

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.models.responses.HighlightCreateRequest
import ai.zalvilix.wire.models.responses.HighlightCreateResponse
import analytics.ConfigSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.lifecycleScope
import app.network.HttpMethod
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.theme.SocialActionButton.SocialActionButton
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.executor.ApiClient
import app.session2.requireUserSession
import app.reading.ui.getBottomSheetBehavior as findBottomSheetBehavior
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState

public class CreateHighlightBottomSheet : WireComposeFragment(), ConfigSource {

    override fun getTitle(): String = "create_highlight_bottom_sheet"

    /**
     * requireArguments throws if no bundle was set, but a missing key only gives null, which fails
     * later at submitHighlight's force-unwrap.
     */
    private val articleId by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getString("article_id") }

    private val highlightedText by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getString("highlighted_text") }

    /**
     * Compose state, so both the host title and the snapshotFlow in onViewReady see the change; it
     * only ever moves from false to true.
     */
    private var submitted by mutableStateOf(false)

    @Composable
    override fun Content() {
        SocialActionButton {
            CreateHighlightContent(
                highlightedText = highlightedText,
                onSubmit = { submitHighlight() },
            )
        }
    }

    private suspend fun submitHighlight() {
        val session = requireUserSession()
        // A missing article_id or highlighted_text throws here, before any request is built.
        val request = HighlightCreateRequest(text = highlightedText!!, articleID = articleId!!)
        val call = ApiClient.newRequest(session).apply {
            path("/highlights/create")
            method = HttpMethod.POST
            body(request)
            responseClass = HighlightCreateResponse::class.java
            errorClass = EmptyError::class.java
        }.build()
        // The success callback stores the created highlight in the same holder store that
        // RateHighlightBottomSheet reads by id.
        call.addCallbacks(onSuccess = { result: HighlightCreateResponse -> session.holder.highlights.apply(result.highlight) })
        call.awaitResult()
        // Set only after awaitResult returns, so the sheet stays open while the request is in
        // flight.
        submitted = true
    }

    override fun getValues(): MutableMap<Any?, Any?>? = null

    override fun onViewReady() {
        findBottomSheetHostState()?.setContent {
            CreateHighlightTitle(submitted = submitted)
        }

        findBottomSheetBehavior()?.apply { isDraggable = true }

        // Hide the sheet once the highlight has been created.
        snapshotFlow { submitted }
            .onEach { isSubmitted ->
                if (isSubmitted) {
                    // Collection runs in the view lifecycle scope and stops when the view is
                    // destroyed; the first emission is false and does nothing.
                    findBottomSheetBehavior()?.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
