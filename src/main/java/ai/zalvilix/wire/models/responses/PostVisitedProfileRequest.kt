/*
 * Holds just the interaction context of a profile visit request; the field is required.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.PostInteractionContext
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PostVisitedProfileRequest(
  public val context: PostInteractionContext,
)
