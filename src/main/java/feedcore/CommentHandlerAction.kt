package feedcore

import ai.zalvilix.wire.feed.FeedFragment
import messages.showMessage

/** Error callback of a feed's comment handler (kind 0): shows the error's message over the feed. */
class CommentHandlerAction(val kind: Int, val fragment: FeedFragment) : (Any) -> Unit {
    override fun invoke(error: Any) {
        when (kind) {
            0 -> showMessage(-1, fragment, error.toString())
            else -> throw IllegalStateException("Unknown comment handler action $kind")
        }
    }
}
