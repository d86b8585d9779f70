/*
 * Downloads the page at the fetcher's url with its own client and user agent, reads the whole body
 * as text, parses it with Jsoup and fills a LinkMetadata from the fetcher's selector lists.
 */
package app.usercontent

import okhttp3.Request
import okhttp3.coroutines.executeAsync
import org.jsoup.Jsoup

suspend fun MetadataFetcher.fetchMetadataContinuation(): LinkMetadata {
    val request = Request.Builder()
        .url(url)
        .header(
            "User-Agent",
            "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_11_1) AppleWebKit/601.2.4 (KHTML, like Gecko) Version/9.0.1 Safari/601.2.4 facebookexternalhit/1.1 Facebot Twitterbot/1.0"
        )
        .build()
    // use closes the response once the body has been read.
    val html = client.newCall(request).executeAsync().use { it.body!!.string() }
    val document = Jsoup.parse(html)
    val remoteImageUrl = document.first(MetadataFetcher.IMAGE_SELECTORS)
    return LinkMetadata(
        url,
        document.first(MetadataFetcher.TITLE_SELECTORS),
        remoteImageUrl,
        document.first(MetadataFetcher.DESCRIPTION_SELECTORS)
    )
}
