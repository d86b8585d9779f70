/*
 * Reads and writes StreakDisplayUpdateMessage as a JSON object with a single display_type number,
 * using a primitive long adapter from Moshi; unknown names are skipped and the one property is
 * mandatory.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi-generated [JsonAdapter] for the [StreakDisplayUpdateMessage] class.
 */
class StreakDisplayUpdateMessageJsonAdapter(moshi: Moshi) : JsonAdapter<StreakDisplayUpdateMessage>() {

    private val options: Options = Options.of("display_type")

    private val displayTypeAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "displayType")

    override fun toString(): String = "GeneratedJsonAdapter(StreakDisplayUpdateMessage)"

    override fun fromJson(reader: JsonReader): StreakDisplayUpdateMessage {
        reader.beginObject()
        var displayType: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The elvis branch turns a null result into an error naming both the Kotlin and
                // JSON names; a repeated display_type keeps the last value read.
                0 -> displayType = displayTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayType", "display_type", reader)
                -1 -> {
                    // Unmatched names aren't consumed by selectName, so both name and value are
                    // skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // An object without display_type fails here, only after the whole object has been read.
        return StreakDisplayUpdateMessage(
            displayType = displayType ?: throw Util.missingProperty("displayType", "display_type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StreakDisplayUpdateMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("display_type")
        displayTypeAdapter.toJson(writer, value.displayType)
        writer.endObject()
    }
}
