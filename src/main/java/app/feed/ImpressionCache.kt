/*
 * Holds impressions in memory, keyed by subject ID, until they are drained into upload payloads.
 * addPayload merges impressions in, impressionPayload drains all of them, articleImpressionPayload
 * drains only the article ones, and refresh sends a full drain when anything is queued. Both
 * drains record the time in the session preferences if the map was not empty. ImpressionFlushTask
 * uses cacheDir, moshi and session to store payloads on disk and puts payloads back through
 * addPayload.
 */
package app.feed

import ai.zalvilix.wire.models.ArticleImpression
import ai.zalvilix.wire.models.ArticleImpressionPayload
import ai.zalvilix.wire.models.ArticleImpressionPayloadBody
import ai.zalvilix.wire.models.Impression
import ai.zalvilix.wire.models.ImpressionList
import ai.zalvilix.wire.models.ImpressionPayload
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import app.support.AppGlobals
import app.lambdas2.WireApi
import app.enums.PostKind
import app.session2.UserSession
import java.io.File
import java.util.UUID

/** A cache of queued impressions. */
class ImpressionCache(val session: UserSession) {
    val context: Context = AppGlobals.appContext
    /**
     * Because the key is subjectID, at most one impression per subject is queued, and a later one
     * replaces the earlier one.
     */
    val impressions: MutableMap<String?, Impression> = mutableMapOf()
    val handler = Handler(Looper.getMainLooper())
    /**
     * Only the path is resolved here; ImpressionFlushTask creates the directory before it writes.
     */
    val cacheDir: File by lazy { File("${context.cacheDir}/impressions") }
    val moshi = AppGlobals.moshi

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(ImpressionLifecycleObserver(1, this))
    }

    /** Remove all queued impressions and package them into a payload for uploading to the API. */
    fun impressionPayload(): ImpressionPayload {
        if (impressions.isNotEmpty()) {
            val currentTimeMillis = System.currentTimeMillis()
            // The timestamp goes into the session's preferences.
            session.appPreferences.edit().putLong("app_stats_last_seen_feed_at", currentTimeMillis).apply()
        }
        // The values are copied into a list before also clears the map, so the payload keeps them;
        // an empty map still gives a payload with a fresh ID and an empty list.
        return ImpressionPayload(
            UUID.randomUUID().toString(),
            ImpressionList(impressions.values.toList()),
        ).also { impressions.clear() }
    }

    /** Queue the impressions of [payload]. */
    fun addPayload(payload: ImpressionPayload) {
        // associateBy keeps the last impression for each subjectID, and putAll then overwrites any
        // queued impression with the same key.
        val payloadEntries =
            payload.impressions.impressions
                .associateBy { it.subjectID }
        impressions.putAll(payloadEntries)
    }

    /** Remove all queued impressions that were from articles and package them into a payload
     * for uploading to the API. */
    fun articleImpressionPayload(): ArticleImpressionPayload {
        if (impressions.isNotEmpty()) {
            val currentTimeMillis = System.currentTimeMillis()
            session.appPreferences.edit().putLong("app_stats_last_seen_feed_at", currentTimeMillis).apply()
        }
        val articleImpressions = ArrayList<ArticleImpression>()
        for (impression in impressions.values) {
            val impressionKind = impression.subjectType
            val articleImpression =
                when (impressionKind) {
                    PostKind.ARTICLE ->
                        ArticleImpression(
                            impression.subjectID,
                            impression.dwellTime,
                            impression.sessionTime,
                            impression.createdAt,
                            impression.lastUpdatedAt,
                            impression.source,
                            impression.impressionExtra,
                            impression.sourceExtra,
                        )
                    else -> null
                }
            if (articleImpression != null) {
                articleImpressions.add(articleImpression)
            }
        }
        // Removal happens after the loop so the map is not changed while its values are iterated;
        // each articleID was copied from a subjectID, so it removes that impression's own entry.
        for (articleImpression in articleImpressions) {
            impressions.remove(articleImpression.articleID)
        }
        return ArticleImpressionPayload(
            UUID.randomUUID().toString(),
            ArticleImpressionPayloadBody(articleImpressions),
        )
    }

    /** Sends the queued impressions to the server now (the feeds call it when they become visible). */
    fun refresh(context: Context) {
        if (impressions.isNotEmpty()) {
            // The impressions leave the map when the payload is built, before the request has run.
            WireApi.sendImpressions(session, impressionPayload()).enqueue(null)
        }
    }

    companion object {
        /** The impression cache of [session]. */
        @JvmStatic
        fun forSession(session: UserSession): ImpressionCache = session.requestCache
    }
}
