package app.results

import android.net.Uri
import app.files.FileTarget

/** Result of a save: copies the cached [fileTarget] into the chosen Uri, then calls onSuccess with it; no Uri or a failed copy calls onFailure. */
class SavedFileHandler(
    val onSuccess: (Any?) -> Unit,
    val fileTarget: FileTarget,
    val onFailure: () -> Unit,
    val kind: Int,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri == null) {
            onFailure()
            return
        }
        val copied = runCatching {
            fileTarget.context.contentResolver.openOutputStream(uri)!!.use { out ->
                fileTarget.file.inputStream().use { it.copyTo(out) }
            }
        }
        if (copied.isSuccess) onSuccess(uri) else onFailure()
    }
}
