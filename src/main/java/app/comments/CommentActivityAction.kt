/*
 * Runs one of two actions, picked by kind. Kind 0 returns the fragment's "comment_id" argument.
 * Any other kind pops the navigator's back stack and returns Unit.
 */
package app.comments

import ai.zalvilix.wire.social.articlecomments.CommentActivityDetailsFragment
import app.callbacks3.createNavigator
import kotlin.jvm.internal.Lambda

class CommentActivityAction(
    val fragment: CommentActivityDetailsFragment,
    val kind: Int
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val commentId = fragment.requireArguments().getString("comment_id")
                // Throws if the fragment's arguments hold no "comment_id" string.
                return commentId!!
            }

            else -> {
                createNavigator(fragment).popBackStack(0, null)
                return Unit
            }
        }
    }
}
