package app.threads.avatar

import ai.zalvilix.wire.R
import ai.zalvilix.wire.threads.groups.ThreadManagerFragment
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.callbacks3.FragmentNavigator
import app.network.ApiError
import app.ui3.CommentComposables
import java.io.File
import kotlin.Pair

/**
 * Result callback shared by the avatar and leave-thread paths. [mode] 0/2 upload the picked
 * file; mode 1 shows the library-failure toast; mode 3 shows an error snackbar; mode 4 posts
 * the "left_thread" result and pops the back stack; else shows the upload-failure toast.
 */
internal class AvatarUploadCallback(
  private val mode: Int,
  private val fragment: ThreadManagerFragment
) : (Any?) -> Any {

  override fun invoke(arg1: Any?): Any {
    when (mode) {
      // For modes 0 and 2, arg1 must be a File. Any other type throws a ClassCastException.
      0, 2 -> ThreadManagerFragment.uploadAvatar(fragment, arg1 as File)
      1 -> Toast.makeText(fragment.requireContext(), R.string.group_settings_change_avatar_choose_photo_failed, Toast.LENGTH_SHORT).show()
      3 -> CommentComposables.showFragmentSnackbar(fragment, null, 3)
      4 -> {
        val threadId = fragment.argsLazy.value.threadId
        // The listener reads the departed thread's id from the "left_thread_id" key.
        fragment.setFragmentResult("left_thread", bundleOf(Pair("left_thread_id", threadId)))
        FragmentNavigator.createNavigator(fragment).popBackStack(0, null)
      }
      else -> handleUploadResult(arg1 as ApiError)
    }
    // The (Any?) -> Any type requires a value, so Unit is returned.
    return Unit
  }

  /**
   * This is reached for modes outside 0–4, where arg1 must be an ApiError.
   */
  private fun handleUploadResult(error: ApiError) {
    when (mode) {
      3 -> CommentComposables.showFragmentSnackbar(fragment, null, 3)
      else -> Toast.makeText(fragment.requireContext(), R.string.group_settings_change_avatar_upload_photo_failed, Toast.LENGTH_SHORT).show()
    }
  }
}
