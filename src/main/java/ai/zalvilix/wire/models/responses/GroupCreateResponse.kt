/*
 * Holds a single required Thread, read from the JSON key "thread".
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Thread
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GroupCreateResponse(
    public val thread: Thread,
)
