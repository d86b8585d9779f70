/*
 * One function object stands in for several fragment callbacks. Kind 0 stores an Article in
 * articleState, 1 removes a WebView from webViews, 2 adds one, and any other kind handles an
 * ArticleResponse.
 */
package app.article

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.responses.ArticleResponse
import ai.zalvilix.wire.webview.WebViewFragment
import android.webkit.WebView
import app.session2.UserSessionLookup

// kind selects which of the fragment's callbacks this instance implements.
internal class WebViewCallbacks(private val fragment: WebViewFragment, private val kind: Int) :
    (Any?) -> Unit {

    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The cast is unchecked, so a kind-0 caller must pass an Article.
                val article = value as Article
                fragment.articleState.value = article
            }
            1 -> {
                val webview = value as WebView
                when {
                    // Within this branch kind is always 1, so the WebView is always removed.
                    kind == 1 -> { fragment.webViews.remove(webview) }
                    else -> { fragment.webViews.add(webview) }
                }
            }
            2 -> {
                val webview2 = value as WebView
                when {
                    // Within this branch kind is always 2, so the WebView is always added.
                    kind == 1 -> { fragment.webViews.remove(webview2) }
                    else -> { fragment.webViews.add(webview2) }
                }
            }
            else -> {
                // The cast makes this call the typed ArticleResponse overload below rather than
                // this method again.
                invoke(value as ArticleResponse)
            }
        }
    }

    /**
     * With an article present, the session's article models are updated before onArticleLoaded
     * runs. A response without an article does nothing.
     */
    fun invoke(response: ArticleResponse) {
        response.article?.let { art ->
            UserSessionLookup.requireUserSession(fragment).models.articles.apply(art)
            fragment.onArticleLoaded(art)
        }
    }
}
