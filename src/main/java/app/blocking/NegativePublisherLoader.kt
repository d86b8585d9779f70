/*
 * Fetches the publishers the user marked as negative for a paged list. The first mapper given to
 * PaginatedList discards the response, and the second turns a PublisherSettingsResponse into its
 * publisher ids. fetchItems supplies the raw result by building and awaiting a GET request.
 */
package app.blocking

import ai.zalvilix.wire.common.api.EmptyError
import ai.zalvilix.wire.models.Publisher
import ai.zalvilix.wire.models.PublisherSettingsResponse
import app.executor.ApiClient
import app.lambdas2.ResponseHandler2
import app.network.ApiResult
import app.network.HttpMethod
import app.paging.PaginatedList
import app.session2.UserSession

/** Loads the publishers the user has marked as negative. */
class NegativePublisherLoader(
  val userSession: UserSession,
) :
  PaginatedList(
    PublisherMapper.SETTINGS_NOOP as (Any?) -> String?,
    PublisherMapper.PUBLISHERS_OF as (Any?) -> List<Any?>,
  ) {
  /**
   * The page token is not used, so each call sends the same request.
   */
  override suspend fun fetchItems(page: String?): ApiResult {
    val request = ApiClient.newRequest(userSession)
    request.method = HttpMethod.GET
    request.setPath("/user/preferences/negative")
    request.addBooleanParam(key = "include_all_publishers", jsonValue = true)
    val onSuccess = ResponseHandler2(userSession, 14)
    request.responseClass = PublisherSettingsResponse::class.java
    request.errorClass = EmptyError::class.java
    val call = request.build()
    call.addCallbacks(onSuccess = onSuccess)
    return ApiClient.await(call)
  }
}
