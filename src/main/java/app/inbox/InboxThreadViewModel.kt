/*
 * Holds the display data for one inbox thread row: preview text and article, title, members, last
 * sender and unread count.
 */
package app.inbox

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Thread
import ai.zalvilix.wire.models.AnnotatedText

data class InboxThreadViewModel(
    val id: String,
    val thread: Thread,
    val previewText: AnnotatedText,
    val previewArticle: Article?,
    val threadTitle: AnnotatedText,
    val viewerId: String,
    val lastSenderUserId: String?,
    val memberIds: ArrayList<String>,
    val unreadCount: Long
) {
    /**
     * Any positive count means unread; zero or a negative count reads as nothing unread.
     */
    fun hasUnread(): Boolean {
        return unreadCount > 0L
    }
}
