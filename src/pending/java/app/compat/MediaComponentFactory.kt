/*
 * Lists the platform media codecs, answers fixed capability queries, and builds subtitle decoders
 * for eight subtitle MIME types, while its text input hooks return every argument unchanged. The
 * integer type field decides what get() returns, and the secondary constructors decide which type
 * values are kept. supportsFormat and createSubtitleDecoder check the same eight MIME strings, so
 * a format that passes supportsFormat never reaches the exception branch of createSubtitleDecoder.
 */
package app.compat

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.text.InputFilter
import android.text.method.KeyListener
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import com.google.firebase.messaging.q_2
import java.util.concurrent.Executors

/**
 * Factory for creating various components.
 *
 * Provides subtitle decoders for MIME types, access to the platform codec list and
 * pass-through input handling components.
 */
open class MediaComponentFactory(@JvmField var type: Int) : p9.v_2, x9.f_2, ne.b_2, hf.k_2 {

    constructor() : this(25)

    // Types without their own variant fall back to 0.
    constructor(type: Int, unused: Int) : this(
        when (type) {
            // For example, (14, x) keeps 14, while (22, x) or (3, x) becomes 0, so this
            // constructor never produces the type 22 that get() handles on its own.
            7, 8, 13, 14, 15, 16, 17, 18, 19, 20, 24 -> type
            else -> 0
        },
    )

    constructor(unused: Any?) : this(9)

    /**
     * Valid indices run from 0 to one less than the count returned by d().
     */
    override fun a(index: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(index)
    }

    override fun b(value: Long): Long {
        return value
    }

    override fun c(feature: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean {
        return false
    }

    override fun d(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun e(task: ff.l_2?): Any? {
        return null
    }

    /**
     * True only for the pair secure-playback and video/avc; any other feature or MIME type,
     * including null, gives false.
     */
    override fun f(feature: String?, mimeType: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean {
        return "secure-playback" == feature && "video/avc" == mimeType
    }

    override fun g(): Boolean {
        return false
    }

    override fun get(): Any {
        // Type 22 builds a new single-thread executor on every call; every other type returns the
        // shared re.a_2.f and throws NullPointerException if that value is null.
        return when (type) {
            22 -> le.p_2(Executors.newSingleThreadExecutor())
            else -> re.a_2.f
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }

    open fun wrapFilters(filters: Array<InputFilter>?): Array<InputFilter>? {
        return filters
    }

    open fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        return listener
    }

    open fun wrapInputConnection(connection: InputConnection?, info: EditorInfo?): InputConnection? {
        return connection
    }

    open fun setEnabled(enabled: Boolean) {}

    open fun setAllCaps(allCaps: Boolean) {}

    open fun refresh() {}

    fun supportsFormat(format: e9.v_2): Boolean {
        val mimeType = format.G
        return mimeType == "text/x-ssa" || mimeType == "text/vtt" ||
            mimeType == "application/x-mp4-vtt" || mimeType == "application/x-subrip" ||
            mimeType == "application/x-quicktime-tx3g" || mimeType == "application/pgs" ||
            mimeType == "application/dvbsubs" || mimeType == "application/ttml+xml"
    }

    companion object {
        @JvmStatic
        fun createSubtitleDecoder(format: e9.v_2): sa.m_2 {
            when (format.G) {
                "text/x-ssa" -> return wa.a_2(format.I)
                "text/vtt" -> return lp.i_2(15)
                "application/x-mp4-vtt" -> return pi.c_2(20)
                "application/x-subrip" -> return xa.a_2()
                "application/x-quicktime-tx3g" -> return za.a_2(format.I)
                "application/pgs" -> return q_2(11)
                "application/dvbsubs" -> return ua.h_2(format.I)
                "application/ttml+xml" -> return ya.e_2()
                else -> throw IllegalArgumentException("Unsupported MIME type: ${format.G}")
            }
        }

        @JvmStatic
        fun createStateRegistry(owner: hb.g_2): hb.f_2 {
            return hb.f_2(owner)
        }
    }
}
