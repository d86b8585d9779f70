package app.feed.subscription

import app.session2.UserSession

/** Per-session holder of the user's publisher subscriptions, made lazily by the session. */
class SubscriptionStore(val session: UserSession)
