/*
 * Runnable work for moving impression payloads between memory, disk and the API. Kind 0 saves the
 * task's payload as JSON under the cache's impressions directory, then sends every stored payload
 * and deletes each file whose send succeeds. If the API fails for this task's own payload, a
 * kind-1 task is posted that puts its impressions back into the cache.
 */
package app.feed

import ai.zalvilix.wire.models.ImpressionPayload
import app.lambdas2.WireApi
import app.network.ApiException
import app.support.AppGlobals
import com.squareup.moshi.JsonDataException as n_2
import com.squareup.moshi.JsonEncodingException
import errors.FileWriteException
import io.sentry.Sentry
import okio.buffer
import okio.sink
import okio.source
import timber.log.Timber as c_2
import java.io.EOFException
import java.io.File

/**
 * Kind 0 writes [payload] to the impression directory and uploads every stored payload.
 * Any other kind puts the impressions of [payload] back into [cache].
 */
class ImpressionFlushTask(
    val cache: ImpressionCache,
    val payload: ImpressionPayload,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                if (!cache.cacheDir.exists()) {
                    cache.cacheDir.mkdirs()
                }
                val adapter = cache.moshi.adapter(ImpressionPayload::class.java)
                try {
                    val tempFile = cache.cacheDir.resolve(payload.payloadID + ".json.tmp")
                    val file = cache.cacheDir.resolve(payload.payloadID + ".json")
                    tempFile.sink().buffer().use { sink ->
                        adapter.toJson(sink, payload)
                    }
                    // Only complete files get the ".json" extension.
                    tempFile.renameTo(file)
                } catch (e: Exception) {
                    c_2.e(e, "failed to write impression file")
                    Sentry.captureException(FileWriteException(e))
                }
                val files = cache.cacheDir.listFiles()
                if (files != null) {
                    // The extension filter skips ".tmp" and ".dirty" files, and payloads left from
                    // earlier runs are sent again here.
                    for (file in files.filter { it.extension == "json" }) {
                        val storedPayload =
                            try {
                                file.source().buffer().use { adapter.fromJson(it) }
                            } catch (e: Exception) {
                                // Parse errors (n_2, JsonEncodingException, EOFException) mark the
                                // file as damaged; other read errors leave it in place so a later
                                // run tries it again.
                                if (e is n_2 || e is JsonEncodingException || e is EOFException) {
                                    c_2.e(e, "Failed to parse impression file: ${file.path}")
                                    // Keep unreadable files aside so they are not read again.
                                    file.renameTo(File("${file.path}.dirty"))
                                } else {
                                    c_2.e(e, "Failed to read impression file: ${file.path}")
                                    Sentry.captureException(e)
                                }
                                null
                            }
                        if (storedPayload == null) {
                            continue
                        }
                        try {
                            // The file is deleted only if the blocking send returns without
                            // throwing; on any exception it stays for the next flush.
                            WireApi.sendImpressions(cache.session, storedPayload).executeBlocking()
                            file.delete()
                        } catch (e: ApiException) {
                            // Only this task's own payload goes back into memory, through a kind-1
                            // task posted to AppGlobals.mainHandler; its file is kept as well, and
                            // older payloads stay only on disk.
                            if (storedPayload.payloadID == payload.payloadID) {
                                AppGlobals.mainHandler.post(ImpressionFlushTask(cache, payload, 1))
                            }
                        } catch (e: Exception) {
                            c_2.e(e, "failed to upload impression")
                            Sentry.captureException(e)
                        }
                    }
                }
            }
            else -> cache.addPayload(payload)
        }
    }
}
