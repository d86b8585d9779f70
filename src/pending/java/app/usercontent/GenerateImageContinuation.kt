package app.usercontent

import ai.zalvilix.wire.models.GeneratedImage
import app.post.ImageSource

suspend fun CreatePostViewModel.generateImageContinuation(
    selectedImage: GeneratedImage?,
    prompt: String?
) {
    // Runs as a DIFFUSION job under the prompt; selectedImage may be null.
    this.imageRepository.runImageJob(
        ImageSource.DIFFUSION,
        prompt,
        DiffusionImageTask(selectedImage, this.imageRepository)
    )
}
