/*
 * Wraps a single Post read from the JSON key post.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Post

import com.squareup.moshi.JsonClass as m_2

@m_2(generateAdapter = true)
data class PostResponse(
    val post: Post
)
