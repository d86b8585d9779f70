/*
 * Carries a swipe request made of a target index, sent as "to_index", and an interaction context;
 * both are required.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.PostInteractionContext
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PostSwipeRequest(
  @Json(name = "to_index")
  public val toIndex: Long,
  public val context: PostInteractionContext,
)
