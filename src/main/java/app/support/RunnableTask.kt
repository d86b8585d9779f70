/*
 * Runs a deferred job chosen by kind, casting the untyped constructor arguments back for that
 * kind. Kind 0 writes a value as JSON into a JsonStore cache file, and any other kind throws
 * IllegalArgumentException.
 */
package app.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import okio.buffer
import okio.sink

class RunnableTask(val owner: Any?, val arg1: Any?, val arg2: Any?, val arg3: Any?, val kind: Int) : Runnable {
    override fun run() {
        when(kind) {
            0 -> {
                val self = owner as JsonStore
                val key = arg1 as String
                @Suppress("UNCHECKED_CAST")
                val adapter = arg2 as JsonAdapter<Any>
                val value = arg3 as Any
                val cacheDir = self.context.cacheDir
                // Creates the json-cache directory, one level only, before opening the file,
                // because opening a sink fails when the parent directory is missing.
                if (!cacheDir.resolve("json-cache").exists()) cacheDir.resolve("json-cache").mkdir()
                val sink = self.context.cacheDir
                    .resolve(self.cachePath(key))
                    .sink()
                    .buffer()

                // use closes and flushes the buffered sink even when toJson throws.
                sink.use { adapter.toJson(JsonWriter.of(it), value) }
            }
            else -> {
                // Kinds 1 to 4 were inlined library tasks (transport scheduling, Sentry envelope
                // observer, window callback, screenshot); the app creates only kind 0.
                throw IllegalArgumentException("Unknown RunnableTask kind " + kind)
            }
        }
    }
}
