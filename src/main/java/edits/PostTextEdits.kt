package edits

import ai.zalvilix.wire.models.Post

/** Sets a cached post's text to the edited [text]. */
class ApplyPostText(private val text: String) : (Post) -> Post? {
    override fun invoke(post: Post) = post.copy(text = text)
}

/** Puts a cached post's text back to [text], the text before a refused edit. */
class RevertPostText(private val text: String) : (Post) -> Post? {
    override fun invoke(post: Post) = post.copy(text = text)
}
