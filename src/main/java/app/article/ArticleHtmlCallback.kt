package app.article

import ai.zalvilix.wire.webview.ArticleFragment
import app.ui3.showFragmentToast

/**
 * Callback that receives a string. With `actionId == 0` the string is reader HTML and is loaded
 * into the reader view; otherwise it is shown as a toast.
 */
class ArticleHtmlCallback(
    private val fragment: ArticleFragment,
    private val actionId: Int,
) : (String) -> Unit {

    override fun invoke(html: String) {
        // Every non-zero id shows the string as a toast instead of loading it.
        when (actionId) {
            0 -> fragment.readerWebView.loadBase64Html(html)
            else -> showFragmentToast(-1, fragment, html)
        }
    }
}
