/*
 * Keeps the state of the negative-publisher screen: a loader for the selected ids, a search field,
 * and a chain of derived lists. Loaded ids resolve to publishers, are sorted by title, then
 * filtered by the trimmed lowercase query. Errors go out through the channel, and disposal cancels
 * the scope.
 */
package app.blocking

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.text.input.TextFieldValue
import app.lifecycle.Disposable
import app.session2.UserSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel

class PublisherStore(
  val session: UserSession,
) : Disposable {
  val loader: NegativePublisherLoader = NegativePublisherLoader(session)
  val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
  /**
   * Unlimited capacity lets pendingKeyToggle send an error without suspending while no collector
   * runs.
   */
  val channel = Channel<BlockingEvent>(Channel.UNLIMITED)
  val queryState = mutableStateOf(TextFieldValue())
  /**
   * Structural equality stops dependent states recomputing when a new list has equal contents.
   */
  val selectedPublishers: State<Any?> =
    derivedStateOf(structuralEqualityPolicy(), PublisherListSource(this, 0))
  val sortedPublishers: State<Any?> =
    derivedStateOf(structuralEqualityPolicy(), PublisherListSource(this, 3))
  val normalizedQuery: State<Any?> =
    derivedStateOf(structuralEqualityPolicy(), PublisherListSource(this, 1))
  val filteredPublishers: State<Any?> = derivedStateOf(PublisherListSource(this, 2))

  /** Keys whose preference request is in flight. */
  val pendingKeys = SnapshotStateMap<String, Boolean>()

  override fun dispose() = scope.cancel()
}
