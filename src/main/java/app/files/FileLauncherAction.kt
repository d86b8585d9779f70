package app.files

import androidx.activity.result.ActivityResultLauncher

/** Starts the pick launcher for any file type. */
class FileLauncherAction(
    val kind: Int,
    val launcher: ActivityResultLauncher<String>,
) : () -> Unit {
    override fun invoke() = launcher.launch("*/*")
}
