package app.threads.avatar

import ai.zalvilix.wire.R
import ai.zalvilix.wire.models.Thread
import ai.zalvilix.wire.threads.groups.ThreadManagerFragment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import images.PhotoLauncher as PhotoPicker
import composekit.ComposeKit as ComposeUtils

/**
 * Thread-avatar dropdown items: emoji picker, camera and library pickers, and, when the
 * thread has an avatar emoji or all three photo URL sizes, a red "remove avatar" item.
 */
@Composable
internal fun AvatarMenuContent(
  fragment: ThreadManagerFragment,
  thread: Thread,
  visibleState: MutableState<Boolean>,
  cameraLauncher: PhotoPicker,
  libraryLauncher: PhotoPicker
) {
  // Mode 0 of AvatarActionHandler opens the emoji picker. The remove item below uses mode 1, which
  // clears the avatar.
  ComposeUtils.menuItem(
    R.drawable.smile,
    R.string.group_settings_change_avatar_select_emoji,
    0, 0, false, AvatarActionHandler(fragment, thread, visibleState, 0),
  )
  // The camera picker passes mode 0 and the library picker passes mode 1 to PhotoPickAction.
  ComposeUtils.menuItem(R.drawable.camera, R.string.take_a_photo, 0, 0, false, PhotoPickAction(cameraLauncher, visibleState, 0))
  ComposeUtils.menuItem(R.drawable.image, R.string.choose_from_library, 0, 0, false, PhotoPickAction(libraryLauncher, visibleState, 1))
  // The remove item appears if an emoji is set or if all three photo sizes are present. A partial
  // photo set with no emoji hides it.
  if (thread.avatarEmoji != null || (thread.avatarPhotoSmallUrl != null && thread.avatarPhotoMediumUrl != null && thread.avatarPhotoLargeUrl != null)) {
    ComposeUtils.menuItem(
      R.drawable.delete,
      R.string.group_settings_change_avatar_remove_avatar,
      R.color.wire_red,
      R.color.wire_red,
      false, AvatarActionHandler(fragment, thread, visibleState, 1),
    )
  }
}
