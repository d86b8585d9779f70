/*
 * Single-argument mapper whose kind picks what it reads: 0 gives the feed cursor, 1 gives the list
 * of post ids, and any other kind gives one post's id. The companion holds one shared instance per
 * kind.
 */
package app.feed4

import ai.zalvilix.wire.models.UserContentPost
import ai.zalvilix.wire.models.responses.UserPostFeedResponse
import kotlin.jvm.internal.Lambda

class PostFeedMapper(@JvmField val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    override operator fun invoke(it: Any?): Any? = when (kind) {
        0 -> (it as UserPostFeedResponse).cursor
        1 -> (it as UserPostFeedResponse).posts.map { it.id }
        else -> (it as UserContentPost).id
    }

    companion object {
        @JvmField val PAGE_KEY = PostFeedMapper(0)

        @JvmField val POST_LIST = PostFeedMapper(1)

        @JvmField val POST_ID = PostFeedMapper(2)
    }
}
