/*
 * Loads the generated image's url through Coil's image loader on the application context and
 * converts the resulting drawable to a Bitmap, throwing IllegalStateException when no drawable
 * comes back.
 */
package app.usercontent

import ai.zalvilix.wire.models.GeneratedImage
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.ImageRequest

class GeneratedImageBitmapLoader(
  private val image: GeneratedImage,
  private val repository: ImageUploader,
) {

  suspend fun load(): Bitmap {
    val context = repository.application.applicationContext
    val result = context.imageLoader.execute(ImageRequest.Builder(context).data(image.url).build())
    return checkNotNull(result.drawable?.toBitmap()) { "Generated image bitmap was null" }
  }
}
