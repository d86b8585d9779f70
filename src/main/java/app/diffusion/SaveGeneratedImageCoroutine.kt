/*
 * Downloads a generated image through the app's Coil image loader and saves it as a JPEG. It then
 * reports the outcome on the owner's events, sending exactly one success or failure event per run.
 */
package app.diffusion

import ai.zalvilix.wire.models.GeneratedImage
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import app.media.saveBitmap
import app.share.image.ImageFormat

internal class SaveGeneratedImageCoroutine(
    private val image: GeneratedImage,
    private val owner: ImageGenViewModel,
) {
    suspend fun run() {
        val context = owner.applicationContext
        val displayResult = Coil.imageLoader(context).execute(ImageRequest.Builder(context).data(image.url).build())
        val drawable = displayResult.drawable
        // A null drawable means the image did not load, so control falls through to the failure
        // event below.
        if (drawable != null) {
            val loadedBitmap: Bitmap = drawable.toBitmap()
            val didSave =
                saveBitmap(
                    owner.applicationContext,
                    loadedBitmap,
                    ImageFormat.JPEG,
                )
            if (didSave) {
                owner.events.send(ImageGenEvent.IMAGE_SAVE_SUCCESS)
            } else {
                owner.events.send(ImageGenEvent.IMAGE_SAVE_FAILED)
            }
            // Returning here keeps the trailing failure event from also being sent.
            return
        }
        owner.events.send(ImageGenEvent.IMAGE_SAVE_FAILED)
    }
}
