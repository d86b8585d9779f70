package app.lambdas2

import ai.zalvilix.wire.api.NewMessagePayload
import ai.zalvilix.wire.models.ActivityFeedEntry
import ai.zalvilix.wire.models.SelfProfileUpdated
import app.session2.UserSession
import app.support.AppGlobals
import com.squareup.moshi.JsonAdapter

/**
 * What the realtime messages of a session are applied with: the session, the main-thread handler
 * and, made on first use, the JSON adapters of the payloads (first activity feed entries, second
 * new messages, third self-profile updates).
 */
class SessionHolder(@JvmField val session: UserSession) {
    @JvmField
    val handler = AppGlobals.mainHandler

    @JvmField
    val lazyFirst: Lazy<JsonAdapter<ActivityFeedEntry>> = lazy { AppGlobals.moshi.adapter(ActivityFeedEntry::class.java) }

    @JvmField
    val lazySecond: Lazy<JsonAdapter<NewMessagePayload>> = lazy { AppGlobals.moshi.adapter(NewMessagePayload::class.java) }

    @JvmField
    val lazyThird: Lazy<JsonAdapter<SelfProfileUpdated>> = lazy { AppGlobals.moshi.adapter(SelfProfileUpdated::class.java) }
}

/** The name DispatchRunnable gives the same holder. */
typealias SessionEventHandler = SessionHolder
