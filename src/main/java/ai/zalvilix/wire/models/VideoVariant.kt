/*
 * Describes one video rendition by URL, width, height and VideoFormat, serialized by Moshi under
 * the same key names.
 */
package ai.zalvilix.wire.models

import app.enums.VideoFormat
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoVariant(
    val url: String,
    val width: Long,
    val height: Long,
    val type: VideoFormat,
)
