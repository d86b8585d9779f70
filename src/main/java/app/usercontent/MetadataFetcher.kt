package app.usercontent

import ai.zalvilix.wire.application.WireApplication
import app.support.AppGlobals
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.jsoup.nodes.Document

class MetadataFetcher(
    val url: String,
    appContext: WireApplication = AppGlobals.appContext,
    val client: OkHttpClient = AppGlobals.httpClient.newBuilder().apply {
        interceptors().remove(AppGlobals.interceptor)
    }.build(),
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /** Fetches the page (the API's interceptor left out) and reads its title, image and description. */
    suspend fun execute(): LinkMetadata = fetchMetadataContinuation()

    /** The first non-blank value that [selectors] find, in their order: a meta tag's content or an element's text. */
    internal fun Document.first(selectors: List<String>): String? = selectors.firstNotNullOfOrNull { selector ->
        selectFirst(selector)?.let { if (it.tagName() == "meta") it.attr("content") else it.text() }?.takeIf { it.isNotBlank() }
    }

    companion object {
        /**
         * List order is priority: og before twitter, each as property and name; <title> is the
         * last fallback.
         */
        val TITLE_SELECTORS = listOf(
            "meta[property=og:title]", "meta[name=og:title]",
            "meta[name=twitter:title]", "meta[property=twitter:title]",
            "title"
        )

        /**
         * No plain fallback: pages without these tags have no image.
         */
        val IMAGE_SELECTORS = listOf(
            "meta[property=og:image]", "meta[name=og:image]",
            "meta[name=twitter:image]", "meta[property=twitter:image]"
        )

        val DESCRIPTION_SELECTORS = listOf(
            "meta[name=og:description]", "meta[property=og:description]",
            "meta[name=twitter:description]", "meta[property=twitter:description]",
            "meta[name=description]", "meta[property=description]"
        )
    }
}
