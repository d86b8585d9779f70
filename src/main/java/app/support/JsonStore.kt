/*
 * Caches JSON snapshots per user under the app cache directory, one file per key. Reads parse
 * synchronously with the shared Moshi and return null when the file is absent or fails to parse.
 * Parse and I/O failures are logged and, unless reporting is disabled, sent to Sentry with the
 * cache path attached. Writes choose an adapter on the calling thread and hand serialization to a
 * RunnableTask on the shared pool, so a read made right after a write may still see the older
 * file.
 */
package app.support

import ai.zalvilix.wire.application.WireApplication
import android.content.Context
import app.network.TaskRunnable
import app.reporting.ReportableException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import io.sentry.Attachment
import io.sentry.Hint
import io.sentry.Sentry
import timber.log.Timber
import okio.BufferedSource
import okio.buffer
import okio.source
import java.io.File
import java.io.IOException
import java.lang.reflect.Type

class JsonStore(appContext: WireApplication,
                val userId: String) {
    val context: Context = appContext

    /**
     * Relative path used both under cacheDir and as the attachment path; userId and key are
     * inserted unchanged, e.g. user 42 and key feed give json-cache/user-42-feed.json.
     */
    fun cachePath(key: String): String {
        return "json-cache/user-$userId-$key.json"
    }

    /**
     * Returns the parsed value, or null after any of the three caught failures, or when the JSON
     * is a literal null; errorText builds the log line from the exception, and other exception
     * types propagate.
     */
    fun <T> parseOrReport(
        adapter: JsonAdapter<T>,
        key: String,
        source: BufferedSource,
        errorText: (Exception) -> String
    ): T? {
        try {
            return adapter.fromJson(source)
        } catch (e: JsonDataException) {
            val logger = Timber.Forest
            logger.tag("JsonStore")
            logger.e(errorText(e))
            if (!ReportableException.reportingDisabled) {
                val exception = ReportableException(e)
                val attachment = Attachment(cachePath(key))
                val hint = Hint()
                hint.addAttachment(attachment)
                Sentry.captureException(exception, hint)
            }
        } catch (e: JsonEncodingException) {
            val logger = Timber.Forest
            logger.tag("JsonStore")
            logger.e(errorText(e))
            if (!ReportableException.reportingDisabled) {
                val exception = ReportableException(e)
                val attachment = Attachment(cachePath(key))
                val hint = Hint()
                hint.addAttachment(attachment)
                Sentry.captureException(exception, hint)
            }
        } catch (e: IOException) {
            val logger = Timber.Forest
            logger.tag("JsonStore")
            logger.e(errorText(e))
            if (!ReportableException.reportingDisabled) {
                val exception = ReportableException(e)
                val attachment = Attachment(cachePath(key))
                val hint = Hint()
                hint.addAttachment(attachment)
                Sentry.captureException(exception, hint)
            }
        }

        return null
    }

    /**
     * Returns null without touching Moshi when no cache file exists; use closes the source after
     * parsing, whether or not parsing succeeds.
     */
    fun <T> read(type: Class<T>, key: String): T? {
        val cacheFile: File? = context.cacheDir.resolve(
            cachePath(key)
        ).takeIf {
            it.exists()
        }
        if (cacheFile != null) {
            val adapter = AppGlobals.moshi.adapter<T>(type, emptySet(), null)
            return cacheFile.source().buffer().use { source ->
                parseOrReport(
                    adapter,
                    key,
                    source
                ) { "Failed to parse ${key}: $it" }
            }
        }
        return null
    }

    /**
     * The adapter comes from the runtime class of value, so type arguments of generic values are
     * not available to it; writeTyped takes an explicit Type for those cases, and kind 0 selects
     * RunnableTask's JSON write path.
     */
    fun <T : Any> write(value: T, key: String) {
        val adapter: JsonAdapter<T> = AppGlobals.moshi
            .adapter(
                value::class.java,
                emptySet(),
                null
            )
        AppGlobals.scheduler.execute(
            RunnableTask(
                this,
                key,
                adapter,
                value,
                0

            )
        )
    }

    fun <T : Any> writeTyped(value: T, key: String, type: Type) {
        val adapter: JsonAdapter<T> = AppGlobals.moshi.adapter(type)
        AppGlobals.scheduler.execute(RunnableTask(this, key, adapter, value, 0))
    }

    companion object {
        @JvmStatic
        fun <T : Any> readAsync(store: JsonStore, key: String, type: Class<T>, onSuccess: (T) -> Unit) {
            val adapter: JsonAdapter<T> = AppGlobals.moshi.adapter(type, emptySet(), null)
            val readTask: Runnable = Runnable {
                TaskRunnable(
                    store.read(type, key),
                    onSuccess,
                    ProviderFunction.NOOP_FIRST,
                    1
                ).run()
            }
            AppGlobals.scheduler.execute(readTask)
        }
    }
}
