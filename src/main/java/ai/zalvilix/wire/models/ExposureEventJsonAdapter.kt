/*
 * Reads and writes ExposureEvent as an object holding experiment_id and group strings, both
 * required and non-null. Unknown keys are skipped. A JSON null for either key throws at once,
 * while a key that never appears throws only after the whole object is read.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class ExposureEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExposureEvent>() {
    /**
     * Index 0 and index 1 here match the when branches below.
     */
    private val options: Options = Options.of("experiment_id", "group")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "experimentID"
    )

    override fun fromJson(reader: JsonReader): ExposureEvent {
        var experimentID: String? = null
        var group: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key keeps its last value; unexpectedNull reports both the Kotlin
                // property name and the JSON key.
                0 -> experimentID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("experimentID",
                    "experiment_id", reader)
                1 -> group = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("group", "group", reader)
            }
        }
        reader.endObject()
        // ExposureEvent has no defaults, so no mask or reflection is needed; a missing key throws
        // through missingProperty, with experiment_id checked before group.
        return ExposureEvent(
            experimentID = experimentID ?: throw Util.missingProperty("experimentID", "experiment_id", reader),
            group = group ?: throw Util.missingProperty("group", "group", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ExposureEvent?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("experiment_id")
        stringAdapter.toJson(writer, value.experimentID)
        writer.name("group")
        stringAdapter.toJson(writer, value.group)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ExposureEvent").append(')')
    }
}
