/*
 * Holds a list of posts plus an optional cursor string that defaults to null.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Post

import com.squareup.moshi.JsonClass as m_2

@m_2(generateAdapter = true)
data class UserFeedResponse(
    val results: List<Post>,
    val cursor: String? = null
)
