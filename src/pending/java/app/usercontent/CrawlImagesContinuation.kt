/*
 * Runs LinkImagesTask on these images as crawled ones and suspends until it finishes.
 */
package app.usercontent

import app.post.ImageSource
import kotlinx.coroutines.coroutineScope

suspend fun CreatePostViewModel.crawlImagesContinuation(images: List<*>) {
    coroutineScope(LinkImagesTask(images, this.imageRepository, ImageSource.CRAWLED))
}
