/*
 * Plain value holding a media item's height and width, both Long.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaSize(
    val height: Long,
    val width: Long
)
