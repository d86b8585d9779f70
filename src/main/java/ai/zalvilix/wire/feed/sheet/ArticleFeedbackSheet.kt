package ai.zalvilix.wire.feed.sheet

import ai.zalvilix.wire.common.fragment.WireComposeFragment
import ai.zalvilix.wire.models.SourceMapping
import android.os.Bundle
import androidx.compose.runtime.Composable
import app.enums.FeedType
import requests.submitArticleFeedback
import resources.getParcelableCompat
import sheets.bottomSheetBehavior
import sheets.sheetHeader
import theme.AppTheme
import usersession.userSession

class ArticleFeedbackSheet : WireComposeFragment() {

    private lateinit var articleId: String
    private var source : SourceMapping? = null

    private fun submitFeedback(wasHelpful: Boolean) {
        val userSession = userSession()
        // A missing source falls back to an UNKNOWN feed type, so feedback is still submitted.
        val source = source ?: SourceMapping(FeedType.UNKNOWN)

        // The request result is not observed here.
        submitArticleFeedback(userSession, articleId, source, wasHelpful).enqueue(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if the fragment has no arguments or no "article_id".
        articleId = requireArguments().getString("article_id")!!
        // "source" is optional here, unlike in the other article sheets.
        source = getParcelableCompat(requireArguments(), "source", SourceMapping::class.java)
    }

    override fun onViewReady() {
        bottomSheetBehavior(this)?.let {
            it.H(true)
            it.J = false
        }
        // Keeps the header but with an empty title.
        sheetHeader(this)?.setTitle("")
    }


    @Composable
    override fun Content() {
        // Both the article and its publisher must be in the session maps. A missing publisher
        // throws here, and the lookup runs on every composition.
        val article =
            userSession().featureFlags.articles.byId[articleId]!!
        val publisher =
            userSession().featureFlags.publishers.byId[article.publisherId]!!
        AppTheme {
            ArticleFeedbackContent(article, publisher, ::submitFeedback)
        }
    }

}
