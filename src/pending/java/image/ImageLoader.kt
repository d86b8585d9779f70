/*
 * Loads an image by decoding the cache's source into a bitmap drawable, and uses the shared
 * semaphore to limit how many decodes run at once.
 */
package image

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import request.LoaderConfig

class ImageLoader(
    cache: ImageCache,
    val loader: LoaderConfig,
    semaphore: Semaphore,
    val options: ActionKeys,
) : FeedDelegate {
    val cache: ImageCache = cache
    val semaphore: Semaphore = semaphore

    // Decoding blocks, so it runs interruptibly while holding a permit.
    override suspend fun load(): DrawableResult = semaphore.withPermit {
        // runInterruptible lets cancelling the coroutine interrupt the blocking decode.
        runInterruptible {
            val bitmap = BitmapFactory.decodeStream(cache.cacheFile.inputStream())
            // Every result built here is marked as not from cache.
            DrawableResult(BitmapDrawable(null, bitmap), false)
        }
    }
}
