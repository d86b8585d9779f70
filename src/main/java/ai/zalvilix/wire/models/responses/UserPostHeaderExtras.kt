/*
 * Optional header data made of a post count and a list of challenges, both nullable and null by
 * default.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.PostChallenge
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserPostHeaderExtras(
    @Json(name = "post_count")
    val postCount: Long? = null,
    @Json(name = "ideas_tray")
    val ideasTray: List<PostChallenge>? = null,
)
