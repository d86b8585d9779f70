/*
 * Lifecycle observer that chooses its reaction to each lifecycle event by the integer kind and
 * casts target to the type that kind expects, so a mismatched target throws ClassCastException
 * when the event arrives. Kind 0 removes a visibility tracker's pre-draw listener on destroy. Kind
 * 2 schedules a game card's redraw frame callback while resumed and removes it on pause or
 * destroy. Kind 5 records when an article becomes visible and adds up the visible time across
 * start and stop. Any kind without a branch in onStart resumes a waiting coroutine on start, and
 * every remaining case calls the empty default handler.
 */
package app.feed

import ai.zalvilix.wire.game.card.GameCardView
import android.view.ViewTreeObserver
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.article.ArticleReadTracker
import app.viewtracking.ViewabilityTracker
import app.feed.ArticleFeedAdapter as ImpressionRecorder

/**
 * Lifecycle observer whose reactions are selected by [kind] and applied to [target].
 */
class LifecycleHook(
    val kind: Int,
    val target: Any?,
) : DefaultLifecycleObserver {
    /**
     * Every kind only forwards to the default, which does nothing.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                // For kind 0 the target must be an ArticleFeedAdapter, imported here under the
                // alias ImpressionRecorder.
                val tracker: ViewabilityTracker = (target as ImpressionRecorder).visibilityTracker
                val observer: ViewTreeObserver = tracker.viewTreeObserver
                // A ViewTreeObserver that is no longer alive throws IllegalStateException when
                // used, so the listener is removed only from a live observer.
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(tracker.preDrawListener)
                }
            }

            1 -> super.onDestroy(owner)

            2 -> {
                val gameView = target as GameCardView
                // Removing the callback here and in onPause, and posting it in onResume, keeps the
                // redraw callback scheduled only while the owner is resumed.
                gameView.choreographer.removeFrameCallback(gameView.redrawCallback)
            }

            3 -> super.onDestroy(owner)

            4 -> super.onDestroy(owner)

            5 -> super.onDestroy(owner)

            else -> super.onDestroy(owner)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        when (kind) {
            0 -> super.onPause(owner)

            1 -> super.onPause(owner)

            2 -> {
                val gameView = target as GameCardView
                gameView.choreographer.removeFrameCallback(gameView.redrawCallback)
            }

            3 -> super.onPause(owner)

            4 -> super.onPause(owner)

            5 -> super.onPause(owner)

            else -> super.onPause(owner)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        when (kind) {
            0 -> super.onResume(owner)

            1 -> super.onResume(owner)

            2 -> {
                val gameView = target as GameCardView
                gameView.choreographer.postFrameCallback(gameView.redrawCallback)
            }

            3 -> super.onResume(owner)

            4 -> super.onResume(owner)

            5 -> super.onResume(owner)

            else -> super.onResume(owner)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        when (kind) {
            0 -> super.onStart(owner)

            1 -> super.onStart(owner)

            2 -> super.onStart(owner)

            3 -> super.onStart(owner)

            4 -> super.onStart(owner)

            5 -> {
                val readTracker = target as ArticleReadTracker
                // This start time is what onStop subtracts to measure how long the article stayed
                // visible.
                readTracker.resumedAt = System.currentTimeMillis()
            }

            else -> {
                // Resume the coroutine waiting for the start event
                val continuation: kotlin.coroutines.Continuation<Unit> = target as kotlinx.coroutines.CancellableContinuation<Unit>
                continuation.resumeWith(Result.success(Unit))
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        when (kind) {
            0 -> super.onStop(owner)

            // Kinds 1, 3 and 4 and any unlisted kind reach the else branch and do nothing on stop.
            2 -> super.onStop(owner)

            5 -> {
                val readTracker = target as ArticleReadTracker
                val visibleDuration: Long? = readTracker.visibleDuration
                // A tracker with no recorded duration starts from zero.
                val previous = visibleDuration ?: 0L
                // Add the time since the last start to the accumulated duration
                readTracker.visibleDuration = System.currentTimeMillis() + previous - readTracker.resumedAt
            }

            else -> super.onStop(owner)
        }
    }
}
