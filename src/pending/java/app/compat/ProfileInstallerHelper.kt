/*
 * Groups separate helpers: rebuilding a SavedStateHandle from bundles, packing a list and a number
 * into marshalled parcel bytes, opening an HTTP GET connection, logging profile installer result
 * codes, and rewriting a view's private visibility bits by reflection. The reflective field lookup
 * is cached in companion fields that all instances share, so it runs at most once, on the first
 * call. The integer type field decides what get() returns.
 */
package app.compat

import android.app.Activity
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.u1_2
import hd.a_2
import rh.List2
import java.io.IOException
import java.lang.reflect.Field
import java.net.HttpURLConnection
import java.net.URL

/**
 * Restores saved state handles, marshals parcelable lists, reports profile installer
 * results and adjusts view flags.
 */
open class ProfileInstallerHelper(@JvmField var type: Int) : eb.c_2, ne.b_2, hf.k_2 {

    constructor() : this(5)

    // Types without their own variant fall back to 0.
    constructor(type: Int, unused: Int) : this(
        when (type) {
            // For example, (15, x) keeps 15 and (23, x) becomes 0, so the type 23 that get()
            // checks comes only from the primary constructor or from a later assignment.
            1, 7, 8, 13, 15, 16, 17, 18, 19, 20, 22 -> type
            else -> 0
        },
    )

    open fun addActivity(activity: Activity?) {}

    override fun e(task: ff.l_2?): Any? {
        com.google.android.material.datepicker.f_2.A(task)
        throw NullPointerException()
    }

    open fun collectMetrics(): Array<SparseIntArray>? {
        return null
    }

    open fun removeActivity(activity: Activity?): Array<SparseIntArray>? {
        return null
    }

    override fun get(): Any {
        return when (type) {
            23 -> re.m_2.y
            else -> te.c_2(0)
        }
    }

    open fun resetMetrics(): Array<SparseIntArray>? {
        return null
    }

    // Replaces the visibility bits (0xc) of the view's private mViewFlags.
    open fun setViewVisibilityFlags(view: View?, flags: Int) {
        // A missing field still sets the fetched flag, so the lookup is never retried and later
        // calls do nothing.
        if (!viewFlagsFieldFetched) {
            try {
                val field = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField = field
                field.isAccessible = true
            } catch (e: NoSuchFieldException) {
            }
            viewFlagsFieldFetched = true
        }
        val field = viewFlagsField
        if (field != null) {
            try {
                val current = field.getInt(view)
                // Worked example: current 0x1C and ~0xC gives 0x10, and 0x10 or flags 0x4 gives
                // 0x14. Bits outside 0xC are kept, and any bits of flags outside 0xC are ORed in
                // as well.
                field.setInt(view, flags or (current and 0xc.inv()))
            } catch (e: IllegalAccessException) {
            }
        }
    }

    open fun stopMetrics(): Array<SparseIntArray>? {
        return null
    }

    override fun l() {}

    override fun n(code: Int, data: Any?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only these three codes are logged, with data cast to Throwable; the other codes,
        // including 9 and unknown codes that map to an empty message, produce no output.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
    }

    companion object {
        @JvmField
        var sharedInstance: ProfileInstallerHelper? = null

        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        var viewFlagsFieldFetched = false

        @JvmStatic
        fun createSavedStateHandle(restoredState: Bundle?, extras: Bundle?): SavedStateHandle {
            // Without restored state, the extras, if present, become the initial entries and are
            // copied key by key into a new map.
            if (restoredState == null) {
                if (extras == null) {
                    return SavedStateHandle()
                }

                val map = HashMap<String, Any?>()
                for (key in extras.keySet()) {
                    map[key] = extras[key]
                }
                return SavedStateHandle(map)
            }

            // This is set before the lists are read so that parcelable values are unparcelled with
            // the class loader that loaded SavedStateHandle.
            restoredState.classLoader = SavedStateHandle::class.java.classLoader!!
            val keys: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("keys")
            val values: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("values")

            // Keys and values are parallel lists, so a missing list or a length mismatch rejects
            // the bundle.
            if (keys == null ||
                values == null ||
                keys.size != values.size
            ) {
                throw IllegalStateException("Invalid bundle passed as restored state")
            }

            // Pairs entries by index and keeps their order: keys [a, b] with values [1, 2] give
            // {a=1, b=2}; a key that is not a String throws ClassCastException.
            return SavedStateHandle(keys.indices.associateTo(LinkedHashMap<String, Any?>()) { index ->
                val key = keys[index] as String
                val value = values[index]
                (key to value)
            })
        }

        @JvmStatic
        fun marshallBundle(bundleSnapshot: Long, items: List2): ByteArray {
            val parcelables = u1_2.s0(items)
            val bundleWithParcelables = Bundle().apply {
                putParcelableArrayList("c", parcelables)
                putLong("d", bundleSnapshot)
            }

            val rawBytes: ByteArray
            // The bytes are taken with marshall() before recycle() returns the parcel to the pool,
            // because a parcel must not be used after it is recycled.
            Parcel.obtain().also {
                it.writeBundle(bundleWithParcelables)
                rawBytes = it.marshall()
                it.recycle()
            }
            return rawBytes
        }

        @Throws(IOException::class)
        @JvmStatic
        fun fetchUrl(urlString: String?): a_2 {
            // A malformed string makes the URL constructor throw MalformedURLException, which is
            // an IOException; connect() also throws IOException when no connection can be made.
            val url = URL(urlString)
            val urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.requestMethod = "GET"
            urlConnection.connect()
            return a_2(urlConnection)
        }
    }
}
