/*
 * Hands out a buffered source for an image until the cache is closed. The getter and close are
 * both synchronized on the instance, so a read's closed check cannot interleave with closing.
 */
package image

import bytes.BufferedSource
import bytes.FileSystems
import app.ui2.ArticleComposablesKt
import app.devsettings.ui.CaptureFileProvider
import util.closeQuietly
import kotlin.jvm.functions.Function0

class CloseableCache(source: BufferedSource?, captureFileProvider: CaptureFileProvider, override val metadata: ArticleComposablesKt) : ImageCache() {
    private val source: BufferedSource? = source
    private var onClose: Function0<Unit>? = null
    /**
     * Set only by close and never reset.
     */
    private var closed: Boolean = false

    override val cacheFile: BufferedSource
        @Synchronized get() {
            // Once close has run, every later read throws IllegalStateException.
            check(!closed) { "closed" }
            // No backing file is kept, so a missing source fails here.
            return source ?: FileSystems.SYSTEM.open(null!!)
        }

    @Synchronized
    override fun close() {
        closed = true
        source?.closeQuietly()
    }
}
