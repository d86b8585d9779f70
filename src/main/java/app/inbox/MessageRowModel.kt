package app.inbox

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Message

/**
 * A message as one row of a thread: the message, whether its thread is a group, whether it has
 * been seen and whether the viewer may edit it.
 */
class MessageRowModel(
    val message: Message,
    val isInGroup: Boolean = false,
    val isSeen: Boolean = message.isLatestSeen,
    val isEditable: Boolean = message.viewerIsAuthor,
) {
    val id: String get() = message.id
    val messageId: String get() = message.id
    val authorId: String get() = message.user.id
    val viewerIsAuthor: Boolean get() = message.viewerIsAuthor
    val viewerLiked: Boolean get() = message.viewerLiked
    /** The article shared in the message, if any. */
    val sharedContent: Article? get() = message.article
}
