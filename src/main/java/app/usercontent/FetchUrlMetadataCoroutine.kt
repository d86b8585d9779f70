/*
 * Logs a crawl-attempt event, then runs an article lookup by url on an async child while page
 * metadata is fetched on the fetcher's IO dispatcher. The title goes into the view model as soon
 * as metadata arrives. Metadata and the Loaded state are published only after the lookup finishes,
 * followed by a completion event. Any exception caught here is logged and sets the load state to
 * Failed.
 */
package app.usercontent

import ai.zalvilix.wire.models.responses.ArticleResponse
import androidx.lifecycle.viewModelScope
import app.executor.ApiClient
import app.network.Success
import app.reading.ui.obtainStateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import shared.GlobalRegistry

/**
 * Fetches metadata (title and image URL) for the given [url] and pipes the results into
 * [viewModel], while the article for the same url is looked up in parallel.
 * Any failure is logged and marks the load state as failed.
 */
class FetchUrlMetadataCoroutine(
  private val viewModel: CreatePostViewModel,
  private val url: String,
  private val originalUrl: String,
) {

  suspend fun CoroutineScope.run() {
    try {
      viewModel.userSession.obtainStateHolder().sendEvent(
        mapOf(
          "url" to url,
          "original_url" to originalUrl,
        ),
        "links.add_link.metadata_crawl_attempt",
      )
      // Started before the metadata fetch so both requests overlap; a non-Success result leaves
      // articleId untouched.
      val deferred = async {
        val builder = ApiClient.requestBuilder(viewModel.userSession)
        builder.addStringParam("url", url)
        builder.setPath("/articles/lookup_by_url")
        builder.setResponseClass(ArticleResponse::class.java)
        val result = ApiClient.execute(builder.build())
        if (result is Success) {
          val article = (result.value as ArticleResponse).article
          viewModel.articleId.value = article?.id
        }
        result
      }
      val fetcher = MetadataFetcher(url)
      val metadata = withContext(fetcher.ioDispatcher) { fetcher.execute() }
      metadata.title?.let { viewModel.title = it }
      // Waits for the lookup so articleId is set before metadata and Loaded are published.
      deferred.await()
      viewModel.metadata.value = metadata
      viewModel.loadState = LoadState.Loaded
      viewModel.userSession.obtainStateHolder().sendEvent(
        mapOf(
          "url" to url,
          "original_url" to originalUrl,
          "has_image" to (metadata.remoteImageUrl != null),
        ),
        "links.add_link.metadata_crawl_complete",
      )
    } catch (e: java.lang.Exception) {
      GlobalRegistry.lock.d(e, "Failed to fetch URL metadata")
      viewModel.loadState = LoadState.Failed
    }
  }
}
