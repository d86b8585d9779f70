/*
 * Posts url with the linkComposerTldr type to /articles/tldr. On success, a non-null summary is
 * appended to the view model's text; on failure, SUMMARY_FETCH_FAILED is sent. isLoading is set
 * before the request and cleared afterwards.
 */
package app.usercontent

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.responses.TLDRRequest
import ai.zalvilix.wire.models.responses.TLDRResponse
import app.executor.ApiClient
import app.network.Failure
import app.network.HttpMethod
import app.network.Success

class SummarizeArticleCoroutine(
  private val viewModel: LinkPostViewModel,
  private val url: String,
) {

  suspend fun run() {
    viewModel.isLoading.value = true
    val config = TldrConfigs.linkComposerTldr
    val request = ApiClient.requestBuilder(viewModel.userSession).apply {
      setMethod(HttpMethod.POST)
      setPath("/articles/tldr")
      setBody(TLDRRequest(url, config.type))
      setResponseClass(TLDRResponse::class.java)
      setErrorClass(EmptyError::class.java)
    }.build()
    request.addCallbacks()
    val result = ApiClient.execute(request)
    if (result is Success) {
      (result.value as TLDRResponse).summary?.let { viewModel.appendText(it) }
    }
    // A result that is neither Success nor Failure sends no event and only clears isLoading.
    if (result is Failure) {
      viewModel.events.send(ChainingViewModel.SUMMARY_FETCH_FAILED)
    }
    viewModel.isLoading.value = false
  }
}
