/*
 * Converts CheckStatusResponse to and from a JSON object whose "confirm_payload" and "error"
 * members may be missing or null. While reading, each key that appears clears its bit in mask. The
 * plain constructor is used when both keys appeared; otherwise a defaults constructor, found by
 * reflection and cached in cachedConstructor, fills in the rest. Writing emits both keys and
 * passes null values on to the member adapters.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Optional-field adapter. */
class CheckStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CheckStatusResponse>() {

    private val options: Options = Options.of("confirm_payload", "error")

    private val confirmPayloadAdapter: JsonAdapter<ConfirmAuthResponse?> =
        moshi.adapter(ConfirmAuthResponse::class.java, emptySet(), "confirmPayload")
    private val errorAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "error")

    @Suppress("UNSUPPRESSED_ILLEGAL_ARGUMENT")
    override fun fromJson(reader: JsonReader): CheckStatusResponse? {
        reader.beginObject()
        var confirmPayload: ConfirmAuthResponse? = null
        var error: String? = null
        // Starts with every bit set. Bit 0 tracks confirm_payload and bit 1 tracks error, and a
        // bit still set tells the defaults constructor to use that parameter's default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null still counts as present: confirmPayload is set to null and
                // its bit is cleared.
                0 -> { confirmPayload = confirmPayloadAdapter.fromJson(reader); mask = mask and 0x01.inv() }
                1 -> { error = errorAdapter.fromJson(reader); mask = mask and 0x02.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // For example, a body with only "error" gives -1 and 0x02.inv() = -3. The else branch then
        // runs with bit 0 set, so confirmPayload takes its default.
        return if (mask == -4) {
            CheckStatusResponse(confirmPayload = confirmPayload, error = error)
        } else {
            // Some fields were absent: use the synthetic constructor that fills in defaults.
            @Suppress("UNCHECKED_CAST")
            val cacheCtor = cachedConstructor
                ?: (CheckStatusResponse::class.java.getDeclaredConstructor(
                    ConfirmAuthResponse::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { cachedConstructor = it })
            // The mask goes in as the int parameter, and the final null fills the
            // constructor-marker slot in the signature looked up above.
            cacheCtor.newInstance(confirmPayload, error, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CheckStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("confirm_payload"); confirmPayloadAdapter.toJson(writer, value_.confirmPayload)
        writer.name("error"); errorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CheckStatusResponse)"
    @Volatile private var cachedConstructor: Constructor<CheckStatusResponse>? = null
}
