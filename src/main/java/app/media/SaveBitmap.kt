package app.media

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import app.share.image.ImageFormat

/** Writes [bitmap] into the shared Pictures collection in [format]; true when it was written whole. */
fun saveBitmap(context: Context, bitmap: Bitmap, format: ImageFormat): Boolean {
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, "image_${System.currentTimeMillis()}.${format.extension}")
        put(MediaStore.Images.Media.MIME_TYPE, format.mimeType)
    }
    val resolver = context.contentResolver
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
    val written = runCatching {
        resolver.openOutputStream(uri)?.use { bitmap.compress(format.compressFormat, 95, it) } ?: false
    }.getOrDefault(false)
    // A half-written entry is dropped so the gallery shows no broken image.
    if (!written) resolver.delete(uri, null, null)
    return written
}
