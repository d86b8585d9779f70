package app.launchers

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import app.files.FileTarget

/** Starts the save launcher with the target's file name. */
class LauncherAction(
    val launcher: ActivityResultLauncher<String>,
    val kind: Int,
    val fileTarget: FileTarget,
) : () -> Unit {
    override fun invoke() = launcher.launch(fileTarget.filename)
}
