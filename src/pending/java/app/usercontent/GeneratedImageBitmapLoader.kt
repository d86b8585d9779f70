package app.usercontent

import ai.zalvilix.wire.models.GeneratedImage
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import io.ktor.utils.io.o_2

class GeneratedImageBitmapLoader(
  private val image: GeneratedImage,
  private val repository: ImageUploader,
) {

  suspend fun load(): Bitmap {
    val context = repository.context.applicationContext
    val result = o_2.o0(image, context)
    // Throws IllegalStateException when no drawable was produced, so callers never get null.
    return checkNotNull(result.drawable?.toBitmap()) { "Generated image bitmap was null" }
  }
}
