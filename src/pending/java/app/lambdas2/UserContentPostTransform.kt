package app.lambdas2

import ai.zalvilix.wire.models.UserContentPost
import app.reading.ui.LambdaBase

/**
 * Adjusts a post's counters by [amount]; [kind] selects the counter and whether it is raised or lowered.
 */
class UserContentPostTransform(
    val amount: Int,
    val flag: Boolean,
    val kind: Int,
) : LambdaBase(1), Function1<UserContentPost, UserContentPost> {
    /**
     * Same fields, with flag taken first.
     */
    constructor(flag: Boolean, amount: Int, kind: Int) : this(amount, flag, kind) {}

    /**
     * Kinds 0 and 1 change bookmarkCount, others reactionCount. Lowering passes !flag, so the same
     * amount and flag undo a raise: bookmarkCount 4, amount 1 gives 5, then 4.
     */
    fun transform(post: UserContentPost): UserContentPost = when (this.kind) {
        0 -> UserContentPost.copyWithDefaults(post, 0, post.bookmarkCount + this.amount, false, this.flag, false, null, 67106559)
        1 -> UserContentPost.copyWithDefaults(post, 0, post.bookmarkCount - this.amount, false, !this.flag, false, null, 67106559)
        2 -> UserContentPost.copyWithDefaults(post, post.reactionCount + this.amount, 0, this.flag, false, false, null, 67107775)
        else -> UserContentPost.copyWithDefaults(post, post.reactionCount - this.amount, 0, !this.flag, false, false, null, 67107775)
    }

    override fun invoke(p1: UserContentPost): UserContentPost = transform(p1)
}
