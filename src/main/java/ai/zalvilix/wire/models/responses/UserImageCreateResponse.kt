/*
 * Wraps the single UserContentImage returned when a user image is created.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.UserContentImage
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UserImageCreateResponse(
    val image: UserContentImage,
)
