/*
 * Favicon URL whose height and width default to 20 when absent.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Favicon(
    val url: String,
    val height: Long = 20,
    val width: Long = 20,
)
