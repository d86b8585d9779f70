/*
 * Wraps one Post that arrives under the JSON key result.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Post

import com.squareup.moshi.JsonClass as m_2

@m_2(generateAdapter = true)
data class SinglePostResponse(
    val result: Post
)
