/*
 * Shows feedback controls for one article and sends the helpful or not-helpful answer through
 * submitArticleFeedback. onCreate must run first: it stores the article id and the optional
 * source, which Content and submitFeedback read later. Content resolves the article and publisher
 * from the session holder on each composition.
 */
package ai.zalvilix.wire.feed.sheet

import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.models.SourceMapping
import android.os.Bundle
import androidx.compose.runtime.Composable
import app.enums.FeedType
import app.feed.menu.PublisherFeedbackLambda
import requests.submitArticleFeedback
import androidx.core.os.BundleCompat.getParcelable as getParcelableCompat
import ai.zalvilix.wire.common.navigation.findBottomSheetBehavior as bottomSheetBehavior
import ai.zalvilix.wire.common.navigation.findBottomSheetHostState as sheetHeader
import app.ui.theme.SocialActionButton.SocialActionButton as AppTheme
import app.session2.requireUserSession as userSession

class ArticleFeedbackSheet : WireComposeFragment() {

    private lateinit var articleId: String
    private var source : SourceMapping? = null

    /**
     * Passed to the content as a function reference. With no source argument it reports
     * FeedType.UNKNOWN, and the result of the enqueued request is not read here.
     */
    private fun submitFeedback(wasHelpful: Boolean) {
        val userSession = userSession()
        val source = source ?: SourceMapping(FeedType.UNKNOWN)

        submitArticleFeedback(userSession, articleId, source, wasHelpful).enqueue(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        articleId = requireArguments().getString("article_id")!!
        source = getParcelableCompat(requireArguments(), "source", SourceMapping::class.java)
    }

    override fun onViewReady() {
        // When a bottom-sheet behavior is found, the sheet is sized to its content and cannot be
        // hidden.
        bottomSheetBehavior(this)?.let {
            it.isFitToContents = true
            it.isHideable = false
        }
        sheetHeader(this)?.setTitle("")
    }


    @Composable
    override fun Content() {
        // Both lookups use !!, so a missing article or publisher in the holder throws during
        // composition.
        val article =
            userSession().holder.articles[articleId]!!
        val publisher =
            userSession().holder.publishers[article.publisherID]!!
        AppTheme {
            ArticleFeedbackContent(article, publisher, ::submitFeedback, PublisherFeedbackLambda(this, publisher, 0))
        }
    }

}
