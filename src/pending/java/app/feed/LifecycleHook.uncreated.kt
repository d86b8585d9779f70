// Branches of LifecycleHook that no code creates yet; they wait here until their classes exist
// (no code creates LifecycleHook kind 1, 3 or 4; FactManager, FeedEventTracker, SubscriptionChecker,
// FlushAndUploadLogsCoroutine and EvalRequest exist nowhere yet).
package app.feed

import androidx.lifecycle.LifecycleOwner
import app.events.FeedEventTracker
import analytics.FlushAndUploadLogsCoroutine
import app.subscriptions.SubscriptionChecker
import app.tasks.EvalRequest

// From LifecycleHook.onStop, `when (kind)`:

            1 -> {
                val factManager = target as FactManager
                // Evaluation is deferred by one second on the fact manager's handler instead of
                // running inside onStop.
                factManager.handler.postDelayed(EvalRequest(2, factManager), 1000L)
            }

            3 -> {
                val eventTracker = target as FeedEventTracker
                // The flush coroutine is started in the tracker's own scope rather than the
                // lifecycle owner's.
                pd.c_2.f2(eventTracker.scope, null, 0, FlushAndUploadLogsCoroutine(eventTracker, null), 3)
            }

            4 -> {
                (target as SubscriptionChecker).trackers.clear()
            }

