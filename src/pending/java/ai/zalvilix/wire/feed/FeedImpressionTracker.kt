/*
 * Measures how long each article stays visible in a feed list and adds those times to the shared
 * FeedImpressionStore. updateArticles opens or pauses one ImpressionTrack per article id.
 * flushImpressions closes the open intervals, adds each track's time to the stored impression, and
 * then resets the tracks. A process lifecycle observer restarts the session clock when the app
 * comes to the foreground and flushes when it goes to the background; that observer is removed
 * after a final flush when the fragment is destroyed.
 */
package ai.zalvilix.wire.feed

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Impression
import ai.zalvilix.wire.models.SourceMapping
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import tracking.ImpressionTrack

class FeedImpressionTracker(
  fragment: Fragment,
  val mapping:
    SourceMapping?,
  val store:
    FeedImpressionStore
) {
  var sessionStart = System.currentTimeMillis()
  val tracks = HashMap<String, ImpressionTrack>()
  var hasScrolled = false

  val appStateObserver =
    object : DefaultLifecycleObserver {
      override fun onStart(owner: LifecycleOwner) {
        // Moving the interval start of visible tracks to now keeps time spent in the background
        // out of their totals.
        val now = System.currentTimeMillis()
        sessionStart = now

        hasScrolled = false
        tracks.forEach {
          if (it.value.visible) {
            it.value.lastTimestamp =
              now
          }
        }
      }

      override fun onStop(owner: LifecycleOwner) {
        flushImpressions(true)
      }
    }

  inner class ScrollListener :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(
      recyclerView: RecyclerView,
      dx: Int,
      dy: Int
    ) {
      // Once any vertical movement is seen, this stays true until the next foreground start.
      hasScrolled =
        hasScrolled || (dy != 0)
    }
  }

  val scrollListener =
    ScrollListener()

  init {
    fragment.lifecycle.addObserver(
      object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
          flushImpressions(true)
          ProcessLifecycleOwner.get()
            .lifecycle.removeObserver(
              appStateObserver
            )
        }
      }
    )
    ProcessLifecycleOwner.get()
      .lifecycle.addObserver(appStateObserver)
  }

  fun updateArticles(
    visible: List<Article>,
    gone: List<Article>,
    mapping:
      SourceMapping?
  ) {
    val now = System.currentTimeMillis()

    visible.forEach {
      val current = tracks[it.id]
      if (current != null) {
        current.visible = true
        current.lastTimestamp = now
      } else {
        // A new track uses this call's mapping and falls back to the one given at construction.
        val track =
          ImpressionTrack(
            it,
            now,
            mapping
              ?: this.mapping
          )
        tracks[it.id] = track
      }
    }

    gone.forEach {
      val current = tracks[it.id]
      // Gone articles that have no track, or that are already hidden, are ignored.
      if (current != null &&
        current.visible
      ) {
        current.visible = false
        // Closes the visible interval: for example, shown at 1000 ms and gone at 4000 ms adds 3000
        // ms.
        current.accumulated +=
          (now - current.lastTimestamp)
      }
    }
  }

  fun flushImpressions(force: Boolean) {
    val now = System.currentTimeMillis()
    val sessionDuration = (now - sessionStart)

    tracks.forEach {
      if (it.value.visible) {
        it.value.accumulated += (now - it.value.lastTimestamp)
        it.value.lastTimestamp = now
      }
    }

    // a forced flush skips short sessions without any scrolling
    if (force && !hasScrolled &&
      sessionDuration < 8000L
    ) {
      // For example, a 5000 ms session with no scrolling returns here; accumulated time is not
      // reset, so it carries over to the next flush.
      return
    }

    val eligible =
      tracks.values.filter {
        // Tracks with 50 ms or less are skipped, but the reset below still clears them, so their
        // time is dropped.
        it.accumulated > 50
      }
    val timestamp = System.currentTimeMillis()

    eligible.forEach {
      val existingImpression =
        store.impressions[it.articleId]

      // Adds to any impression already buffered: 2000 ms stored plus 1500 ms accumulated gives
      // 3500 ms. sessionTime adds the whole session duration for each eligible article.
      val visibleTime =
        (existingImpression?.visibleTime
          ?: 0L) + it.accumulated
      val sessionTime =
        (existingImpression?.sessionTime
          ?: 0L) + sessionDuration
      // firstSeen keeps the value from the earlier impression; lastSeen always moves to this
      // flush.
      val firstSeen =
        if (existingImpression == null) timestamp
        else existingImpression.firstSeen

      store.impressions[it.articleId] =
        Impression(
          articleId = it.articleId,
          visibleTime = visibleTime,
          sessionTime = sessionTime,
          firstSeen = firstSeen,
          lastSeen = timestamp,
          source = it.source,
          trackingKey = it.trackingKey,
          reason = null
        )
    }

    // Resetting every track keeps the same time from being added twice.
    tracks.values.forEach {
      it.accumulated = 0
    }
  }
}
