package app.feed.subscription

import app.session2.UserSession

/** Per-session holder of the user's publisher subscriptions, made lazily by the session. */
class SubscriptionStore(val session: UserSession) {
    /** Ids of the cached publishers the user subscribes to. */
    val subscribedIds: List<String>
        get() = session.holder.publishers.values.filter { it.userHasSubscription == true }.map { it.id }
}
