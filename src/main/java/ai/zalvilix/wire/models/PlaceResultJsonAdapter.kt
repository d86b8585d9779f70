/*
 * Converts PlaceResult to and from a JSON object with the keys external_id, name and description.
 * All three are required strings handled by one String adapter, so there is no default-tracking
 * mask and no reflective constructor. fromJson collects the values, skips unknown keys and calls
 * the constructor directly.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class PlaceResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaceResult>() {

    /**
     * Positions 0 to 2 must match the when branches in fromJson.
     */
    private val options = Options.of(
        "external_id",
        "name",
        "description"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "externalID")

    override fun fromJson(reader: JsonReader): PlaceResult {

        var externalID: String? = null
        var name: String? = null
        var description: String? = null

        reader.beginObject()

        while (reader.hasNext()) {

            when (reader.selectName(options)) {

                // A JSON null fails here immediately. A key that never appears fails in the
                // constructor call below through missingProperty, which names both the property
                // and its JSON key.
                0 -> externalID = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("externalID","external_id",reader)

                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name","name",reader)

                2 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description","description",reader)

                -1 -> {
                    // selectName leaves an unknown name unread, so the name is skipped together
                    // with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return PlaceResult(
            externalID = externalID ?: throw Util.missingProperty("externalID","external_id",reader),
            name = name ?: throw Util.missingProperty("name","name",reader),
            description = description ?: throw Util.missingProperty("description","description",reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PlaceResult?) {

        // Null values are refused; wrapping the adapter with nullSafe is the way to write JSON
        // null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("external_id")
        stringAdapter.toJson(writer, value.externalID)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("description")
        stringAdapter.toJson(writer, value.description)

        writer.endObject()
    }

    override fun toString(): String {
        // 33 is the exact length of GeneratedJsonAdapter(PlaceResult).
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("PlaceResult").append(')')
        }
    }
}
