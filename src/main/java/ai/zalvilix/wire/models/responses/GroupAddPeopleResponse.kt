/*
 * Wraps the single required thread value, read from the key thread.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Thread
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupAddPeopleResponse(
    val thread: Thread,
)
