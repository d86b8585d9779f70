/*
 * Moshi adapter that reads and writes EmptyError as a JSON object with a single "detail" key.
 * fromJson walks the keys, reads detail through a nullable string adapter, skips every other key
 * and records in a bitmask whether detail was seen. If detail was absent, the object is built
 * through the synthetic default-argument constructor, which is looked up by reflection once and
 * then cached. toJson always writes the detail name.
 */
package ai.zalvilix.wire.common.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

class EmptyErrorJsonAdapter(moshi: Moshi) : JsonAdapter<EmptyError>() {
    private val options: Options = Options.of("detail")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "detail",
    )

    /**
     * Volatile, so a constructor cached by one thread is visible to the others; concurrent first
     * calls may each look it up, and the last write is the one kept.
     */
    @Volatile
    private var cachedConstructor: Constructor<EmptyError>? = null

    override fun fromJson(reader: JsonReader): EmptyError {
        reader.beginObject()

        var detail: String? = null
        // Bit 0 is cleared once "detail" was read; otherwise its default is applied
        // through the synthetic constructor.
        var mask = -1

        while (reader.hasNext()) {
            when (@Suppress("IMPLICIT_CAST_TO_ANY") reader.selectName(options)) {
                0 -> {
                    detail = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                -1 -> {
                    // Unknown key: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Reading detail turns -1 into -1 and ~1 = -2, so -2 means it was present and the plain
        // constructor is used. A mask of -1 keeps bit 0 set, so the synthetic constructor applies
        // the default.
        return if (mask != -2) {
            val localConstructor: Constructor<EmptyError> = cachedConstructor ?: run {
                EmptyError::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).apply {
                    cachedConstructor = this
                }
            }

            // Call the synthetic constructor with the positional arguments and mask
            localConstructor.newInstance(detail, mask, null)
        } else {
            EmptyError(detail = detail)
        }
    }

    override fun toJson(writer: JsonWriter, value: EmptyError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("detail")
        stringAdapter.toJson(writer, value.detail)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 32) {
        append("GeneratedJsonAdapter(")
        append("EmptyError")
        append(')')
    }
}
