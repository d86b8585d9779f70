/*
 * Describes a titled section that lists writers, with an optional subtitle, a log_id and tracking
 * data.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class WritersSection(
    public val writers: List<Author>,
    public val title: String,
    public val subtitle: String? = null,
    @Json(name = "log_id") public val logID: String,
    public val tracking: HScrollTracking
)
