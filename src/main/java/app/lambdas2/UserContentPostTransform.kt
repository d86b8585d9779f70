/*
 * Builds a copy of a post with one counter shifted by amount and the matching viewer flag set,
 * without touching the input post.
 */
package app.lambdas2

import ai.zalvilix.wire.models.UserContentPost
import kotlin.jvm.internal.Lambda

/**
 * Adjusts a post's counters by [amount]; [kind] selects the counter and whether it is raised or lowered.
 */
class UserContentPostTransform(
    val amount: Int,
    val flag: Boolean,
    val kind: Int,
) : Lambda<UserContentPost>(1), Function1<UserContentPost, UserContentPost> {
    /**
     * Sets the same fields as the primary constructor, with flag and amount swapped in the
     * argument order.
     */
    constructor(flag: Boolean, amount: Int, kind: Int) : this(amount, flag, kind) {}

    fun transform(post: UserContentPost): UserContentPost = when (this.kind) {
        0 -> post.copy(bookmarkCount = post.bookmarkCount + this.amount, viewerHasBookmarked = this.flag)
        // For example, bookmarkCount 5, amount 1 and flag true give bookmarkCount 4 and
        // viewerHasBookmarked false.
        1 -> post.copy(bookmarkCount = post.bookmarkCount - this.amount, viewerHasBookmarked = !this.flag)
        2 -> post.copy(reactionCount = post.reactionCount + this.amount, viewerHasReacted = this.flag)
        else -> post.copy(reactionCount = post.reactionCount - this.amount, viewerHasReacted = !this.flag)
    }

    override fun invoke(p1: UserContentPost): UserContentPost = transform(p1)
}
