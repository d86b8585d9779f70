/*
 * Pairs a video id with its processing state; Moshi maps videoID to the video_id key.
 */
package ai.zalvilix.wire.models

import app.enums.ProcessingState
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoIngestionJobUpdate(
    @Json(name = "video_id")
    val videoID: String,
    val state: ProcessingState,
)
