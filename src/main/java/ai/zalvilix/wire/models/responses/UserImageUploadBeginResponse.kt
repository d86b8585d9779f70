/*
 * Holds the upload URL and image id that come back when a user image upload begins; both are
 * required strings.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UserImageUploadBeginResponse(
    @Json(name = "upload_url")
    public val uploadURL: String,
    @Json(name = "image_id")
    public val imageID: String,
)
