/*
 * One poll choice with its id, display text and vote count.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PollOption(val id: String, val text: String, val votes: Long)
