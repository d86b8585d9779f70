/*
 * Holds a writer's optional biography and a required read_count.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class WriterProfile(
    public val biography: String? = null,
    @Json(name = "read_count") public val readCount: Long
)
