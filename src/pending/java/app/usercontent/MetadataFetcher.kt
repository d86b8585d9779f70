package app.usercontent

import ai.zalvilix.wire.application.WireApplication
import app.core.AppServices
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient

class MetadataFetcher(
    val url: String,
    appContext: WireApplication = AppServices.application(),
    val client: OkHttpClient = AppServices.httpClient().newBuilder().apply {
        interceptors().remove(AppServices.apiInterceptor)
    }.build(),
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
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
