/*
 * Buffers one impression per article id until the impressions are packaged for sending. When the
 * app goes to the background, an ImpressionFlushTask for this store is posted to the main thread
 * one second later. drainPayload copies the buffer into a payload with a fresh random id, records
 * the last-seen-feed time if anything was buffered, and empties the buffer.
 */
package ai.zalvilix.wire.feed

import ai.zalvilix.wire.models.Impression
import ai.zalvilix.wire.models.ImpressionPayload
import ai.zalvilix.wire.models.ImpressionPayloadBody
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.platform.h0_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import api.ImpressionFlushTask
import core.UserSession
import java.util.UUID

class FeedImpressionStore(
  val userSession: UserSession
) {
  val impressions = HashMap<String, Impression>()
  val handler = Handler(Looper.getMainLooper())

  init {
    ProcessLifecycleOwner.get().lifecycle.addObserver(
      object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
          handler.postDelayed(
            ImpressionFlushTask(this@FeedImpressionStore),
            1000
          )
        }
      }
    )
  }

  fun drainPayload() =
    ImpressionPayload(
      id = UUID.randomUUID().toString(),
      body = ImpressionPayloadBody(
        articles = impressions.values.toList()
      )
    ).apply {
      // The list is copied into the payload before the clear below runs, so clearing does not
      // empty it.
      if (impressions.isNotEmpty()) {
        with(h0_2.E(userSession)) {
          val now = System.currentTimeMillis()
          lastSeenFeedAt.value = now
          session.preferences().edit().putLong("app_stats_last_seen_feed_at", now).apply()
        }
      }
      impressions.clear()
    }

  fun restorePayload(
    payload: ImpressionPayload
  ) {
    payload.body.articles.forEach {
      // A restored entry replaces any buffered entry with the same article id; their times are not
      // added together.
      impressions[it.articleId] = it
    }
  }
}
