/*
 * Collects several unrelated helpers behind one class that implements four small interfaces, most
 * of whose overrides return fixed values or do nothing. The `kind` value, set by the constructors,
 * only changes the result of `get`. `openCodec` creates a `MediaCodec` by name, configures and
 * starts it, then wraps it in a `ComposerImpl`; every step sits between `u1_2.n` and `u1_2.E`
 * calls. `combine` and `isEndToEnd` merge cached and network response headers. The companion
 * helpers cover lifecycle event dispatch, straight-line paths, deletion around the cursor that
 * widens to whole `SendPath` spans, and one-time installation of lifecycle callbacks on an
 * activity.
 */
package app.compat

import android.app.Activity
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Path
import android.media.MediaCodec
import android.os.Build
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.view.inputmethod.InputConnection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.b1_2
import androidx.lifecycle.c1_2
import androidx.lifecycle.u1_2
import app.core.util.HeaderList
import app.core.util.HeadersBuilder
import buffer.CodecBuffer
import check.EmptyCheck
import mediacodec.CodecConfig
import mediacodec.CodecFactory
import mediacodec.CodecSession
import mediacodec.ComposerImpl
import reset.Resettable
import supplier.ValueSupplier
import text.SendPath
import values.ValueHolder
import java.io.IOException

/**
 * Shared implementation of several small interfaces; [kind] selects the variant.
 */
open class CodecAdapter(@JvmField var kind: Int) : CodecFactory, ValueSupplier, EmptyCheck, Resettable {

    // Only the listed kinds are kept, any other falls back to 0
    constructor(kind: Int, extra: Int) : this(
        when (kind) {
            // The `extra` argument is ignored. For example, `(7, x)` keeps 7 while `(5, x)` or
            // `(22, x)` becomes 0, so kind 22 can only be set through the primary constructor.
            1, 6, 7, 8, 12, 14, 15, 16, 17, 18, 19, 21 -> kind
            else -> 0
        }
    )

    /**
     * With no arguments the kind is 13.
     */
    constructor() : this(13)

    /**
     * The argument is not used, and the kind is always 20.
     */
    constructor(base: Any?) : this(20)

    final override fun version() = 1.0f

    /**
     * Throws for every value, so callers must not rely on this override.
     */
    final override fun offer(value: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    final override fun volume() = 0.0f

    final override fun buffer(): CodecBuffer {
        throw IllegalStateException("not implemented")
    }

    final override fun valid(value: Float) = false

    @Throws(IOException::class)
    final override fun openCodec(configuration: CodecConfig): CodecSession {
        // The variable is nullable and declared outside the try so the catch blocks release only a
        // codec that was actually created. If `createCodec` itself throws, nothing is released and
        // the exception propagates.
        var codec: MediaCodec? = null
        try {
            codec = createCodec(configuration)
            u1_2.n("configureCodec")
            // A flags value of 0 configures the codec without `CONFIGURE_FLAG_ENCODER`, using the
            // format, surface and crypto from the configuration.
            codec.configure(
                configuration.format,
                configuration.surface,
                configuration.crypto,
                0
            )
            u1_2.E()
            u1_2.n("startCodec")
            codec.start()
            u1_2.E()
            // The codec is returned already started, and from here the caller owns it through the
            // `ComposerImpl`. An `IOException` or `RuntimeException` before this point releases it
            // and is rethrown unchanged.
            return ComposerImpl(codec)
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    /**
     * Merges cached and network headers: 1xx warnings are dropped and end-to-end
     * headers present in the network response replace the cached ones.
     */
    fun combine(cachedHeaders: HeaderList, networkHeaders: HeaderList): HeaderList {
        val result = HeadersBuilder()
        val cachedSize = cachedHeaders.size()
        for (index in 0 until cachedSize) {
            val name = cachedHeaders.name(index)
            val value = cachedHeaders.value(index)
            // A cached header survives unless it is a Warning whose value starts with "1", or it
            // is an end-to-end header other than the three content headers that the network
            // response also carries. For example, "Warning: 110 ..." is dropped, a cached ETag is
            // kept only if the network has none, "Content-Type" is always kept, and "Connection"
            // is always kept.
            if ((!"Warning".equals(name, ignoreCase = true) || !value.startsWith("1")) &&
                ("Content-Length".equals(name, ignoreCase = true) ||
                    "Content-Encoding".equals(name, ignoreCase = true) ||
                    "Content-Type".equals(name, ignoreCase = true) ||
                    !isEndToEnd(name) ||
                    networkHeaders.get(name) == null)
            ) {
                result.add(name, value)
            }
        }
        val networkSize = networkHeaders.size()
        for (index in 0 until networkSize) {
            val name = networkHeaders.name(index)
            // Network headers are added only when end-to-end and not one of the three content
            // headers. So content headers always come from the cache and hop-by-hop ones never
            // come from the network.
            if (!"Content-Length".equals(name, ignoreCase = true) &&
                !"Content-Encoding".equals(name, ignoreCase = true) &&
                !"Content-Type".equals(name, ignoreCase = true) &&
                isEndToEnd(name)
            ) {
                result.add(name, networkHeaders.value(index))
            }
        }
        return result.build()
    }

    final override fun get(): Any {
        return when (kind) {
            // Only kind 22 yields the string; every other kind, including 0, gets a new
            // `ValueHolder(1)` on each call.
            22 -> "com.google.android.datatransport.events"
            else -> ValueHolder(1)
        }
    }

    final override fun isEmpty() = true

    @Suppress("DEPRECATION")
    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        // Throws `NameNotFoundException` when the package is not installed, and the returned array
        // may be null.
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    final override fun reset() {}

    final override fun put(key: Int, value: Any?) {}

    open fun isEnabled() = false

    open fun isActive() = false

    /** Returns true for headers that are neither hop-by-hop nor connection-specific. */
    fun isEndToEnd(name: String): Boolean {
        // The comparisons ignore case, so "te" or "keep-alive" are also treated as not end-to-end.
        return !"Connection".equals(name, ignoreCase = true) &&
            !"Keep-Alive".equals(name, ignoreCase = true) &&
            !"Proxy-Authenticate".equals(name, ignoreCase = true) &&
            !"Proxy-Authorization".equals(name, ignoreCase = true) &&
            !"TE".equals(name, ignoreCase = true) &&
            !"Trailers".equals(name, ignoreCase = true) &&
            !"Transfer-Encoding".equals(name, ignoreCase = true) &&
            !"Upgrade".equals(name, ignoreCase = true)
    }

    open fun handleSpans(spannable: Spannable) = false

    open fun setEnabled(enabled: Boolean) {}

    open fun setActive(active: Boolean) {}

    open fun update() {}

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(configuration: CodecConfig): MediaCodec {
            // The codec is chosen by exact name from `configuration.info`, not by MIME type;
            // `createByCodecName` throws `IOException` if it cannot be created.
            val codecName = configuration.info.name
            u1_2.n("createCodec:$codecName")
            val mediaCodec = MediaCodec.createByCodecName(codecName)
            u1_2.E()
            return mediaCodec
        }

        @JvmStatic
        fun dispatchLifecycleEvent(activity: Activity, event: Lifecycle.Event) {
            // Activities that are not a `LifecycleOwner`, or whose lifecycle is not a
            // `LifecycleRegistry`, are ignored silently.
            if (activity is LifecycleOwner) {
                val owner = (activity as LifecycleOwner).lifecycle
                if (owner is LifecycleRegistry) {
                    (owner as LifecycleRegistry).handleLifecycleEvent(event)
                }
            }
        }

        @JvmStatic
        fun linePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            // The path holds a single segment from the start point to the end point.
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        /**
         * Deletes text around a collapsed selection, widening the range so that any
         * [SendPath] span it touches is removed whole. Returns true if text was deleted.
         */
        @JvmStatic
        fun deleteSurroundingText(
            connection: InputConnection?,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            // Rejects null arguments and negative lengths with no edit.
            if (editable == null || connection == null || beforeLength < 0 || afterLength < 0) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            // Works only on a collapsed cursor. A missing selection or a selected range returns
            // false.
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }
            var start: Int
            var end: Int
            if (inCodePoints) {
                // Step back by code points; an unpaired surrogate makes the range invalid
                start = -1
                // Example: text "a" followed by one emoji stored as a high/low pair at indices 1
                // and 2, cursor at 3, beforeLength 1. Index 2 is a low surrogate, so the loop
                // waits; index 1 is the high half and uses up the count; the next pass sets start
                // to 1, so both halves are included.
                var remainingBefore = Math.max(beforeLength, 0)
                if (selectionStart >= 0 && editable.length >= selectionStart && remainingBefore >= 0) {
                    var index = selectionStart
                    var pendingHighSurrogate = false
                    while (true) {
                        if (remainingBefore == 0) {
                            start = index
                            break
                        }
                        index--
                        if (index < 0) {
                            // Running out of text with fewer code points than asked clamps start
                            // to 0. If a low surrogate is still waiting for its high half, start
                            // stays -1.
                            if (!pendingHighSurrogate) {
                                start = 0
                            }
                            break
                        }
                        val c = editable[index]
                        if (pendingHighSurrogate) {
                            if (!Character.isHighSurrogate(c)) {
                                break
                            }
                            remainingBefore--
                            pendingHighSurrogate = false
                            continue
                        }
                        if (!Character.isSurrogate(c)) {
                            remainingBefore--
                            continue
                        }
                        // A high surrogate met directly while stepping back has no low half inside
                        // the range, so start stays -1.
                        if (Character.isHighSurrogate(c)) {
                            break
                        }
                        pendingHighSurrogate = true
                    }
                }

                // Step forward by code points with the same rule
                end = -1
                var remainingAfter = Math.max(afterLength, 0)
                val length = editable.length
                if (selectionEnd >= 0 && length >= selectionEnd && remainingAfter >= 0) {
                    // Example: cursor before a surrogate pair with afterLength 1. The high half
                    // sets the pending flag, the low half uses up the count, and end lands just
                    // past the pair.
                    var index = selectionEnd
                    var pendingLowSurrogate = false
                    while (true) {
                        if (remainingAfter == 0) {
                            end = index
                            break
                        }
                        // Reaching the end of the text clamps end to the length, unless a high
                        // surrogate is still waiting for its low half.
                        if (index >= length) {
                            if (!pendingLowSurrogate) {
                                end = length
                            }
                            break
                        }
                        val c = editable[index]
                        if (pendingLowSurrogate) {
                            if (!Character.isLowSurrogate(c)) {
                                break
                            }
                            remainingAfter--
                            index++
                            pendingLowSurrogate = false
                            continue
                        }
                        if (!Character.isSurrogate(c)) {
                            remainingAfter--
                            index++
                            continue
                        }
                        // A low surrogate with no preceding high surrogate leaves end at -1.
                        if (Character.isLowSurrogate(c)) {
                            break
                        }
                        index++
                        pendingLowSurrogate = true
                    }
                }

                // If either direction hit an unpaired surrogate, nothing is deleted.
                if (start == -1 || end == -1) {
                    return false
                }
            } else {
                // Here the lengths count UTF-16 units and are clamped to the text. For example,
                // cursor 2 with beforeLength 5 gives start 0.
                start = Math.max(selectionStart - beforeLength, 0)
                end = Math.min(selectionEnd + afterLength, editable.length)
            }
            // Text is deleted only when `getSpans` reports at least one `SendPath` span for the
            // range. Without one the method returns false and leaves the text as it is, even for a
            // non-empty range.
            val spans = editable.getSpans(start, end, SendPath::class.java)
            if (spans != null && spans.isNotEmpty()) {
                for (span in spans) {
                    val spanStart = editable.getSpanStart(span)
                    val spanEnd = editable.getSpanEnd(span)
                    // The range grows to cover each span whole. For example, range 6..8 with a
                    // span at 4..10 becomes 4..10.
                    start = Math.min(spanStart, start)
                    end = Math.max(spanEnd, end)
                }
                // Clamping keeps the delete inside the current text.
                val from = Math.max(start, 0)
                val to = Math.min(end, editable.length)
                // The deletion sits inside a batch edit on the connection around the direct change
                // to the `Editable`.
                connection.beginBatchEdit()
                editable.delete(from, to)
                connection.endBatchEdit()
                return true
            }
            return false
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun installLifecycleCallbacks(activity: Activity) {
            // On API 29 and later, a `b1_2` instance is also registered as activity lifecycle
            // callbacks; the fragment step below runs on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                activity.registerActivityLifecycleCallbacks(b1_2())
            }
            val fm = activity.fragmentManager
            // The tag lookup keeps repeated calls on the same activity from adding a second `c1_2`
            // fragment.
            if (fm.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
                fm.beginTransaction()
                    .add(
                        c1_2(0),
                        "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag"
                    )
                    .commit()
                // Runs the commit at once, so the fragment is attached before this method returns.
                fm.executePendingTransactions()
            }
        }
    }
}
