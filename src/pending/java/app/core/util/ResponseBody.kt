/*
 * Models a body whose subclasses supply a content type, a length and a buffered source. close
 * shuts the source quietly; string reads the whole source inside use, so it is closed afterwards.
 */
package app.core.util

import bytes.BufferedSource
import ioutil.BomDetector
import ioutil.IoUtils
import java.io.Closeable

abstract class ResponseBody : Closeable {

    abstract fun contentType(): MediaType?

    abstract fun contentLength(): Long

    abstract fun source(): BufferedSource

    override fun close() {
        IoUtils.closeQuietly(source())
    }

    fun string(): String {
        val source = source()
        return source.use {
            val contentType = contentType()
            // Falls back to UTF-8 when the content type declares no charset.
            val charset = contentType?.let { type -> MediaType.charset(type) } ?: Charsets.UTF_8
            // BomDetector looks at the source for the final charset, starting from the declared
            // one or UTF-8.
            it.readString(BomDetector.charsetFor(it, charset))
        }
    }
}
