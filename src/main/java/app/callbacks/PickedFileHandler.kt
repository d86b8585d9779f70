package app.callbacks

import android.content.Context
import android.net.Uri
import app.files.FileTarget

/** Result of a pick: copies the chosen Uri into [fileTarget] and calls onSuccess with the file; no Uri or a failed copy calls onFailure. */
class PickedFileHandler(
    val fileTarget: FileTarget,
    val context: Context,
    val onSuccess: (Any?) -> Unit,
    val onFailure: (Any?) -> Unit,
    val kind: Int,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri == null) {
            onFailure(null)
            return
        }
        val file = fileTarget.file
        runCatching {
            context.contentResolver.openInputStream(uri)!!.use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
        }.onSuccess { onSuccess(file) }.onFailure { onFailure(it) }
    }
}
