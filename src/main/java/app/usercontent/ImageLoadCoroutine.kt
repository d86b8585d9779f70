/*
 * Uploads the bitmap from loadRotatedBitmap(uri), supplied as a lambda, through uploadImage with
 * session and null.
 */
package app.usercontent

import android.net.Uri
import app.enums.ContentSource

class ImageLoadCoroutine(
  private val repository: ImageUploader,
  private val session: ContentSource,
  private val uri: Uri,
) {

  suspend fun run() {
    repository.uploadImage(session, null) { repository.loadRotatedBitmap(uri) }
  }
}
