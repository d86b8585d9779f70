/*
 * Receives PixelCopy results in two modes chosen by kind. Kind 0 casts holder to a bitmap callback
 * and calls it with the copied bitmap only on SUCCESS. Any other kind stores whether the result
 * was 0 in an AtomicBoolean and counts down a latch, so a waiting thread can read the outcome.
 */
package feedback

import android.graphics.Bitmap
import android.view.PixelCopy
import java.io.Serializable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

class PixelCopyListener(
    val holder: Serializable,
    val kind: Int,
    val payload: Any,
) : PixelCopy.OnPixelCopyFinishedListener {

    override fun onPixelCopyFinished(copyResult: Int) {
        when (kind) {
            0 -> {
                val onScreenshotBitmap = this.holder as (Bitmap) -> Unit
                val bitmap = this.payload as Bitmap
                if (copyResult == PixelCopy.SUCCESS) {
                    onScreenshotBitmap(bitmap)
                }
            }

            else -> {
                val success = this.holder as AtomicBoolean
                val latch = this.payload as CountDownLatch
                success.set(copyResult == 0)
                latch.countDown()
            }
        }
    }
}
