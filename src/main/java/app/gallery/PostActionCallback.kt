/*
 * Routes one callback value to a post action chosen by the integer kind. Kinds 0, 4 and 5 expect a
 * Number index, kind 1 expects a PollEntry and launches a vote on the handler's scope, and every
 * other kind expects a Boolean toggle.
 */
package app.gallery

import ai.zalvilix.wire.models.PollEntry
import ai.zalvilix.wire.models.UserContentPost
import app.feed4.PollVoteAction
import app.feed4.PostActionHandler
import app.feed4.swipePost
import kotlinx.coroutines.launch

class PostActionCallback(
    val kind: Int, val post: UserContentPost, val actions: PostActionHandler
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            // A value of the wrong type for the kind throws ClassCastException at the cast.
            0, 4, 5 -> onIndexChanged((p1 as Number).toInt())
            1 -> {
                val entry = p1 as PollEntry
                actions.scope.launch { PollVoteAction(actions, post, entry)() }
            }
            else -> onToggled(p1 as Boolean)
        }
    }

    fun onToggled(it: Boolean) {
        when (kind) {
            // Kinds 3 and 7 react to the post; kinds 2 and 6 and any unlisted kind hide it.
            3, 7 -> actions.reactToPost(post, it)
            else -> actions.hidePost(post, it)
        }
    }

    fun onIndexChanged(index: Int) {
        when (kind) {
            // Kind 5 lands in the else branch and opens the post detail, ignoring the index.
            0, 4 -> actions.scope.launch { swipePost(actions, post, index) }
            else -> actions.openPostDetail(post)
        }
    }
}
