/*
 * Records one post impression with its source, plus mutable viewability state: start time and
 * accumulated duration in milliseconds.
 */
package app.feed

import ai.zalvilix.wire.models.SourceMapping
import app.enums.PostKind

public data class FeedImpression(
    public val subjectId: String,
    public val subjectType: PostKind,
    public val impressionExtra: String?,
    public var viewable: Boolean = true,
    public var viewableStartAtMs: Long,
    public var runningDurationInMs: Long = 0L,
    public val source: SourceMapping,
)
