/*
 * Holds a single required url, read from the JSON key url.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AppUpdate(
    val url: String,
)
