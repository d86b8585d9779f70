/*
 * Dispatches deferred work by an integer kind: a caller packs a receiver (payload) and an argument
 * into one Runnable, and run() casts both for that kind before acting. Kinds 2 to 4 change the
 * session model reached through SessionEventHandler.session.models: they prepend activity feed
 * items, merge threads, articles and messages, count unseen messages per thread and replace the
 * current profile. Kind 5 holds a Runnable until a lifecycle owner reaches STARTED. The other
 * kinds hand a value to a callback, focus an EditText, start an activity or store emoji sections.
 */
package app.lambdas2

import ai.zalvilix.wire.api.NewMessagePayload
import ai.zalvilix.wire.models.ActivityFeedEntry
import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.SelfProfileUpdated
import ai.zalvilix.wire.models.responses.ArticleResponse
import ai.zalvilix.wire.models.responses.RequestCrawlResponse
import ai.zalvilix.wire.social.EmojiPickerFragment
import ai.zalvilix.wire.emoji.EmojiDefinition
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import app.network.MainThreadExecutor
import app.factory.toActivityFeedItem
import app.activityfeed.ActivityFeedItem
import app.session2.UserSessionLookup
import app.network.RunOnStartObserver
import app.enums.Section as FeedTab
import kotlin.Unit
import kotlin.jvm.functions.Function1
import java.io.File
import java.io.IOException

/**
 * Runs one deferred action chosen by kind. payload and arg are cast inside each branch, so pairing
 * a kind with the wrong types fails with ClassCastException only when run() executes. Kinds without
 * a branch throw.
 */
class DispatchRunnable(val payload: Any?, val kind: Int, val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // Kinds 0 and 1 take the article out of two different response types; the !! throws
            // NullPointerException before the callback runs if the response has no article.
            0 -> {
                (payload as Function1<Article, Unit>).invoke(
                    (arg as RequestCrawlResponse).article!!,
                )
            }
            1 -> {
                (payload as Function1<Article, Unit>).invoke(
                    (arg as ArticleResponse).article!!,
                )
            }
            2 -> {
                val handler = payload as SessionEventHandler
                val entry = arg as ActivityFeedEntry
                val activityTab = FeedTab.ACTIVITY
                val existing = handler.session.models.activityFeedEntriesByTab[activityTab] ?: emptyList()
                // Entries are matched by id, so an entry already in the ACTIVITY tab is ignored
                // and a repeated event adds it once; every element in the tab is cast to
                // ActivityFeedItem.
                if (existing.find { (it as ActivityFeedItem).id == entry.id } == null) {
                    val model = handler.session
                    val feedByTab = model.models.activityFeedEntriesByTab
                    // The new item goes first, so the tab stays newest-first: existing [B, A] plus
                    // entry C becomes [C, B, A]; a new list is assigned in place of the old one.
                    feedByTab[activityTab] = buildList {
                        add(toActivityFeedItem(entry, false))
                        addAll(existing)
                    }
                }
            }
            3 -> {
                val handler = payload as SessionEventHandler
                val msg = arg as NewMessagePayload
                handler.session.models.threads.apply(msg.thread)
                val model = handler.session
                msg.thread.lastSentArticle?.let { model.models.articles.apply(it) }
                model.models.messages.applyAll(msg.messages)
                val unseen = model.models.unseenThreadCountGroups
                // A thread with no count starts at zero, so it becomes 1, and a count of 3 becomes
                // 4; each payload adds one however many messages it carries.
                unseen[msg.thread.id] = (unseen[msg.thread.id] ?: 0L) + 1
            }
            4 -> {
                val handler = payload as SessionEventHandler
                val update = arg as SelfProfileUpdated
                handler.session.models.currentUser = update.selfProfile
                handler.session.models.selfProfileCompletion = update.profileCompletion
            }
            5 -> {
                val runner = payload as MainThreadExecutor
                val runnable = arg as Runnable?
                val owner = runner.lifecycleOwner
                // With no lifecycle owner, or one already at least STARTED, the runnable runs at
                // once and a null runnable does nothing; otherwise the observer receives it for
                // later.
                if (owner != null && !owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    owner.lifecycle.addObserver(RunOnStartObserver(runnable))
                } else {
                    runnable?.run()
                }
            }
            6 -> {
                (payload as Function1<File, Unit>).invoke(arg as File)
            }
            7 -> {
                (payload as Function1<IOException, Unit>).invoke(arg as IOException)
            }
            8 -> {
                val view: View = payload as EditText
                val context = arg as Context
                // The EditText is focused first so the soft keyboard is requested for that view.
                view.requestFocus()
                (context.getSystemService("input_method") as InputMethodManager).showSoftInput(view, 1)
            }
            9 -> {
                (payload as Activity).startActivity(arg as Intent)
            }
            10 -> {
                val fragment = payload as EmojiPickerFragment
                val map = arg as Map<String, List<EmojiDefinition>>
                // Replaces the whole emoji map in the session found for this fragment.
                UserSessionLookup.of(fragment).models.emojisBySection = map
            }
            // Kinds 11 and up were inlined library tasks (fragment transitions and strict mode,
            // media playback, fonts and similar); the app creates only kinds 0 to 10.
            else -> throw IllegalArgumentException("Unknown DispatchRunnable kind " + kind)
        }
    }
}
