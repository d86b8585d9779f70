/*
 * Maps the url, height and width keys to a Favicon, where url is required and height and width
 * fall back to their Favicon defaults when absent. fromJson tracks in a bit mask which defaulted
 * keys appeared. It uses the direct constructor when both did, and otherwise the reflective
 * default-arguments constructor, looked up once and cached. toJson always writes all three keys.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

class FaviconJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Favicon>() {
    private val options: Options = Options.of("url", "height", "width")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "url"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "height"
    )

    @Volatile
    private var cachedConstructor: Constructor<Favicon>? = null

    override fun fromJson(reader: JsonReader): Favicon {
        var url: String? = null
        // 0L is a placeholder; when the key is absent, its set bit makes the constructor use the
        // default of 20 instead.
        var height: Long = 0L
        var width: Long = 0L
        // Each cleared bit marks a defaulted property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // url has no default and so no mask bit; bit 0 stays set, and the
                    // default-arguments constructor does not consult it for a parameter without a
                    // default.
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                }
                1 -> {
                    height = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    width = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // -7 is -1 with bits 1 and 2 cleared, meaning both height and width appeared; for example,
        // with only height present mask0 stays at -3, bit 2 remains set, and the reflective path
        // builds a Favicon with width 20.
        if (mask0 == -7) {
            return Favicon(
                url = url ?: throw Util.missingProperty("url", "url", reader),
                height = height,
                width = width
            )
        } else {
            // Missing height or width take their defaults through the synthetic default-arguments constructor
            var localConstructor = cachedConstructor
            if (localConstructor == null) {
                localConstructor = Favicon::class.java.getDeclaredConstructor(
                    String::class.java,
                    Long::class.javaPrimitiveType!!,
                    Long::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it }
            }
            return localConstructor.newInstance(
                url ?: throw Util.missingProperty("url", "url", reader),
                height,
                width,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Favicon?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("height")
        longAdapter.toJson(writer, value.height)
        writer.name("width")
        longAdapter.toJson(writer, value.width)
        writer.endObject()
    }

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Favicon").append(')')
    }
}
