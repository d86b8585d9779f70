/*
 * Reads and writes AnnotatedRange, where range and type are required and url is optional. Only url
 * is tracked in the mask. A required key that arrives as JSON null fails at once, and one that is
 * missing fails after the object is closed. When url was present the primary constructor is used;
 * otherwise a cached default-arguments constructor receives the mask so url takes its default.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.enums.TextStyle
import java.lang.reflect.Constructor

class AnnotatedRangeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnnotatedRange>() {
    private val options: JsonReader.Options = JsonReader.Options.of("range", "type", "url")

    private val textRangeAdapter: JsonAdapter<TextRange> =
        moshi.adapter(TextRange::class.java, emptySet(), "range")

    private val textStyleAdapter: JsonAdapter<TextStyle> =
        moshi.adapter(TextStyle::class.java, emptySet(), "type")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
     private var constructorRef: Constructor<AnnotatedRange>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(AnnotatedRange)"
    }

    override fun fromJson(reader: JsonReader): AnnotatedRange? {
        var range: TextRange? = null
        var type: TextStyle? = null
        var url: String? = null
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    range = this.textRangeAdapter.fromJson(reader)
                    // An explicit null for a non-null property is rejected as soon as it is read,
                    // with the property and JSON name in the error.
                    if (range == null) {
                        throw Util.unexpectedNull("range", "range", reader)
                    }
                }

                1 -> {
                    type = this.textStyleAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                2 -> {
                    url = this.stringAdapter.fromJson(reader)
                    // Only url has a default, so bit 2 is the only one ever cleared; -5 is ~4.
                    mask = mask and -5
                }
            }
        }
        reader.endObject()
        // -5 means url was read, but range and type still need checking, because absent keys leave
        // them null without touching the mask.
        if (mask == -5) {
            if (range == null) {
                throw Util.missingProperty("range", "range", reader)
            }
            if (type != null) {
                return AnnotatedRange(range, type, url)
            }
            throw Util.missingProperty("type", "type", reader)
        }

        // "url" was absent: use the synthetic constructor so its default applies
        var constructor = this.constructorRef
        // The constructor is looked up and cached before the required checks, so a payload missing
        // range or type still fills the cache before throwing.
        if (constructor == null) {
            constructor = AnnotatedRange::class.java.getDeclaredConstructor(
                TextRange::class.java,
                TextStyle::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructor
        }

        if (range == null) {
            throw Util.missingProperty("range", "range", reader)
        } else {
            if (type == null) {
                throw Util.missingProperty("type", "type", reader)
            }
            // With url absent the mask stays -1, so bit 2 is set and url takes its default; the
            // trailing null fills the marker slot.
            return constructor.newInstance(range, type, url, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AnnotatedRange?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("range")
            this.textRangeAdapter.toJson(writer, value.range)
            writer.name("type")
            this.textStyleAdapter.toJson(writer, value.type)
            writer.name("url")
            this.stringAdapter.toJson(writer, value.url)
            writer.endObject()
        }
    }
}
