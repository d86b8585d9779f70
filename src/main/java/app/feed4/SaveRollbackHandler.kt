package app.feed4

import ai.zalvilix.wire.models.SourceMapping

/** Base of the post-feed filters that name their server path [feedPath]; it is also their [path]. */
abstract class SaveRollbackHandler : LinksFeedFilter() {
    abstract override val sourceMapping: SourceMapping

    abstract val feedPath: String

    override val path: String
        get() = feedPath
}
