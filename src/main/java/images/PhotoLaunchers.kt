package images

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import java.io.File

/** A remembered photo launcher: [launch] opens the camera or the photo picker. */
class PhotoLauncher(private val start: () -> Unit) {
    fun launch() = start()
}

/** The cache file named [fileName] that a launcher writes the chosen photo to. */
private fun photoFile(context: Context, fileName: String): File = File(context.cacheDir, fileName)

/**
 * Takes a photo with the camera (TakePicturePreview); the picture is saved as JPEG to the cache
 * file [fileName] and handed to [onPhoto]. A cancelled capture or a failed save calls [onCancel].
 */
@Composable
fun rememberPhotoCaptureLauncher(fileName: String, onPhoto: (File) -> Unit, onCancel: () -> Unit): PhotoLauncher {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap: Bitmap? ->
        val file = photoFile(context, fileName)
        val saved = bitmap != null && runCatching {
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }.getOrDefault(false)
        if (saved) onPhoto(file) else onCancel()
    }
    return remember(launcher) { PhotoLauncher { launcher.launch(null) } }
}

/**
 * Picks an image with the system photo picker (PickVisualMedia); it is copied to the cache file
 * [fileName] and handed to [onPhoto]. Nothing picked or a failed copy calls [onCancel].
 */
@Composable
fun rememberPhotoPickerLauncher(fileName: String, onCancel: () -> Unit, onPhoto: (File) -> Unit): PhotoLauncher {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
        val file = photoFile(context, fileName)
        val copied = uri != null && runCatching {
            context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        }.isSuccess
        if (copied) onPhoto(file) else onCancel()
    }
    return remember(launcher) {
        PhotoLauncher { launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }
    }
}
