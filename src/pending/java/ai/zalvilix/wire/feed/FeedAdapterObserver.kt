/*
 * Removes the adapter helper's pre-draw listener on destroy, checking isAlive first because a dead
 * ViewTreeObserver throws on removal.
 */
package ai.zalvilix.wire.feed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class FeedAdapterObserver(
  val adapter: FeedAdapter
) : DefaultLifecycleObserver {
  override fun onDestroy(owner: LifecycleOwner) {
    adapter.run {
      helper.viewTreeObserver.also { observer ->
        if (observer.isAlive) {
          observer.removeOnPreDrawListener(helper.preDrawListener)
        }
      }
    }
  }
}
