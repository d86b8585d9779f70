package app.support

import ai.zalvilix.wire.application.WireApplication
import android.content.Context
import app.files.TaskRunnable
import app.reporting.ReportableException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import io.sentry.f2_2
import io.sentry.v_2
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
     * Relative to cacheDir; userId "u1" and key "feed" give json-cache/user-u1-feed.json.
     */
    fun cachePath(key: String): String {
        return "json-cache/user-$userId-$key.json"
    }

    /**
     * Returns null on malformed JSON, a type mismatch or a read error, after logging and, unless
     * reporting is disabled, reporting with the cache path attached. Other exceptions propagate.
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
            val logger = xp.c_2.a
            logger.m("JsonStore")
            logger.k(errorText(e))
            if (!ReportableException.reportingDisabled) {
                val exception = ReportableException(e)
                val attachment = io.sentry.a_2(cachePath(key))
                val hint = v_2()
                hint.b.add(attachment)
                f2_2.c().q(exception, hint)
            }
        } catch (e: JsonEncodingException) {
            val logger = xp.c_2.a
            logger.m("JsonStore")
            logger.k(errorText(e))
            if (!ReportableException.reportingDisabled) {
                val exception = ReportableException(e)
                val attachment = io.sentry.a_2(cachePath(key))
                val hint = v_2()
                hint.b.add(attachment)
                f2_2.c().q(exception, hint)
            }
        } catch (e: IOException) {
            val logger = xp.c_2.a
            logger.m("JsonStore")
            logger.k(errorText(e))
            if (!ReportableException.reportingDisabled) {
                val exception = ReportableException(e)
                val attachment = io.sentry.a_2(cachePath(key))
                val hint = v_2()
                hint.b.add(attachment)
                f2_2.c().q(exception, hint)
            }
        }

        return null
    }

    /**
     * Reads on the caller's thread and returns null when no file exists; a write still pending on
     * the scheduler may not be visible yet.
     */
    fun <T> read(type: Class<T>, key: String): T? {
        val cacheFile: File? = context.cacheDir.resolve(
            cachePath(key)
        ).takeIf {
            it.exists()
        }
        if (cacheFile != null) {
            val adapter = AppGlobals.moshi.adapter<T>(type, emptySet(), null)
            return parseOrReport(
                adapter,
                key,
                cacheFile.source().buffer()
            ) { "Failed to parse ${key}: $it" }
        }
        return null
    }

    fun <T : Any> write(value: T, key: String) {
        // The adapter comes from the runtime class, so generic type arguments are lost; writeTyped
        // takes an explicit Type for such values.
        val adapter: JsonAdapter<T> = AppGlobals.moshi
            .adapter(
                value::class.java,
                emptySet(),
                null
            )
        // Serializing and writing happen on the scheduler, so this returns before the file is
        // written.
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
            // The read is handed to the scheduler, so onSuccess is not called on the caller's
            // stack.
            val readTask: Runnable = TaskRunnable(
                store,
                key,
                adapter,
                onSuccess,
                ProviderFunction.NOOP_FIRST,
                1
            )
            AppGlobals.scheduler.execute(readTask)
        }
    }
}
