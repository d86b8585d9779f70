/*
 * Reads and writes SourceMapping as a JSON object with source and extra keys. Values gather in
 * locals, a bit mask marks whether the defaulted extra was seen, and the required source is
 * checked after the object ends. With extra present, the plain constructor is used; otherwise a
 * cached defaults constructor is called reflectively.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.enums.FeedType
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader.Options

public class SourceMappingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SourceMapping>() {
    private val options: Options = Options.of("source", "extra")

    private val sourceAdapter: JsonAdapter<FeedType> =
        moshi.adapter(FeedType::class.java, emptySet(), "source")

    private val extraAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "extra")

    @Volatile
    private var constructorRef: Constructor<SourceMapping>? = null

    override fun fromJson(reader: JsonReader): SourceMapping {
        reader.beginObject()

        var source: FeedType? = null
        var extra: String? = null
        // Bits of parameters with defaults; a bit is cleared once its value was read
        var mask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A null source fails at once; an absent one is only detected after the loop.
                0 ->
                    source =
                        sourceAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("source", "source", reader)

                // Clearing bit 2 marks parameter index 1 as given, even when its JSON value is
                // null.
                1 -> {
                    extra = extraAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()

        // -1 with bit 2 cleared is -3, so extra was present and the direct constructor needs no
        // default.
        if (mask == -3) {
            return SourceMapping(
                source = source ?: throw Util.missingProperty("source", "source", reader),
                extra = extra,
            )
        } else {
            // The constructor is looked up once with the FeedType, String, Int mask and marker
            // parameter types, then stored in constructorRef for later calls.
            val localConstructor: Constructor<SourceMapping> =
                constructorRef
                    ?: SourceMapping::class.java
                        .getDeclaredConstructor(
                            FeedType::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { constructorRef = it }
            // A set bit 2 in mask makes the constructor use extra's default of null; the final
            // null fills the marker.
            return localConstructor.newInstance(
                source ?: throw Util.missingProperty("source", "source", reader),
                extra,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        `value`: SourceMapping?,
    ) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("source")
        sourceAdapter.toJson(writer, `value`.source)
        writer.name("extra")
        extraAdapter.toJson(writer, `value`.extra)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SourceMapping)"
}
