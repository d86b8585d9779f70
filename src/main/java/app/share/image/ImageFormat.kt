package app.share.image

import android.graphics.Bitmap

/** A format an image is written in: its bitmap compression, MIME type and file extension. */
enum class ImageFormat(val compressFormat: Bitmap.CompressFormat, val mimeType: String, val extension: String) {
    JPEG(Bitmap.CompressFormat.JPEG, "image/jpeg", "jpg"),
}
