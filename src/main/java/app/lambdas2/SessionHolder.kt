package app.lambdas2

import ai.zalvilix.wire.api.NewMessagePayload
import ai.zalvilix.wire.models.ActivityFeedEntry
import ai.zalvilix.wire.models.SelfProfileUpdated
import app.session2.UserSession
import app.support.AppGlobals
import com.squareup.moshi.JsonAdapter

/**
 * What the realtime messages of a session are applied with: the session, the main-thread handler
 * and, made on first use by [ModelClassProvider], the JSON adapters of the payloads (first activity
 * feed entries, second new messages, third self-profile updates).
 */
@Suppress("UNCHECKED_CAST")
class SessionHolder(@JvmField val session: UserSession) {
    @JvmField
    val handler = AppGlobals.mainHandler

    @JvmField
    val lazyFirst: Lazy<JsonAdapter<ActivityFeedEntry>> = lazy(ModelClassProvider.ACTIVITY_FEED_ENTRY) as Lazy<JsonAdapter<ActivityFeedEntry>>

    @JvmField
    val lazySecond: Lazy<JsonAdapter<NewMessagePayload>> = lazy(ModelClassProvider.NEW_MESSAGE_PAYLOAD) as Lazy<JsonAdapter<NewMessagePayload>>

    @JvmField
    val lazyThird: Lazy<JsonAdapter<SelfProfileUpdated>> = lazy(ModelClassProvider.SELF_PROFILE_UPDATED) as Lazy<JsonAdapter<SelfProfileUpdated>>
}

/** The name DispatchRunnable gives the same holder. */
typealias SessionEventHandler = SessionHolder
