/*
 * Adds images to the post's repository, trimming the batch to fit a 16-image cap.
 */
package app.usercontent

import androidx.lifecycle.viewModelScope
import app.post.ImageSource
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun CreatePostViewModel.addImagesContinuation(
    images: Collection<*>,
    source: ImageSource
) {
    // At most 16 images per post; the surplus is dropped and reported
    val imageList =
        if ((images.size + this.imageRepository.images.size) <= 16) {
            images
        } else {
            // Launched in viewModelScope so the notice does not hold up the add; for example, 10
            // held and 9 new keeps 6.
            viewModelScope.launch { tooManyImagesContinuation() }
            images.take(16 - this.imageRepository.images.size)
        }
    coroutineScope(AddImagesTask(imageList, this.imageRepository, source))
}
