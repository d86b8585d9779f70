package app.threads.avatar

import androidx.compose.runtime.MutableState
import images.PhotoLauncher

/** Avatar menu item that hides the menu ([visibleState]) and opens [launcher]: the camera (mode 0) or the photo library (mode 1). */
internal class PhotoPickAction(
  private val launcher: PhotoLauncher,
  private val visibleState: MutableState<Boolean>,
  private val mode: Int
) : () -> Unit {
  override fun invoke() {
    visibleState.value = false
    launcher.launch()
  }
}
