/*
 * Holds an announcement's id, optional title, body and two layout flags, whose JSON keys are
 * full_screen and center_aligned.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Announcement(
    val id: String,
    val title: String? = null,
    val body: String,
    @Json(name = "full_screen") val fullScreen: Boolean,
    @Json(name = "center_aligned") val centerAligned: Boolean,
)
