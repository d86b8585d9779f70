package app.threads.avatar

import ai.zalvilix.wire.models.Thread
import ai.zalvilix.wire.models.responses.GroupRenameRequest
import ai.zalvilix.wire.threads.groups.ThreadManagerFragment
import android.os.Bundle
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import app.executor.ApiClient
import app.network.HttpMethod
import app.reading.ui.applyCommitUpdate
import session.userSession as requireUserSession
import app.threadupdates.ThreadNameUpdate

/**
 * Dispose actions. [mode] 0 commits a group rename when the edited name differs from
 * `thread.displayName`: the name is updated locally (the stored one kept for rollback) and
 * POSTed to `/threads/group/rename`. Modes 1 and 2 unregister entries; else runs [target]
 * and restores the saved state before dispatching the two lifecycle events.
 */
internal class DeferredGroupAction(
  private val target: Any?,
  private val owner: Any?,
  private val state: Any?,
  private val mode: Int
) : DisposableEffectResult {

  override fun dispose() {
    when (mode) {
      0 -> {
        val nameState = state as MutableState<String>
        val thread = target as Thread
        // When the name is unchanged, no update or request is made.
        if (nameState.value != thread.displayName) {
          val fragment = owner as ThreadManagerFragment
          val groupName = nameState.value
          val session = fragment.requireUserSession()
          // The id comes from the fragment's arguments, not from thread.id.
          val threadId = fragment.argsLazy.value.threadId
          val request = GroupRenameRequest(threadId, groupName)
          // This throws a NullPointerException if the holder has no entry for the thread.
          val stored = session.holder.threads[threadId]!!
          val rollback = session.holder.threads.optimisticUpdate(threadId, ThreadNameUpdate(groupName, 0), ThreadNameUpdate(stored.displayName, 1))
          val apiRequest = ApiClient.newRequest(session).apply {
            method = HttpMethod.POST
            setPath("/threads/group/rename")
            setBody(request)
          }.build()
          // The rollback is attached before the request is enqueued.
          apiRequest.applyCommitUpdate(rollback)
          apiRequest.enqueue(null)
        }
      }
    }
  }
}
