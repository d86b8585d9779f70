package app.article2

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.SourceMapping
import ai.zalvilix.wire.models.responses.CreateLinkResponse
import android.content.Intent
import androidx.fragment.app.Fragment
import app.feed.sections.trackShareEvent
import app.lambdas2.WireApi
import app.session2.UserSession

/** Asks the server for [article]'s share link (POST /articles/{id}/create_link) and hands it to [onLink] once it arrives. */
fun handleArticleLink(session: UserSession, article: Article, fragment: Fragment, onLink: (String) -> Unit) {
    WireApi.createArticleLink(session, article.id)
        .addCallbacks(onSuccess = { response: Any? -> onLink((response as CreateLinkResponse).linkURL) })
        .enqueue(fragment)
}

/**
 * Shares [article] through the system share sheet: fetches its share link, records the share from
 * [userInterface], opens the chooser, then runs [onShared].
 */
fun shareArticle(session: UserSession, article: Article, source: SourceMapping, fragment: Fragment, userInterface: String, onShared: () -> Any?) {
    handleArticleLink(session, article, fragment) { link ->
        trackShareEvent(session, article.id, source, "share", userInterface)
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, link)
        }
        fragment.context?.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        onShared()
    }
}
