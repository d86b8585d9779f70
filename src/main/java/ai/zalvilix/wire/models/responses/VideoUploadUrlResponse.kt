/*
 * Holds the upload URL and video id read from a JSON response; both are required strings.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
internal data class VideoUploadUrlResponse(
    @Json(name="upload_url") val uploadURL: String,
    @Json(name="video_id") val videoID: String,
)
