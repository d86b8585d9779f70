/*
 * Packs several inbox fragment actions into one zero-argument function, where the constructor's
 * kind chooses the branch each invoke runs. Some branches change fragment state or preferences and
 * return Unit. Others compute values from the fragment's pending requests or the session cache: a
 * count, a Boolean, a filtered list or a sorted thread list. Callers must cast the Any result to
 * the type their kind returns.
 */
package app.inbox

import ai.zalvilix.wire.threads.InboxFragment
import ai.zalvilix.wire.threads.PendingThreadsFragment
import android.os.Build
import app.callbacks3.createNavigator
import app.conversions.toInboxThread
import app.remote.requireUserSession
import unnamed.SortComparator

class InboxActionLambda(
    private val fragment: InboxFragment,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                fragment.loadThreads(true)
                return Unit
            }
            1 -> {
                // The notification permission is requested only on API 33 and above; on older
                // versions this branch does nothing.
                if (Build.VERSION.SDK_INT >= 33) {
                    fragment.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                }
                return Unit
            }
            2 -> {
                // Hides the prompt on screen and also writes false under the prompt key, with
                // apply() saving the preference asynchronously.
                fragment.canShowPush.value = false
                val session = requireUserSession(fragment)
                val prefs = session.getAppPreferences()
                val editor = prefs.edit()
                editor.putBoolean("okay_to_show_push_prompt_in_inbox", false)
                    .apply()
                return Unit
            }
            3 -> {
                createNavigator(fragment).navigate(PendingThreadsFragment())
                return Unit
            }
            4 -> {
                val items = fragment.pendingRequests
                // Counts visible pending requests that have unread content, and an empty list
                // gives 0. The negative check throws if the Int count wraps past its maximum.
                var count = 0
                val iterator = items.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item.thread.isPending && item.hasUnread() && !item.thread.isHidden) {
                        count++
                        if (count < 0) {
                            throw ArithmeticException("Count overflow has happened.")
                        }
                    }
                }
                return count
            }
            5 -> {
                val items = fragment.pendingRequests
                return items.any { it.thread.isPending && !it.thread.isHidden }
            }
            6 -> {
                val items = fragment.pendingRequests
                // Unlike kinds 4 and 5, this keeps only requests that are not pending, and it
                // still drops hidden ones.
                return items.filter { !it.thread.isHidden && !it.thread.isPending }
            }
            7 -> {
                val session = requireUserSession(fragment)
                val user = session.holder.getCurrentUser()
                val isEnabled = user.miniSocialProfile
                // Returns true unless the flag is exactly true, so a null flag also gives true.
                return isEnabled != true
            }
            8 -> {
                val session = requireUserSession(fragment)
                val cache = session.holder.getThreads()
                val es = cache.entries
                // Builds one inbox row per cached thread and looks up its unseen count by thread
                // id, defaulting to 0 when the id has no entry; the session is fetched again for
                // each lookup.
                val list = ArrayList<InboxThread>(es.size)
                for (threadEntry in es) {
                    val threadId = threadEntry.key
                    val thread = threadEntry.value
                    val session3 = requireUserSession(fragment)
                    val groups = session3.holder.getUnseenThreadCountGroups()
                    val total = groups.get(threadId)
                    val count = if (total != null) total else 0L
                    val session4 = requireUserSession(fragment)
                    val inbox = toInboxThread(thread, session4, count)
                    list.add(inbox)
                }
                val sortedList = list.toMutableList()
                // A list of zero or one entry is returned unsorted.
                if (sortedList.size > 1) {
                    val comparator = SortComparator(11)
                    sortedList.sortWith(comparator)
                }
                return sortedList
            }
            9 -> {
                fragment.isDialogShown.value = true
                return Unit
            }
            else -> {
                // Any kind other than 0 to 9 hides the dialog, the reverse of kind 9.
                fragment.isDialogShown.value = false
                return Unit
            }
        }
    }
}
