/*
 * Shows a bottom sheet for voting on highlights: either every highlight of an article, when
 * article_id is given, or the one highlight named by highlight_id. onViewReady picks the title
 * from which argument is present. It then gives RateHighlightContent lambdas that load, list, mark
 * as own and vote on highlights, all through the session holder. fetchHighlight contacts the
 * server only in the single-highlight case when the holder lacks that id, and it fills the holder
 * before the list lambda reads from it.
 */
package ai.zalvilix.wire.highlights

import ai.zalvilix.wire.R
import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.models.responses.ArticleHighlightsResponse
import analytics.ConfigSource
import androidx.compose.runtime.Composable
import app.network.HttpMethod
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.theme.SocialActionButton.SocialActionButton
import app.executor.ApiClient
import app.session2.requireUserSession
import app.ui.drag.voteOnHighlight
import app.reading.ui.getBottomSheetBehavior as findBottomSheetBehavior
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState

public class RateHighlightBottomSheet : WireComposeFragment(), ConfigSource {

    override fun getTitle(): String = "view_highlights_bottom_sheet"

    /**
     * Used for loading only when articleId is null.
     */
    val highlightId: String? by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getString("highlight_id") }

    val articleId: String? by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getString("article_id") }

    @Composable
    override fun Content() {
        SocialActionButton {
            RateHighlightActions(
                onDismissSheet = { findBottomSheetBehavior()?.state = BottomSheetBehavior.STATE_HIDDEN },
            )
        }
    }

    // Nothing to load when showing an article's highlights or when the highlight is already cached.
    private suspend fun fetchHighlight(): Boolean =
        if (articleId != null) {
            // In the article case nothing is fetched; the list lambda reads ids from
            // highlightIdsByArticleId, which this function never fills.
            true
        } else if (requireUserSession().holder.highlights.containsKey(highlightId ?: "")) {
            true
        } else {
            val session = requireUserSession()
            // Reached only when articleId is null and the id is not in the holder; a null
            // highlightId throws here.
            val id = highlightId!!
            val call = ApiClient.newRequest(session).apply {
                path("/highlights/" + id)
                method = HttpMethod.GET
                responseClass = ArticleHighlightsResponse::class.java
                errorClass = EmptyError::class.java
            }.build()
            // The success callback stores every returned highlight in the holder, and the function
            // reports whether the call succeeded.
            call.addCallbacks(onSuccess = { result: ArticleHighlightsResponse -> session.holder.highlights.applyAll(result.highlights) })
            call.awaitResult().isSuccessful
        }

    override fun getValues(): MutableMap<Any?, Any?>? = null

    override fun onViewReady() {
        findBottomSheetHostState()?.apply {
            // If both arguments are present, articleId wins and the article title is shown.
            val title = if (articleId != null) {
                getString(R.string.highlights_highlight_bottom_sheet_title_article)
            } else {
                getString(R.string.highlights_highlight_bottom_sheet_title_single_highlight)
            }

            setTitle(title)
            setContent {
                val holder = requireUserSession().holder
                // If articleId is set but highlightIdsByArticleId has no entry for it, the elvis
                // falls back to the single highlightId. Ids whose highlight is not yet in the
                // holder are dropped by mapNotNull, so the list can be empty before loading
                // finishes.
                RateHighlightContent(
                    loadHighlight = { fetchHighlight() },
                    // an article's highlights, else the one highlight
                    highlights = { (articleId?.let { holder.highlightIdsByArticleId[it] } ?: listOfNotNull(highlightId)).mapNotNull { holder.highlights[it] } },
                    isOwn = { it.user.id == holder.currentUser.id },
                    onVote = { highlight, helpful -> voteOnHighlight(requireUserSession(), highlight.id, helpful).enqueue(this@RateHighlightBottomSheet) },
                )
            }
        }

        // Dragging is enabled on the host behavior every time the view becomes ready.
        findBottomSheetBehavior()?.apply { isDraggable = true }
    }
}
