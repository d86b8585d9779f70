package app.feed.subscription

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.session2.UserSession

/** Per-session holder of the user's publisher subscriptions, made lazily by the session. */
class SubscriptionStore(val session: UserSession) {
    /** Ids of the subscribed publishers, starting from the cached publishers the user subscribes to. */
    val subscribedIds: SnapshotStateList<String> = SnapshotStateList<String>().apply {
        addAll(session.holder.publishers.values.filter { it.userHasSubscription == true }.map { it.id })
    }

    /** Subscribes to [publisherId], or unsubscribes when already subscribed. */
    fun toggle(publisherId: String) {
        if (!subscribedIds.remove(publisherId)) subscribedIds.add(publisherId)
    }
}
