/*
 * Sends a mark-as-read report for one article through WireApi, giving the scroll fraction and the
 * elapsed read time. Any chaining data in the response is stored in the session holder under the
 * article id. Timing counts from the moment the tracker is constructed.
 */
package app.article

import ai.zalvilix.wire.models.SourceMapping
import app.lambdas2.WireApi
import app.session2.UserSession
import io.ktor.utils.io.o_2
import kotlin.time.Duration.Companion.seconds
import shared.GlobalRegistry
import tracking.ReadingObserver

class ReadTimeTracker(
    private val userSession: UserSession,
    private val articleId: String,
    private val source: SourceMapping,
) : o_2(), ReadingObserver {
    private var accumulatedMillis = 0L
    private var reported = false
    private var isVisible = false
    private var isReading = false
    private var pausedMillis = -1L
    private var scrollPercent = 0
    private val pendingIds = LinkedHashSet<String>()
    private var startMillis: Long = System.currentTimeMillis()

    companion object {
        private val REPORT_INTERVAL: Long = 5.seconds.inWholeMilliseconds
    }

    fun submitReport() {
        // Divides the percentage by 100, so 45 gives 0.45.
        val scrolled = scrollPercent / 100f

        // Read time is wall-clock time since construction minus accumulatedMillis. For example,
        // starting 30000 ms ago with 5000 ms accumulated gives 25000 ms.
        val totalReadMs = System.currentTimeMillis() - startMillis - accumulatedMillis

        val request = WireApi.markArticleRead(
            userSession, articleId, source,
            scrolled, totalReadMs)
        // On failure only a log line is written, and nothing is retried.
        request.addCallbacks(
            errorCallback = { GlobalRegistry.lock.log("Failed to mark article $articleId as read") },
        ) { response ->
            val incomingChaining = response.chaining
            if (incomingChaining != null) {
                val chainingUnits = userSession.holder.chainingUnits
                // Only the first chaining received for an article is kept, and later responses
                // never overwrite it. A response without chaining changes nothing.
                if (!chainingUnits.containsKey(articleId)) {
                    userSession.holder.chainingUnits.put(articleId, incomingChaining)
                }
            }
        }
        request.enqueue(null)
    }
}
