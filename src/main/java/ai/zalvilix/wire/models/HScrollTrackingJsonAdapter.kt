/*
 * Reads and writes HScrollTracking JSON, where unit_id and unit_type are required strings and
 * source and impression_extra are optional. While parsing, a bit mask records which optional keys
 * appeared. If both appeared, the primary constructor is called directly. Otherwise a reflective
 * constructor that accepts the mask fills in Kotlin defaults for the absent ones. That constructor
 * is looked up once and kept in constructorRef for later calls.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HScrollTrackingJsonAdapter(moshi: Moshi) : JsonAdapter<HScrollTracking>() {
    @Volatile
    var constructorRef: Constructor<HScrollTracking>? = null
    val options: Options = Options.of("unit_id", "unit_type", "source", "impression_extra")
    /**
     * Also used for unit_type, since both required fields are non-null Strings.
     */
    val unitIDAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "unitID")
    val sourceAdapter: JsonAdapter<SourceMapping?> =
        moshi.adapter(SourceMapping::class.java, emptySet(), "source")
    val impressionExtraAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "impressionExtra")

    override fun toString(): String = "GeneratedJsonAdapter(HScrollTracking)"

    override fun fromJson(reader: JsonReader): HScrollTracking {
        var unitID: String? = null
        var unitType: String? = null
        var source: SourceMapping? = null
        var impressionExtra: String? = null
        // Starts with all bits set. Bit 2 is cleared when source is read and bit 3 when
        // impression_extra is read, so a bit still set tells the default constructor to use that
        // property's default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> unitID = unitIDAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("unitID", "unit_id", reader)

                1 -> unitType = unitIDAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("unitType", "unit_type", reader)

                2 -> {
                    source = sourceAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // passed through rather than replaced by the default.
                    mask = mask and (1 shl 2).inv()
                }

                3 -> {
                    impressionExtra = impressionExtraAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
            }
        }

        reader.endObject()

        // -1 with bits 2 and 3 cleared is -1 & ~4 & ~8 = -13, which means both optional keys were
        // present.
        return if (mask == -13) {
            HScrollTracking(
                unitID ?: throw Util.missingProperty("unitID", "unit_id", reader),
                unitType ?: throw Util.missingProperty("unitType", "unit_type", reader),
                source, impressionExtra
            )
        } else { //use reflection to call default argument based constructor
            var localConstructor = constructorRef
            if (localConstructor == null) { // assign for entire life of adapter
                constructorRef = HScrollTracking::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    SourceMapping::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                localConstructor = constructorRef;
            }
            // The arguments are the four properties, then the mask, then null for the
            // default-constructor marker parameter.
            val result = localConstructor!!.newInstance(
                unitID ?: throw Util.missingProperty("unitID", "unit_id", reader),
                unitType ?: throw Util.missingProperty("unitType", "unit_type", reader),
                source, impressionExtra, mask, null
            )
            result
        }
    }

    override fun toJson(writer: JsonWriter, value: HScrollTracking?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("unit_id")
        unitIDAdapter.toJson(writer, value.unitID)
        writer.name("unit_type")
        unitIDAdapter.toJson(writer, value.unitType)
        writer.name("source")
        sourceAdapter.toJson(writer, value.source)
        writer.name("impression_extra")
        impressionExtraAdapter.toJson(writer, value.impressionExtra)
        writer.endObject()
    }
}
