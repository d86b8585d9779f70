/*
 * Uploads the selected generated image as a diffusion source, along with its prompt.
 */
package app.usercontent

import ai.zalvilix.wire.models.GeneratedImage
import app.enums.ContentSource as ImageSource

suspend fun CreatePostViewModel.generateImageContinuation(
    selectedImage: GeneratedImage?,
    prompt: String?
) {
    // checkNotNull throws before any upload starts if no image was selected.
    this.imageUploads.uploadImage(
        ImageSource.DIFFUSION,
        prompt,
        GeneratedImageBitmapLoader(checkNotNull(selectedImage), this.imageUploads)::load
    )
}
