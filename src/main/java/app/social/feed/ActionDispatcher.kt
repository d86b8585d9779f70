package app.social.feed

import app.feed4.UserPostFeedModel
import kotlin.jvm.internal.Lambda

/** Function0 lambdas picked by [kind]; kind 10 derives the unseen posts of a [UserPostFeedModel] (for its derivedStateOf). */
class ActionDispatcher(
    val kind: Int,
    val target: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        10 -> (target as UserPostFeedModel).getUnseenPosts()
        else -> throw IllegalArgumentException("ActionDispatcher: no kind $kind")
    }
}
