/*
 * Renders the session store's activityFeedEntries as a lazy list and appends further pages to that
 * same list. The content reads the list for its rows, while the handler records the next cursor on
 * the fragment and adds only entries whose ids are not already stored.
 */
package ai.zalvilix.wire.activity

import ai.zalvilix.wire.models.responses.ActivityFeedResponse
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.factory.toActivityFeedItem
import app.session2.UserSession

/** The activity list: one row per stored entry, its message text. */
class ActivityFeedContent(val fragment: ActivityFragment) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The session is looked up from the fragment on each invocation rather than kept in a
        // field.
        val entries = sessions.FragmentSessions.sessionFor(fragment).store.activityFeedEntries
        // Rows are keyed by entry id, so ids in the list must be distinct; the handler's id filter
        // stops an appended page from repeating an id that is already stored.
        scope.items(entries, key = { it.id }) { item ->
            Text(item.message, Modifier.fillMaxWidth().padding(16.dp))
        }
    }
}

/** Appends a further activity page and moves the cursor on. */
class LoadMoreSuccessHandler(val fragment: ActivityFragment, val session: UserSession) : (ActivityFeedResponse) -> Unit {
    override fun invoke(response: ActivityFeedResponse) {
        // The cursor moves on before the merge, even when every entry of the page is already
        // stored.
        fragment.nextCursor = response.cursor
        // These are the ids stored before this page is merged. For example, with stored ids {a, b}
        // and a page holding b and c, only c is converted and added.
        val known = session.store.activityFeedEntries.map { it.id }.toSet()
        session.store.activityFeedEntries.addAll(
            response.entries.filter { it.id !in known }.map { toActivityFeedItem(it, false) }
        )
    }
}
