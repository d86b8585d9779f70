/*
 * Serves many unrelated callback interfaces from one object whose constructor keeps two untyped
 * values, first and second, plus an integer kind. Most methods cast first and second to the types
 * they need, so pairing an instance with the wrong method fails with ClassCastException when it is
 * called; several methods switch on kind to pick a body. The longest path, i, takes a batch of
 * player events, updates per-session bookkeeping event by event, then turns any pending error, DRM
 * scheme, track formats, network type and playback state into PlaybackMetrics reports. Formats
 * queued by invoke are consumed by i, and invoke can first complete a queued video format whose M
 * is -1.
 */
package app.callbacks2

import ai.zalvilix.wire.application.WireApplication
import ai.zalvilix.wire.feed.FeedFragment
import ai.zalvilix.wire.feed.sheet.PublisherMenuSheet
import ai.zalvilix.wire.models.UserContentPost
import ai.zalvilix.wire.threads.ThreadFragment
import ai.zalvilix.wire.usercontent.links.feed.LinksFeedFragment
import android.animation.Animator
import android.content.Intent
import android.graphics.Point
import android.media.DeniedByServerException
import android.media.MediaCodec
import android.media.MediaDrm
import android.media.MediaDrmResetException
import android.media.NotProvisionedException
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.system.ErrnoException
import android.system.OsConstants
import android.util.Log
import android.util.SparseArray
import android.view.MenuItem
import androidx.core.content.FileProvider
import app.executor.ApiClient as ApiRequests
import callbacks.IndexedCallback
import com.google.firebase.messaging.g_2
import com.google.firebase.messaging.p_2
import concurrency.AppExecutors
import d4.v3_2
import d8.h_2
import e9.a1_2
import e9.i1_2
import e9.j1_2
import e9.p1_2
import e9.q0
import e9.q1_2
import e9.r_2
import e9.s0_2
import e9.t1_2
import e9.t_2
import app.notification.k_2
import feedstate.FeedFilter
import app.feed.PublisherFilter
import feedstate.ViewTracker
import h8.u_2
import h9.a0_2
import h9.l_2
import h9.m_2
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.v_2
import io.sentry.android.fragment.FragmentLifecycleIntegration
import io.sentry.e1_2
import io.sentry.e2_2
import io.sentry.k0_2
import io.sentry.p0_2
import io.sentry.y0_2
import io.sentry.y1_2
import io.sentry.z1_2
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Arrays
import java.util.Objects
import java.util.UUID
import java.util.concurrent.ExecutorService
import kotlin.Pair
import l9.e0_2
import media.extractor.b0_2
import media.extractor.w_2
import media.extractor.x_2
import media.extractor.y_2
import media.extractor.z_2
import n9.q_2
import app.callbacks3.Navigator
import navigation.Navigators
import navigation.PresentOptions
import app.network.ApiRequest
import app.network.HttpMethod
import o9.g0_2
import platform.AppPlatform
import qe.i_2
import qk.t0_2
import re.j_2
import rh.f1_2
import rh.g1_2
import rh.l0_2
import rh.n0_2
import app.session2.UserSession
import app.commenteditor.f_2
import t9.o_2
import upload.UploadCallback
import upload.UploadHelper
import w8.m1_2
import x9.s_2

/**
 * Single callback object implementing many interfaces; [kind] selects which body runs
 * for the methods that serve more than one purpose.
 */
class MultiCallback(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : e2_2, UploadCallback, v3_2, dg.d_2, l2.b_2, h_2, l_2, m_2, s_2, t9.m_2, se.b_2, dg.a_2, y0_2,
    io.sentry.util.b_2, z1_2 {

    /**
     * Kind 1 binds the transaction in second to the scope. Every other kind stores into v of the
     * k_2 in first the value f_2.X1 builds from the scope and the SentryOptions in second.
     */
    override fun a(scope: k0_2) {
        when (kind) {
            1 -> {
                val gestureListener = first as io.sentry.android.core.internal.gestures.e_2
                val transaction = second as p0_2
                val concreteScope = scope as y1_2
                // Holding the monitor of concreteScope.n makes the null check of b and the bind
                // one step for any other code locking the same object; without it two callers
                // could both see null and both bind.
                synchronized(concreteScope.n) {
                    if (concreteScope.b == null) {
                        (scope as y1_2).b(transaction)
                    } else {
                        // A scope whose b is already set keeps it; this transaction is only logged
                        // by name at DEBUG, through the logger reached from the gesture listener.
                        gestureListener.x.getLogger().log(
                            SentryLevel.DEBUG,
                            "Transaction '%s' won't be bound to the Scope since there's one already in there.",
                            transaction.getName()
                        )
                    }
                    return
                }
            }
            else -> {
                (first as k_2).v = f_2.X1(scope, second as SentryOptions)
                return
            }
        }
    }

    /**
     * Persists the timestamp y of the hint in item as decimal text in last_anr_report under the
     * cache dir of envelopeCache.v. FileOutputStream opens without append, so each call replaces
     * the previous marker. A null y is written as the text null, because Kotlin's toString on a
     * nullable Long gives that.
     */
    override fun accept(item: Any?) {
        val envelopeCache: io.sentry.cache.c_2 = first as io.sentry.android.core.cache.a_2
        val options: SentryOptions = second as SentryAndroidOptions
        val hint = item as v_2
        val timestamp: Long? = hint.y
        // The opening DEBUG line goes to the logger of the SentryAndroidOptions in second, while
        // the later messages use the logger of envelopeCache.v.
        val logger: ILogger = options.getLogger()
        val level = SentryLevel.DEBUG
        logger.log(level, "Writing last reported ANR marker with timestamp %d", timestamp)
        val cacheOptions = envelopeCache.v
        val cacheDirPath = cacheOptions.getCacheDirPath()
        // With no cache dir path nothing is written, and the call still returns normally.
        if (cacheDirPath == null) {
            cacheOptions.getLogger().log(level, "Cache dir path is null, the ANR marker will not be written")
        } else {
            val file = File(cacheDirPath, "last_anr_report")
            try {
                // use closes the stream on success and on failure. The bytes are encoded with the
                // charset in io.sentry.cache.c_2.B, and the catch below turns any Throwable, not
                // only IOException, into an ERROR log instead of letting it reach the caller.
                FileOutputStream(file).use { stream: OutputStream ->
                    stream.write(timestamp.toString().toByteArray(io.sentry.cache.c_2.B))
                    stream.flush()
                }
            } catch (e: Throwable) {
                cacheOptions.getLogger().log(SentryLevel.ERROR, "Error writing the ANR marker to the disk", e)
            }
        }
    }

    /**
     * Ends the animator at once, which under the platform Animator contract sets the animated
     * values to their end state and notifies its end listeners.
     */
    override fun b() {
        val animator = first as Animator
        val operation = second as m1_2
        animator.end()
        if (Log.isLoggable("FragmentManager", 2)) {
            Objects.toString(operation)
        }
    }

    /**
     * Kind 22 deletes stored events by id, and every other kind records a count per key; both
     * return null.
     */
    override fun c(): Any? {
        val currentKind = kind
        val secondValue = second
        val firstValue = first
        when (currentKind) {
            22 -> {
                val uploader = firstValue as i_2
                val ids = secondValue as Iterable<*>
                val eventStore = uploader.c as j_2
                // An empty id collection skips the database entirely, so no DELETE is built or
                // run.
                if (ids.iterator().hasNext()) {
                    // The whole id collection goes into one DELETE whose IN text comes from j_2.w,
                    // and compileStatement(...).execute() runs it as a single statement.
                    val sql = "DELETE FROM events WHERE _id in " + j_2.w(ids)
                    eventStore.a().compileStatement(sql).execute()
                }
                return null
            }
            else -> {
                val uploader = firstValue as i_2
                val counts = secondValue as Map<*, *>
                // Each entry's key must be a String and its value an Int, or the casts throw; the
                // Int widens to Long and is passed to t with the reason INVALID_PAYLOD. Example:
                // an entry mapping some key to 3 calls t(3L, INVALID_PAYLOD, key) on uploader.i.
                for (entry in counts.entries) {
                    val count = (entry.value as Int).toLong()
                    val reason = oe.c_2.INVALID_PAYLOD
                    val key = entry.key as String
                    (uploader.i as j_2).t(count, reason, key)
                }
                return null
            }
        }
    }

    /**
     * Ignores both kind and the task: it casts first to g_2 and forwards the Intent in second to
     * its b.
     */
    override fun d(task: dg.j_2) {
        val currentKind = kind
        val secondValue = second
        val firstValue = first
        when (currentKind) {
            // kind 3 (sign-out's POST /auth/logout) stands in src/main/java/app/callbacks2/MultiCallback.kt
            else -> {
                val messagingService = firstValue as g_2
                val intent = secondValue as Intent
                val serviceFlag = g_2.v
                messagingService.b(intent)
                return
            }
        }
    }

    /**
     * Sets a DebugLogBeforeSend built from the file path in second as the before-send hook, and
     * adds a FragmentLifecycleIntegration for the application in first with both boolean flags
     * true. options must be a SentryAndroidOptions, or the cast throws.
     */
    override fun e(options: SentryOptions) {
        val application = first as WireApplication
        val debugLogFilePath = second as String
        val androidOptions: SentryOptions = options as SentryAndroidOptions
        androidOptions.setBeforeSend(DebugLogBeforeSend(debugLogFilePath))
        androidOptions.addIntegration(FragmentLifecycleIntegration(application, true, true))
    }

    /**
     * Creates a new file through the UploadHelper in second and turns it into a Uri with
     * FileProvider.c, using the helper's context. That Uri is passed to a of the launcher in
     * first.
     */
    override fun onReady() {
        val cameraLauncher = first as t3.g_2
        val uploadHelper = second as UploadHelper
        val executor: ExecutorService = AppExecutors.background
        val file = uploadHelper.createFile()
        val uri: Uri = FileProvider.c(uploadHelper.context, file)
        cameraLauncher.a(uri)
    }

    /**
     * Removes key from deduplicator.b while holding the deduplicator's monitor, so the removal
     * does not interleave with other code synchronizing on that object. It then returns the task
     * it was given, unchanged.
     */
    override fun g(task: dg.j_2): Any? {
        val deduplicator = first as p_2
        val key = second as String
        synchronized(deduplicator) {
            deduplicator.b.remove(key)
            return task
        }
    }

    /**
     * Builds one entry per track of group. Kind 20 reads viewport bounds from the parameters in
     * first and a per-group value from the IntArray in second, and marks each track by whether its
     * pixel count stays within a limit. Other kinds pass the language String in second to each
     * t9.l_2 instead.
     */
    override fun h(groupIndex: Int, group: j1_2, supports: IntArray): g1_2 {
        val currentKind = kind
        val secondValue = second
        val firstValue = first
        when (currentKind) {
            20 -> {
                val parameters = firstValue as t9.i_2
                val mixedSupports = secondValue as IntArray
                val sortOrder: f1_2 = t9.p_2.j
                val mixedSupport = mixedSupports[groupIndex]
                val viewportWidth = parameters.D
                val viewportHeight = parameters.E
                // Smallest pixel count among tracks that still fill the viewport.
                var maxPixels: Int
                // If either viewport bound D or E is Int.MAX_VALUE, no limit is computed and
                // maxPixels stays Int.MAX_VALUE, which makes every track count as within the limit
                // further down.
                if (viewportWidth != Int.MAX_VALUE && viewportHeight != Int.MAX_VALUE) {
                    maxPixels = Int.MAX_VALUE
                    for (trackIndex in 0 until group.v) {
                        val format = group.y[trackIndex]
                        val width = format.L
                        // Tracks with a width or height of zero or less never set the limit.
                        if (width > 0) {
                            val height = format.M
                            if (height > 0) {
                                val fitHeight: Int
                                val fitWidth: Int
                                // When F is set and the track's orientation differs from the
                                // viewport's, the viewport's width and height swap roles. Example:
                                // a 1080x1920 viewport with a 1280x720 track gives fitWidth 1920
                                // and fitHeight 1080.
                                if (parameters.F && (if (width > height) 1 else 0) != (if (viewportWidth > viewportHeight) 1 else 0)) {
                                    fitHeight = viewportWidth
                                    fitWidth = viewportHeight
                                } else {
                                    fitWidth = viewportWidth
                                    fitHeight = viewportHeight
                                }
                                val scaledWidth = width * fitHeight
                                val scaledHeight = height * fitWidth
                                // Comparing width*fitHeight with height*fitWidth compares the
                                // track's aspect ratio with the fit box's. A relatively wider or
                                // equal track pins x to fitWidth and derives y with a0_2.f; a
                                // taller one pins y to fitHeight. Example: 1920x1080 in a
                                // 1920x1080 box gives 2073600 on both sides, so x is 1920.
                                val point: Point = if (scaledWidth >= scaledHeight) {
                                    Point(fitWidth, a0_2.f(scaledHeight, width))
                                } else {
                                    Point(a0_2.f(scaledWidth, height), fitHeight)
                                }
                                val formatWidth = format.L
                                val pixelCount = formatWidth * height
                                // A track qualifies when both its sides reach 98% of point,
                                // truncated to Int, and the smallest qualifying pixel count wins.
                                // Example: point.x 1920 needs a width of at least 1881, since
                                // 1920*0.98 is 1881.6.
                                if (formatWidth >= (point.x * 0.98f).toInt() && height >= (point.y * 0.98f).toInt() && pixelCount < maxPixels) {
                                    maxPixels = pixelCount
                                }
                            }
                        }
                    }
                } else {
                    maxPixels = Int.MAX_VALUE
                }
                ug.l_2.h(4, "initialCapacity")
                // elements starts with 4 slots and holds one entry per track in group order; size
                // counts the filled slots.
                var elements = arrayOfNulls<Any>(4)
                var trackIndex = 0
                var size = 0
                while (trackIndex < group.v) {
                    val pixels = group.y[trackIndex].c()
                    // While a limit is in force, a track whose c() is -1 counts as outside it, as
                    // does any track above maxPixels; a count equal to maxPixels is inside.
                    val withinLimit = maxPixels == Int.MAX_VALUE || (pixels != -1 && pixels <= maxPixels)
                    // Each entry gets its own support value from supports at trackIndex.
                    // mixedSupport, taken from second at groupIndex, is the same for the whole
                    // group.
                    val trackInfo = o_2(groupIndex, group, trackIndex, parameters, supports[trackIndex], mixedSupport, withinLimit)
                    val required = size + 1
                    // When no free slot remains, elements is replaced by an Arrays.copyOf sized by
                    // f_2.p1 from the current length and the needed length.
                    if (elements.size < required) {
                        elements = Arrays.copyOf(elements, f_2.p1(elements.size, required))
                    } else if (0 != 0) {
                        elements = elements.clone()
                    }
                    val nextSize = size + 1
                    elements[size] = trackInfo
                    trackIndex++
                    size = nextSize
                }
                // Only the first size slots are filled, and n0_2.t receives that count along with
                // the array.
                return n0_2.t(size, elements)
            }
            else -> {
                // Other kinds build the same per-track list without any pixel limit, passing the
                // parameters, the track's support value and the language String from second to
                // each t9.l_2.
                val parameters = firstValue as t9.i_2
                val language = secondValue as String
                val sortOrder: f1_2 = t9.p_2.j
                val sharedInstance: l0_2 = n0_2.w
                ug.l_2.h(4, "initialCapacity")
                var elements = arrayOfNulls<Any>(4)
                var trackIndex = 0
                var size = 0
                while (trackIndex < group.v) {
                    val trackInfo = t9.l_2(groupIndex, group, trackIndex, parameters, supports[trackIndex], language)
                    val required = size + 1
                    if (elements.size < required) {
                        elements = Arrays.copyOf(elements, f_2.p1(elements.size, required))
                    } else if (0 != 0) {
                        elements = elements.clone()
                    }
                    val nextSize = size + 1
                    elements[size] = trackInfo
                    trackIndex++
                    size = nextSize
                }
                return n0_2.t(size, elements)
            }
        }
    }

    /**
     * Handles one batch of events. After mapping each event id to its recorded time, a first pass
     * applies per-event session updates in batch order. A second part, run once after that pass,
     * reports error, DRM, format, network and state changes. Each report goes through metrics.c
     * only when its value differs from what metrics already holds, and every time offset is
     * elapsedRealtime minus metrics.d.
     */
    override fun i(listener: Any?, events: t_2) {
        val collector = first as w_2
        val player = second as a1_2
        val analyticsListener = listener as m9.c_2
        // collector.z supplies the time for each event id; a batch containing an id with no stored
        // time makes the non-null cast below throw.
        val eventTimes: SparseArray<*> = collector.z
        val eventTimeArray = SparseArray<Any>(events.a.size())
        for (index in 0 until events.a.size()) {
            val event = events.a(index)
            val eventTime = eventTimes.get(event) as m9.b_2
            eventTimeArray.append(event, eventTime)
        }
        val metrics = analyticsListener as b0_2
        if (events.a.size() != 0) {
            var index = 0
            // index walks the batch, and once it reaches the size, the else branch runs once and
            // returns. An empty batch skips both parts, so nothing is updated or reported.
            while (true) {
                if (index < events.a.size()) {
                    val event = events.a(index)
                    val eventTime = eventTimeArray.get(event) as m9.b_2
                    // Event 0 sweeps the session table under the session manager's monitor. e
                    // advances to eventTime.b, with the old value kept as previous, and a session
                    // survives only when b(previous, e) is true and a(eventTime) is false.
                    if (event == 0) {
                        val sessionManager = metrics.b
                        synchronized(sessionManager) {
                            // d must already be set; a null d throws here, before any session is
                            // touched.
                            sessionManager.d!!
                            val previous = sessionManager.e
                            sessionManager.e = eventTime.b
                            val iterator = sessionManager.c.values.iterator()
                            while (iterator.hasNext()) {
                                val session = iterator.next() as x_2
                                if (session.b(previous, sessionManager.e) && !session.a(eventTime)) {
                                    continue
                                }
                                iterator.remove()
                                // A removed session with e set is first passed to sessionManager.a
                                // when its id equals f, and then its id goes to the listener held
                                // in d through b0_2.d.
                                if (session.e) {
                                    if (session.a == sessionManager.f) {
                                        sessionManager.a(session)
                                    }
                                    val sessionListener = sessionManager.d
                                    val sessionId = session.a
                                    (sessionListener as b0_2).d(eventTime, sessionId)
                                }
                            }
                            // After the sweep, e(eventTime) runs once per event 0, still inside
                            // the lock.
                            sessionManager.e(eventTime)
                        }
                    } else if (event == 11) {
                        // Event 11 passes metrics.k along with the time to g, and every other id
                        // goes to f.
                        metrics.b.g(eventTime, metrics.k)
                    } else {
                        metrics.b.f(eventTime)
                    }
                    index++
                } else {
                    // Read once, so all reports from this batch share the same offset from
                    // metrics.d.
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    if (events.a.get(0)) {
                        val eventTime = eventTimeArray.get(0) as m9.b_2
                        // The c call for event 0 runs only while a metrics builder j exists.
                        if (metrics.j != null) {
                            metrics.c(eventTime.b, eventTime.d)
                        }
                    }
                    if (events.a.get(2) && metrics.j != null) {
                        // Finds the first selected track, in group order, whose format carries a
                        // non-null J. The labelled break leaves both loops at that hit; running
                        // out of groups leaves drmData null, so nothing is set.
                        val groupIterator = (player as e0_2).v().v.listIterator(0)
                        var drmData: r_2? = null
                        search@ while (true) {
                            if (!groupIterator.hasNext()) {
                                drmData = null
                                break
                            }
                            val groupInfo = groupIterator.next() as p1_2
                            for (trackIndex in 0 until groupInfo.v) {
                                if (groupInfo.z[trackIndex]) {
                                    drmData = groupInfo.w.y[trackIndex].J
                                    if (drmData != null) {
                                        break@search
                                    }
                                }
                            }
                        }
                        if (drmData != null) {
                            val metricsBuilder = metrics.j
                            val sdkInt = a0_2.a
                            val builder = metricsBuilder as PlaybackMetrics.Builder
                            var schemeIndex = 0
                            // Walks the schemes in the order stored in drmData and stops at the
                            // first UUID equal to e9.m_2.d, e or c, which give 3, 2 or 6; when
                            // none matches, 1 is used. Example: an unmatched first scheme followed
                            // by e9.m_2.e yields 2.
                            while (true) {
                                val drmType: Int
                                if (schemeIndex < drmData.y) {
                                    val schemeUuid: UUID = drmData.v[schemeIndex].w
                                    if (schemeUuid == e9.m_2.d) {
                                        drmType = 3
                                    } else if (schemeUuid == e9.m_2.e) {
                                        drmType = 2
                                    } else {
                                        if (schemeUuid != e9.m_2.c) {
                                            schemeIndex++
                                            continue
                                        }
                                        drmType = 6
                                    }
                                } else {
                                    drmType = 1
                                }
                                z_2.l(builder, drmType)
                                break
                            }
                        }
                    }
                    if (events.a.get(1011)) {
                        // Event 1011 only increments the counter z; nothing is reported for it
                        // here.
                        metrics.z++
                    }
                    val error = metrics.n
                    // A pending error in n is classified into a u_2 whose first value becomes the
                    // error code and whose second becomes the sub-error code of the reported
                    // event. The first matching test wins.
                    if (error != null) {
                        val stateIsFour = if (metrics.v == 4) 1 else 0
                        val errorCode = error.v
                        val errorInfo: u_2
                        // An error whose v is 1001 maps straight to (20, 0), without looking at
                        // the cause.
                        if (errorCode == 1001) {
                            errorInfo = u_2(20, 0)
                        } else {
                            val rendererSupport: Int
                            val rendererError: Int
                            // Renderer details count only for l9.m_2 errors; for other errors both
                            // stay 0, so the renderer branches further down cannot match.
                            if (error is l9.m_2) {
                                val playbackException = error
                                rendererError = if (playbackException.C == 1) 1 else 0
                                rendererSupport = playbackException.G
                            } else {
                                rendererSupport = 0
                                rendererError = 0
                            }
                            // Every other error needs a cause; a null cause throws here.
                            val cause = error.cause!!
                            if (cause is IOException) {
                                if (cause is j9.y_2) {
                                    errorInfo = u_2(5, cause.y)
                                } else if (cause is j9.x_2 || cause is q0) {
                                    // These two cause types split on whether metrics.v is 4,
                                    // giving 10 when it is and 11 otherwise.
                                    errorInfo = u_2(if (stateIsFour != 0) 10 else 11, 0)
                                } else {
                                    val isHttpSourceError = cause is j9.w_2
                                    // Causes that are neither j9.w_2 nor j9.e0_2 take the branches
                                    // just below; those two source types go to the connectivity
                                    // check further down instead.
                                    if (!isHttpSourceError && cause !is j9.e0_2) {
                                        if (errorCode == 1002) {
                                            errorInfo = u_2(21, 0)
                                        } else if (cause is o9.k_2) {
                                            val innerCause = cause.cause!!
                                            val sdkInt = a0_2.a
                                            // The guards compare a0_2.a with 21, 23 and 18. These
                                            // are the API levels at which MediaDrmStateException,
                                            // MediaDrmResetException, and NotProvisionedException
                                            // with DeniedByServerException were added.
                                            if (sdkInt >= 21 && innerCause is MediaDrm.MediaDrmStateException) {
                                                // The sub-error code is the value a0_2.r reads from
                                                // the diagnostic info, and the main code is chosen
                                                // from a0_2.q of that same value.
                                                val diagnosticCode = a0_2.r(innerCause.getDiagnosticInfo())
                                                errorInfo = u_2(
                                                    when (a0_2.q(diagnosticCode)) {
                                                        6002 -> 24
                                                        6003 -> 28
                                                        6004 -> 25
                                                        6005 -> 26
                                                        else -> 27
                                                    },
                                                    diagnosticCode
                                                )
                                            } else if (sdkInt >= 23 && innerCause is MediaDrmResetException) {
                                                errorInfo = u_2(27, 0)
                                            } else if (sdkInt >= 18 && innerCause is NotProvisionedException) {
                                                errorInfo = u_2(24, 0)
                                            } else if (sdkInt >= 18 && innerCause is DeniedByServerException) {
                                                errorInfo = u_2(29, 0)
                                            } else if (innerCause is g0_2) {
                                                errorInfo = u_2(23, 0)
                                            } else if (innerCause is o9.g_2) {
                                                errorInfo = u_2(28, 0)
                                            } else {
                                                errorInfo = u_2(30, 0)
                                            }
                                        } else if (cause is j9.t_2 && cause.cause is FileNotFoundException) {
                                            // A j9.t_2 caused by FileNotFoundException is split by
                                            // that cause's own cause: an ErrnoException with
                                            // EACCES gives 32, anything else 31.
                                            val innerCause = cause.cause!!
                                            val rootCause = innerCause.cause
                                            if (a0_2.a >= 21 && rootCause is ErrnoException &&
                                                rootCause.errno == OsConstants.EACCES
                                            ) {
                                                errorInfo = u_2(32, 0)
                                            } else {
                                                errorInfo = u_2(31, 0)
                                            }
                                        } else {
                                            errorInfo = u_2(9, 0)
                                        }
                                    } else if (h9.r_2.f(metrics.a).g() == 1) {
                                        // Network source errors give 3 when
                                        // h9.r_2.f(metrics.a).g() returns 1. Otherwise the inner
                                        // cause picks 6 for UnknownHostException or 7 for
                                        // SocketTimeoutException, a j9.w_2 whose x is 1 gives 4,
                                        // and the rest give 8.
                                        errorInfo = u_2(3, 0)
                                    } else {
                                        val innerCause = cause.cause
                                        if (innerCause is UnknownHostException) {
                                            errorInfo = u_2(6, 0)
                                        } else if (innerCause is SocketTimeoutException) {
                                            errorInfo = u_2(7, 0)
                                        } else if (isHttpSourceError && (cause as j9.w_2).x == 1) {
                                            errorInfo = u_2(4, 0)
                                        } else {
                                            errorInfo = u_2(8, 0)
                                        }
                                    }
                                }
                            } else {
                                // Non-IO causes check the renderer fields first: a renderer error
                                // with support 0 or 1, 3, or 2 gives 35, 15 or 23 before the cause
                                // type is examined.
                                var mappedCode = 28
                                if (rendererError != 0 && (rendererSupport == 0 || rendererSupport == 1)) {
                                    errorInfo = u_2(35, 0)
                                } else if (rendererError != 0 && rendererSupport == 3) {
                                    errorInfo = u_2(15, 0)
                                } else if (rendererError != 0 && rendererSupport == 2) {
                                    errorInfo = u_2(23, 0)
                                } else if (cause is p9.o_2) {
                                    val codecCode = a0_2.r(cause.y)
                                    errorInfo = u_2(13, codecCode)
                                } else if (cause is p9.k_2) {
                                    val codecCode = a0_2.r(cause.v)
                                    errorInfo = u_2(14, codecCode)
                                } else if (cause is OutOfMemoryError) {
                                    errorInfo = u_2(14, 0)
                                } else if (cause is q_2) {
                                    errorInfo = u_2(17, cause.v)
                                } else if (cause is n9.r_2) {
                                    errorInfo = u_2(18, cause.v)
                                } else if (a0_2.a >= 16 && cause is MediaCodec.CryptoException) {
                                    // Crypto errors use the same bucket table as the DRM state
                                    // branch, with mappedCode supplying 28 for the 6003 case and
                                    // the platform error code kept as the sub-code.
                                    val cryptoErrorCode = cause.getErrorCode()
                                    errorInfo = u_2(
                                        when (a0_2.q(cryptoErrorCode)) {
                                            6002 -> 24
                                            6003 -> mappedCode
                                            6004 -> 25
                                            6005 -> 26
                                            else -> 27
                                        },
                                        cryptoErrorCode
                                    )
                                } else {
                                    errorInfo = u_2(22, 0)
                                }
                            }
                        }
                        // The event carries the time since metrics.d, both codes and the original
                        // exception.
                        val errorEvent: PlaybackErrorEvent = h8.d_2.e().setTimeSinceCreatedMillis(elapsedRealtime - metrics.d)
                            .setErrorCode(errorInfo.a).setSubErrorCode(errorInfo.b).setException(error).build()
                        metrics.c.reportPlaybackErrorEvent(errorEvent)
                        // A is set and n is cleared, so each stored error is reported once.
                        metrics.A = true
                        metrics.n = null
                    }
                    // state is 10 after this block whichever branch runs; it is only a fallback
                    // that the decision further down usually overwrites.
                    var state: Int
                    if (events.a.get(2)) {
                        val tracks = (player as e0_2).v()
                        val hasVideo = tracks.c(2)
                        val hasAudio = tracks.c(1)
                        val hasText = tracks.c(3)
                        // With at least one of the three track kinds present, each absent one
                        // whose stored format in r, s or t passes the !a0_2.a check is cleared and
                        // reported through e with a null format, using first arguments 1, 0 and 2
                        // for r, s and t. With none present, nothing is cleared.
                        if (hasVideo || hasAudio || hasText) {
                            if (!hasVideo && !a0_2.a(metrics.r, null)) {
                                val reason = if (metrics.r == null) 1 else 0
                                metrics.r = null
                                state = 10
                                metrics.e(1, elapsedRealtime, null, reason)
                            } else {
                                state = 10
                            }
                            if (!hasAudio && !a0_2.a(metrics.s, null)) {
                                val reason = if (metrics.s == null) 1 else 0
                                metrics.s = null
                                metrics.e(0, elapsedRealtime, null, reason)
                            }
                            if (!hasText && !a0_2.a(metrics.t, null)) {
                                val reason = if (metrics.t == null) 1 else 0
                                metrics.t = null
                                metrics.e(2, elapsedRealtime, null, reason)
                            }
                        } else {
                            state = 10
                        }
                    } else {
                        state = 10
                    }
                    // A queued video format in o is applied only once its M is set. With M still
                    // -1 it stays queued, and the else branch of invoke can rebuild it from a
                    // video size first.
                    if (metrics.a(metrics.o)) {
                        val pendingVideo = metrics.o!!
                        val format = pendingVideo.x as e9.v_2
                        if (format.M != -1) {
                            val selectionReason = pendingVideo.w
                            if (!a0_2.a(metrics.r, format)) {
                                // The first format reported for a slot with selection reason 0 is
                                // sent with reason 1, while later changes keep their own reason.
                                // Example: no current format and reason 0 reports 1, but a current
                                // format and reason 0 reports 0.
                                val reason = if (metrics.r == null && selectionReason == 0) 1 else selectionReason
                                metrics.r = format
                                metrics.e(1, elapsedRealtime, format, reason)
                            }
                            metrics.o = null
                        }
                    }
                    // The audio and text queues apply the same change test and reason rule, but
                    // without the M check.
                    if (metrics.a(metrics.p)) {
                        val pendingAudio = metrics.p!!
                        val format = pendingAudio.x as e9.v_2
                        val selectionReason = pendingAudio.w
                        if (!a0_2.a(metrics.s, format)) {
                            val reason = if (metrics.s == null && selectionReason == 0) 1 else selectionReason
                            metrics.s = format
                            metrics.e(0, elapsedRealtime, format, reason)
                        }
                        metrics.p = null
                    }
                    if (metrics.a(metrics.q)) {
                        val pendingText = metrics.q!!
                        val format = pendingText.x as e9.v_2
                        val selectionReason = pendingText.w
                        if (!a0_2.a(metrics.t, format)) {
                            val reason = if (metrics.t == null && selectionReason == 0) 1 else selectionReason
                            metrics.t = format
                            metrics.e(2, elapsedRealtime, format, reason)
                        }
                        metrics.q = null
                    }
                    // The value from h9.r_2.f(metrics.a).g() is translated into the reported
                    // network type, and unlisted values become 1. A network event is sent only
                    // when the result differs from m.
                    val networkType: Int = when (h9.r_2.f(metrics.a).g()) {
                        0 -> 0
                        1 -> 9
                        2 -> 2
                        3 -> 4
                        4 -> 5
                        5 -> 6
                        7 -> 3
                        9 -> 8
                        10 -> 7
                        else -> 1
                    }
                    if (networkType != metrics.m) {
                        metrics.m = networkType
                        val networkEvent: NetworkEvent = z_2.a().setNetworkType(networkType).setTimeSinceCreatedMillis(elapsedRealtime - metrics.d)
                            .build()
                        metrics.c.reportNetworkEvent(networkEvent)
                    }
                    val exoPlayer = player as e0_2
                    // u stays set only while y() returns 2. w turns on with event 10, and off
                    // whenever g0.f is null after U().
                    if (exoPlayer.y() != 2) {
                        metrics.u = false
                    }
                    exoPlayer.U()
                    if (exoPlayer.g0.f == null) {
                        metrics.w = false
                    } else if (events.a.get(10)) {
                        metrics.w = true
                    }
                    // The new state takes the first match: u gives 5, w gives 13, and a y() of 4
                    // gives 11. Otherwise a y() of 2, 3 or 1 is decided below, and any other value
                    // keeps the current l.
                    val playbackState = exoPlayer.y()
                    if (metrics.u) {
                        state = 5
                    } else if (metrics.w) {
                        state = 13
                    } else if (playbackState == 4) {
                        state = 11
                    } else {
                        var candidate = 2
                        // For a y() of 2, a previous l of 0 or 2 gives 2. Otherwise x() false
                        // gives 7, a g0.m of 0 gives 6, and a nonzero m leaves the fallback 10.
                        if (playbackState == 2) {
                            val lastState = metrics.l
                            if (lastState != 0 && lastState != 2) {
                                if (!exoPlayer.x()) {
                                    state = 7
                                } else {
                                    exoPlayer.U()
                                    if (exoPlayer.g0.m == 0) {
                                        state = 6
                                    }
                                }
                            } else {
                                state = candidate
                            }
                        } else {
                            candidate = 3
                            // For a y() of 3, x() false gives 4; otherwise g0.m gives 9 when
                            // nonzero and 3 when zero. A y() of 1 gives 12 unless l is 0.
                            if (playbackState != 3) {
                                state = if (playbackState == 1 && metrics.l != 0) 12 else metrics.l
                            } else if (!exoPlayer.x()) {
                                state = 4
                            } else {
                                exoPlayer.U()
                                state = if (exoPlayer.g0.m != 0) 9 else candidate
                            }
                        }
                    }
                    // A state event goes out only on change, and A is set along with it.
                    if (metrics.l != state) {
                        metrics.l = state
                        metrics.A = true
                        val stateEvent: PlaybackStateEvent = z_2.h().setState(metrics.l).setTimeSinceCreatedMillis(elapsedRealtime - metrics.d)
                            .build()
                        metrics.c.reportPlaybackStateEvent(stateEvent)
                    }
                    // Event 1028 is handed to the session manager's b last, after all reports for
                    // the batch.
                    if (events.a.get(1028)) {
                        val sessionManager = metrics.b
                        val eventTime = eventTimeArray.get(1028) as m9.b_2
                        sessionManager.b(eventTime)
                    }
                    return
                }
            }
        }
    }

    /**
     * Kinds 7 to 10 and 12 to 16 only cast the listener to m9.c_2, which throws if it is some
     * other type. Kind 17 queues the format from the load data in second on metrics. The remaining
     * kinds fold the video size in second into a queued video format.
     */
    override fun invoke(listener: Any?) {
        val currentKind = kind
        val secondValue = second
        when (currentKind) {
            7, 8, 9, 10, 12, 13, 14, 15, 16 -> {
                listener as m9.c_2
                return
            }
            17 -> {
                val eventTime = first as m9.b_2
                val loadData = secondValue as r9.t_2
                val metrics = listener as b0_2
                // Nothing is queued when the event time has no d; otherwise loadData.c must be
                // non-null, or the !! throws.
                if (eventTime.d != null) {
                    val format = loadData.c!!
                    val mediaPeriodId = eventTime.d!!
                    val timeline = eventTime.b
                    // The queued entry pairs the format and its selection reason with the session
                    // id that metrics.b.d returns for the timeline and d.
                    val sessionId = metrics.b.d(timeline, mediaPeriodId)
                    val selectionReason = loadData.d
                    val pending = i5.b_2(format, selectionReason, sessionId, 4)
                    val trackType = loadData.b
                    // Load type 1 goes to p and 3 goes to q. Types 0 and 2 both fall through to o,
                    // and any other type is dropped.
                    if (trackType != 0) {
                        if (trackType == 1) {
                            metrics.p = pending
                            return
                        }
                        if (trackType != 2) {
                            if (trackType != 3) {
                                return
                            }
                            metrics.q = pending
                            return
                        }
                    }
                    metrics.o = pending
                }
                return
            }
            else -> {
                val videoSize = secondValue as t1_2
                val metrics = listener as b0_2
                val pendingVideo = metrics.o
                // Only a queued video format whose M is still -1 is rebuilt, with p and q set from
                // the size's v and w and the reason and session id carried over. i will not report
                // the video queue until M is set.
                if (pendingVideo != null) {
                    val format = pendingVideo.x as e9.v_2
                    if (format.M == -1) {
                        val formatBuilder = format.b()
                        formatBuilder.p = videoSize.v
                        formatBuilder.q = videoSize.w
                        val updatedFormat = e9.v_2(formatBuilder)
                        val selectionReason = pendingVideo.w
                        val sessionId = pendingVideo.y as String
                        metrics.o = i5.b_2(updatedFormat, selectionReason, sessionId, 4)
                    }
                }
                val width = videoSize.v
                return
            }
        }
    }

    /**
     * Tries reader.Z(), then R(), then g0(), and returns the first result that does not throw. An
     * exception from g0() reaches the caller, and a null returned by any call is passed through.
     */
    override fun j(): Number? {
        val owner = first as k_2
        val reader = second as e1_2
        var number: Number?
        try {
            number = reader.Z()
        } catch (e: Exception) {
            try {
                number = reader.R()
            } catch (e1: Exception) {
                number = reader.g0()
            }
        }
        return number
    }

    /**
     * uri and map are ignored; the result is the one-element array from buildExtractors.
     */
    override fun k(uri: Uri?, map: Map<*, *>?): Array<x9.p_2> {
        return buildExtractors()
    }

    /**
     * Converts the two id sets into posts and hands them to the fragment's ViewTracker. Elements
     * that are not Strings, and ids with no post in userSession.dataStore's byId lookup, are
     * dropped; the rest keep the sets' iteration order.
     */
    override fun l(newlyViewable: Set<*>, newlyNotViewable: Set<*>) {
        val fragment = first as LinksFeedFragment
        val userSession = second as UserSession
        val viewableIds = ArrayList<String>()
        for (item in newlyViewable) {
            if (item is String) {
                viewableIds.add(item)
            }
        }
        val viewablePosts = ArrayList<UserContentPost>()
        for (id in viewableIds) {
            val post = userSession.dataStore.getUserPosts().byId.get(id) as UserContentPost?
            if (post != null) {
                viewablePosts.add(post)
            }
        }
        val notViewableIds = ArrayList<String>()
        for (item in newlyNotViewable) {
            if (item is String) {
                notViewableIds.add(item)
            }
        }
        val notViewablePosts = ArrayList<UserContentPost>()
        for (id in notViewableIds) {
            val post = userSession.dataStore.getUserPosts().byId.get(id) as UserContentPost?
            if (post != null) {
                notViewablePosts.add(post)
            }
        }
        // viewTracker.value must be a ViewTracker; a null or any other value makes this cast throw
        // before the update.
        ViewTracker.update(fragment.viewTracker.value as ViewTracker, viewablePosts, notViewablePosts, null, null, 12)
    }

    /**
     * Creates the baggage on propagationContext.f on first use and fills it at most once. While
     * its c flag is true, the sentry- entries are written from the scope and options; c is then
     * set false, so later calls leave the values as they are.
     */
    fun updateBaggage(propagationContext: w.c_2) {
        val options = first as SentryOptions
        val scope = second as k0_2
        var baggage = propagationContext.f as io.sentry.c_2?
        if (baggage == null) {
            baggage = io.sentry.c_2(options.getLogger())
            propagationContext.f = baggage
        }
        if (baggage.c) {
            val concreteScope = scope as y1_2
            val scopeContext = concreteScope.r
            val user = concreteScope.d
            // The trace id comes from the scope context's b as text, and the public key from e of
            // a w.c_2 built from the DSN.
            baggage.e("sentry-trace_id", (scopeContext.b as io.sentry.protocol.s_2).toString())
            baggage.e("sentry-public_key", w.c_2(options.getDsn()).e as String)
            baggage.e("sentry-release", options.getRelease())
            baggage.e("sentry-environment", options.getEnvironment())
            // The user segment is set only when the scope has a user; transaction, sample rate and
            // sampled are written as null.
            baggage.e("sentry-user_segment", if (user != null) io.sentry.c_2.d(user) else null)
            baggage.e("sentry-transaction", null)
            baggage.e("sentry-sample_rate", null)
            baggage.e("sentry-sampled", null)
            baggage.c = false
        }
    }

    /**
     * Returns exactly one extractor for the format in second: sa.i_2 with g7.l_2.i(format) when
     * the factory's p accepts the format, and r9.k_2 otherwise.
     */
    fun buildExtractors(): Array<x9.p_2> {
        val factory = first as g7.l_2
        val format = second as e9.v_2
        return arrayOf(
            if (factory.p(format)) sa.i_2(g7.l_2.i(format), format) else r9.k_2(format)
        )
    }

    /**
     * Kind 2 opens PublisherMenuSheet for the publisher of the filter in second, and other kinds
     * forward to ThreadFragment.onMenuAction. Both return true, so the click counts as handled.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val currentKind = kind
        val secondValue = second
        val firstValue = first
        when (currentKind) {
            2 -> {
                val fragment = firstValue as FeedFragment
                val filter = secondValue as FeedFilter
                val stableFlags = FeedFragment.stableFlags
                val navigator = Navigators.of(fragment)
                // The filter must be a PublisherFilter, or this cast throws before anything is
                // presented.
                val publisherId = (filter as PublisherFilter).publisherId
                val sheet: w8.x_2 = PublisherMenuSheet()
                val bundle = Bundle()
                // The publisher id reaches the sheet as the publisher_id string argument, set
                // through z0.
                bundle.putString("publisher_id", publisherId)
                sheet.z0(bundle)
                Navigator.present(navigator, sheet, PresentOptions(true), 4)
                return true
            }
            else -> {
                ThreadFragment.onMenuAction(firstValue as ThreadFragment, secondValue as ai.zalvilix.wire.models.Thread)
                return true
            }
        }
    }
}
