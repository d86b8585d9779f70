package app.support

import android.graphics.Canvas
import android.view.View
import android.view.Window
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import io.sentry.ILogger
import io.sentry.android.core.EnvelopeFileObserverIntegration
import io.sentry.android.core.internal.util.f_2
import io.sentry.android.core.y_2
import io.sentry.b0_2
import io.sentry.h3_2
import io.sentry.i0_2
import io.sentry.w2_2
import okio.buffer
import okio.sink
import java.util.concurrent.CountDownLatch

/**
 * Which arguments are read, and as what type, depends on kind; a mismatched combination throws
 * ClassCastException.
 */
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
                // sink() does not create parent directories, so the folder must exist before the
                // file is opened.
                if (!cacheDir.resolve("json-cache").exists()) cacheDir.resolve("json-cache").mkdir()
                val sink = self.context.cacheDir
                    .resolve(self.cachePath(key))
                    .sink()
                    .buffer()

                // use closes the sink even when toJson throws.
                sink.use { adapter.toJson(JsonWriter.of(it), value) }
            }
            1 -> {
                val self = owner as pe.b_2
                val transportContext = arg1 as le.i_2
                val callback = arg2 as m9.i_2
                val event = arg3 as le.h_2
                val logger = pe.b_2.f
                try {
                    val backend = self.c.a(transportContext.a)
                    // An unregistered backend is logged and the event is not scheduled.
                    if (backend == null) {
                        val error = String.format(
                            "Transport backend '%s' is not registered",
                            transportContext.a
                        )
                        logger.warning(error)
                        IllegalArgumentException(error)
                    } else {
                        val decorated = (backend as je.d_2).a(event)
                        (self.e as re.j_2).u(pe.a_2(self, transportContext, decorated, 0))
                    }
                } catch (e: Exception) {
                    // Failures are logged here instead of escaping to the thread that runs this
                    // task.
                    logger.warning("Error scheduling event " + e.message)
                }
            }
            2 -> {
                val self = owner as EnvelopeFileObserverIntegration
                // Checking x and calling g under the same lock keeps x from changing in between.
                synchronized(self.y) {
                    if (!self.x) {
                        val hub = arg2 as i0_2
                        val options = arg3 as h3_2
                        val path = arg1 as String
                        self.g(hub, options, path)
                    }
                }
            }
            3 -> {
                val self = owner as Window
                val callback = arg1 as Window.Callback
                val finalTriggerMoveEventRunnable = arg2 as Runnable
                val options = arg3 as y_2
                val decorView: View? = self.peekDecorView()
                // peekDecorView does not create a decor view; without one, the callback and the
                // window are left unchanged.
                if (decorView != null) {
                    self.setCallback(callback)
                    f_2.a(decorView, finalTriggerMoveEventRunnable, options)
                }
            }
            else -> {
                val view = owner as View
                val canvas = arg1 as Canvas
                val log = arg2 as ILogger
                val latch = arg3 as CountDownLatch
                try {
                    view.draw(canvas)
                } catch (e: Throwable) {
                    log.n(
                        w2_2.ERROR,
                        "Taking screenshot failed (view.draw).",
                        e
                    )
                } finally {
                    // In finally so a thread waiting on the latch is released even when drawing
                    // throws.
                    latch.countDown()
                }
            }
        }
    }

    /**
     * Builds a kind-2 task with arg2 fixed to b0_2.a.
     */
    constructor(integration: EnvelopeFileObserverIntegration, options: h3_2, path: String) : this(integration, path, b0_2.a, options, 2)
}
