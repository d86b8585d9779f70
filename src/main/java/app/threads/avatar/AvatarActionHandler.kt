/*
 * Runs one thread-avatar menu action as a no-argument callback chosen by mode. The emoji path only
 * navigates to a bottom-sheet picker. The clear path reads the stored thread from the session,
 * changes the avatar locally through optimisticUpdate, and builds a POST. The value
 * optimisticUpdate returned is attached to that POST before it is enqueued. Either path ends by
 * hiding the menu.
 */
package app.threads.avatar

import ai.zalvilix.wire.common.api.EmptyResponse
import ai.zalvilix.wire.models.Thread
import ai.zalvilix.wire.social.EmojiPickerFragment
import ai.zalvilix.wire.threads.groups.ThreadManagerFragment
import android.os.Bundle
import androidx.compose.runtime.MutableState
import app.executor.ApiClient
import app.callbacks3.BottomSheetArgs
import app.callbacks3.FragmentNavigator
import app.network.HttpMethod
import app.reading.ui.applyCommitUpdate
import session.requireSession as requireUserSession
import app.lambdas2.ModelFlagMapper
import app.lambdas2.ThreadUpdateLambda

/**
 * Avatar menu action. [mode] 0 opens the emoji picker for the thread; any other mode clears
 * the avatar locally (keeping the old emoji and photo URLs for rollback) and POSTs
 * `/threads/{threadId}/clear_avatar`. Both then reset [visibleState].
 */
internal class AvatarActionHandler(
  private val fragment: ThreadManagerFragment,
  private val thread: Thread,
  private val visibleState: MutableState<Boolean>,
  private val mode: Int
) : () -> Unit {

  /**
   * Delegating here lets an instance be passed directly wherever a click callback is expected.
   */
  override fun invoke() = runAction()

  private fun runAction() {
    when (mode) {
      0 -> {
        val threadId = thread.id
        app.callbacks3.createNavigator(fragment).navigate(
          EmojiPickerFragment().apply {
            arguments = Bundle(1).apply { putString("threadId", threadId) }
          },
          BottomSheetArgs(true),
        )
        visibleState.value = false
      }
      else -> {
        val session = fragment.requireUserSession()
        val threadId = thread.id
        // May be null when the holder lacks this thread; all four previous values are then passed
        // as null.
        val current = session.holder.threads[threadId]
        val rollback = session.holder.threads.optimisticUpdate(
          threadId,
          ModelFlagMapper.THREAD_AVATAR_EMOJI,
          ThreadUpdateLambda(current?.avatarEmoji, current?.avatarPhotoSmallUrl, current?.avatarPhotoMediumUrl, current?.avatarPhotoLargeUrl, 0)::updateThread,
        )
        val request = ApiClient.newRequest(session).apply {
          method = HttpMethod.POST
          setPath("/threads/$threadId/clear_avatar")
          responseClass = EmptyResponse::class.java
        }.build()
        // Attached before enqueue, so it is already on the request when the call starts.
        request.applyCommitUpdate(rollback)
        request.enqueue(null)
        visibleState.value = false
      }
    }
  }
}
