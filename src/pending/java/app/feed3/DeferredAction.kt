/*
 * Implements a Compose disposal callback whose cleanup is picked by an integer kind, with target
 * and argument cast to the objects that kind works on. Depending on kind it reports pending
 * impressions, submits collected votes, or removes an animation, list entry or press from shared
 * state. It can also unregister a callback or observer, or prune stale screen-stack entries.
 */
package app.feed3

import ai.zalvilix.wire.models.HScrollTracking
import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.core2.ComponentCallbacksListener
import app.feed.trackPosts
import app.feed.tracker.SnapshotListHolder
import app.session2.UserSession
import app.feed.view.AnimatedComposeNode
import app.feed.view.AnimatedLongValueView
import app.feed.view.AnimatedNode
import app.feed.view.DeferredAnimationState
import app.feed.view.LoopingAnimation
import app.interaction.InteractionSink
import app.interaction.PressCancel
import app.interaction.PressEvent
import app.screens.ScreenHolder
import app.screens.model.ScreenEntry
import app.screens.state.StackStatus
import app.screens.status.StackStatuses
import velrera.VelreRaState

class DeferredAction(
    private val target: Any?,
    private val kind: Int,
    private val argument: Any?,
) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> {
                // reports the impressions collected so far, then flushes the tracker
                val impressions = target as HScrollImpressions
                // The tracking source comes from the model's content and is attached to every
                // reported post.
                val tracking: HScrollTracking = (argument as HScrollModel).content.tracking
                val cache = impressions.cache
                if (cache.isNotEmpty()) {
                    val posts = cache.values.toList()
                    impressions.impressionTracker.trackPosts(emptyList(), posts, source = tracking.source)
                }
                // The cache is cleared and the tracker flushed even when nothing was reported.
                cache.clear()
                impressions.impressionTracker.flush(false)
            }
            1 -> {
                val training = target as VelreRaState
                val session = argument as UserSession
                // Votes are submitted only when takeVotes returns a batch; null means nothing is
                // sent.
                training.takeVotes()?.let { votes ->
                    training.buildVotesRequest(session, votes).submit(null)
                }
            }
            2 -> {
                val node = target as AnimatedComposeNode
                val animation = argument as LoopingAnimation
                node.registry.remove(animation)
            }
            3 -> {
                val transition = target as AnimatedLongValueView
                transition.transitions.remove(argument as AnimatedLongValueView)
            }
            4 -> {
                val transition = target as AnimatedLongValueView
                val deferred = argument as DeferredAnimationState
                // Nothing is removed while the deferred state or its animation is still null.
                deferred.state.value?.animation?.let { animation ->
                    transition.animations.remove(animation)
                }
            }
            5 -> {
                val transition = target as AnimatedLongValueView
                transition.animations.remove(argument as AnimatedNode)
            }
            6 -> {
                (target as SnapshotListHolder).entries.remove(argument)
            }
            7 -> {
                val state = target as MutableState<PressEvent?>
                // A pending press is cancelled through the sink when one was given, and the state
                // is reset to null even without a sink.
                state.value?.let { press ->
                    val cancel = PressCancel(press)
                    (argument as InteractionSink?)?.emit(cancel)
                    state.value = null
                }
            }
            8 -> {
                (target as Context).applicationContext
                    .unregisterComponentCallbacks(argument as ComponentCallbacksListener)
            }
            9 -> {
                (target as LifecycleOwner).lifecycle
                    .removeObserver(argument as LifecycleObserver)
            }
            else -> {
                val holder = target as ScreenHolder
                // Collects the keys currently on the stack so the given entries can be checked
                // against them.
                val entries = holder.stack.entries.value
                val keys = ArrayList<Any?>(entries.size)
                for (entry in entries) keys.add(entry.key)
                val statuses = StackStatuses.prunable
                val stack = holder.stack
                // removes the given entries whose keys are no longer in the stack, then resets the status
                if (statuses.contains(stack.status.value)) {
                    val given = argument as List<ScreenEntry>
                    // Stale entries are collected before any removal, keeping holder.remove out of
                    // the scan.
                    val stale = ArrayList<ScreenEntry>()
                    for (entry in given) {
                        if (!keys.contains(entry.key)) stale.add(entry)
                    }
                    for (entry in stale) holder.remove(entry)
                    stack.status.value = StackStatus.Idle
                }
            }
        }
    }
}
