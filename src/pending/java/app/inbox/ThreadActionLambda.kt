/*
 * Bundles the thread screen's actions into one zero-argument function, where kind selects the
 * branch. Network branches build requests against the session and enqueue them. Kinds 6 and 7 are
 * passed as the older-messages request's first two callbacks, and they set and clear the
 * loading-more flag. Other branches read the thread, title, members or message rows from the
 * session's cached threads, users and messages, and they return null or an empty list when data is
 * missing.
 */
package app.inbox

import ai.zalvilix.wire.models.Message
import ai.zalvilix.wire.models.Thread
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.threads.ThreadFragment
import app.callbacks3.createNavigator
import app.helpers.newRequest
import app.helpers.userDisplayName
import app.network.HttpMethod
import app.remote.requireUserSession
import app.reading.ui.ArticleComposablesKt
import app.threads.ThreadMutations
import app.threads.ThreadRequests
import unnamed.SortComparator

class ThreadActionLambda(
    private val fragment: ThreadFragment,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Load older messages once at least a full page is shown.
                if (!fragment.isLoadingMore.value && fragment.getMessageRows().size >= 10) {
                    val threadId = fragment.getThreadId()
                    if (threadId != null) {
                        // The last row's message is the anchor, and the size check above ensures
                        // last() has a row to return.
                        val request = ThreadRequests.loadMessagesBefore(
                            requireUserSession(fragment),
                            threadId,
                            fragment.getMessageRows().last().message
                        )
                        request.setCallbacks(
                            ThreadActionLambda(fragment, 6),
                            ThreadActionLambda(fragment, 7),
                            onSuccess = ThreadFilterLambda.ignoreMessagesResponse
                        )
                        request.enqueue(null)
                    }
                }
                return Unit
            }
            1 -> {
                val threadId = fragment.getThreadId()
                if (threadId != null) {
                    val session = requireUserSession(fragment)
                    val request = ThreadRequests.threadRequest(session, threadId)
                    request.enqueue(null)
                }
                return Unit
            }
            2 -> {
                val threadId = fragment.getThreadId()
                if (threadId != null) {
                    val session = requireUserSession(fragment)
                    // Local thread change tied to the accept request.
                    val update = session.holder.getThreads()
                        .update(threadId, ThreadMutations.markAccepted, ThreadMutations.unmarkAccepted)
                    // The thread id was checked for null first, so the POST path always contains a
                    // real id.
                    val builder = newRequest(session)
                    builder.path("/threads/accept/$threadId")
                    builder.method = HttpMethod.POST
                    val request = builder.build()
                    ArticleComposablesKt.attachUpdate(request, update)
                    request.enqueue(null)
                }
                return Unit
            }
            3 -> {
                return fragment.getThread()
            }
            4 -> {
                createNavigator(fragment).popBackStack(0, null)
                return Unit
            }
            5 -> {
                // Title lookup prefers the thread's display name, then the display name of the
                // cached user for fragment.userId, and returns null when neither exists.
                val thread = fragment.getThread()
                if (thread != null) {
                    val name = thread.displayName
                    if (name != null) {
                        return name
                    }
                }
                val session = requireUserSession(fragment)
                val cache2 = session.holder.getUsers()
                // The cast allows null, so a user that is not cached falls through to the null
                // result.
                val user = cache2.stateStorage.get(fragment.userId) as User?
                if (user != null) {
                    return userDisplayName(user)
                }
                return null
            }
            6 -> {
                fragment.isLoadingMore.value = true
                return Unit
            }
            7 -> {
                fragment.isLoadingMore.value = false
                return Unit
            }
            8 -> {
                val el = fragment.getThread()
                if (el != null) {
                    val members = el.otherMembers
                    if (members != null) {
                        return members
                    }
                }
                // A missing thread and a null member list both give an empty list, so this kind
                // never returns null.
                return emptyList<User>()
            }
            9 -> {
                val messages = ArrayList<Message>()
                // Collects every cached message whose threadId equals the fragment's id; if that
                // id is null, only messages with a null threadId match.
                for (message in requireUserSession(fragment).holder.getMessages().values) {
                    if (message.threadId == fragment.getThreadId()) {
                        messages.add(message)
                    }
                }
                val sorted = messages.sortedWith(SortComparator(13))
                val rows = ArrayList<MessageRowModel>()
                // Only the first unread message gets flagged.
                var unreadMarked = false
                for ((index, message) in sorted.withIndex()) {
                    val isFirstUnread = !unreadMarked && message.isUnread
                    // In a group thread, a message from someone else shows its sender's name only
                    // when the next message has a different sender or there is no next message.
                    // For example, with senders A, A, B, only the second A and the B get names.
                    val nextSender = sorted.getOrNull(index + 1)?.sender
                    var senderName: String? = null
                    val thread = fragment.getThread()
                    if (thread != null && thread.isGroup && message.sender != nextSender && !message.isMine) {
                        senderName = userDisplayName(message.sender)
                    }
                    val currentThread = fragment.getThread()
                    rows.add(
                        MessageRowModel(message, isFirstUnread, senderName, currentThread != null && currentThread.isGroup)
                    )
                    // Once a row is flagged, unreadMarked stays true, so later unread messages get
                    // false even if read ones come between them.
                    unreadMarked = unreadMarked || isFirstUnread
                }
                return rows.toList()
            }
            10 -> {
                // Kinds 10 and 12 both show the dialog, and kinds 11 and 13 both hide it.
                fragment.isDialogVisible.value = true
                return Unit
            }
            11 -> {
                fragment.isDialogVisible.value = false
                return Unit
            }
            12 -> {
                fragment.isDialogVisible.value = true
                return Unit
            }
            13 -> {
                fragment.isDialogVisible.value = false
                return Unit
            }
            else -> {
                val session = requireUserSession(fragment)
                val vm = session.holder
                val cache = vm.getThreads()
                // Any kind outside 0 to 13 returns the cached thread for the fragment's id, or
                // null when that thread is not cached.
                return cache.stateStorage.get(fragment.getThreadId()) as Thread?
            }
        }
    }
}
