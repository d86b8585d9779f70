/*
 * Describes a posting upsell with a position, a title, button text sent as "button_cta" and a
 * PostType sent as "post_type"; every field is required.
 */
package ai.zalvilix.wire.models.responses

import app.enums.PostType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PostingUpsell(
  public val position: Long,
  public val title: String,
  @Json(name = "button_cta")
  public val buttonCta: String,
  @Json(name = "post_type")
  public val postType: PostType,
)
