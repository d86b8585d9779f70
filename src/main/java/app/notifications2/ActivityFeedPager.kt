package app.notifications2

import ai.zalvilix.wire.models.responses.ActivityFeedResponse
import androidx.compose.runtime.mutableStateOf
import app.activityfeed.ActivityFeedItem
import app.enums.Section
import app.executor.ApiClient
import app.main.SwitchLambda
import app.network.Success
import app.session2.UserSession
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset

/**
 * The notification centre's list of one [type] tab: /activity/feed for that section, kept in
 * [session]'s activityFeedEntriesByTab (a fresh page replaces it, a further one adds the new entries in front).
 */
class ActivityFeedPager(val type: Section, val session: UserSession) {
    /** True while a page is being fetched. */
    val loading = mutableStateOf(false)

    /** The next page's cursor; null before the first page and after the last. */
    var cursor: String? = null

    /** When the list was last refreshed (the epoch at first). */
    var refreshTimestamp: Clock = Clock.fixed(Instant.EPOCH, ZoneOffset.UTC)

    /** The loaded rows, newest first. */
    @Suppress("UNCHECKED_CAST")
    val items: List<ActivityFeedItem>
        get() = session.models.activityFeedEntriesByTab[type] as List<ActivityFeedItem>? ?: emptyList()

    /** Fetches the first page again. */
    suspend fun refresh() {
        refreshTimestamp = Clock.fixed(Instant.now(), ZoneOffset.UTC)
        loading.value = true
        val request = ApiClient.newRequest(session).path("/activity/feed")
            .addParam("section", type.value)
            .responseClass(ActivityFeedResponse::class.java)
            .build()
        request.addCallbacks(onSuccess = SwitchLambda(session, null, type, 1))
        val result = request.awaitResult()
        if (result is Success) cursor = (result.value as ActivityFeedResponse).cursor
        loading.value = false
    }
}
