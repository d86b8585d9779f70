/*
 * Converts Trigger to and from a JSON object whose hyphenated keys url-filter and resource-type
 * map to urlFilter and resourceTypes. Both keys are optional: absent keys stay null and unknown
 * keys are skipped. Building the Trigger at the end compiles the filter, so a bad pattern fails
 * the read.
 */
package ai.zalvilix.wire.webview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TriggerJsonAdapter(moshi: Moshi) : JsonAdapter<Trigger>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url-filter", "resource-type")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "urlFilter")
    /**
     * Built from the parameterized type List<String>, so Moshi resolves an adapter for string
     * elements rather than for a raw List.
     */
    private val listAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "resourceTypes")

    override fun toString(): String = "GeneratedJsonAdapter(Trigger)"

    override fun toJson(writer: JsonWriter, value_: Trigger?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url-filter")
        stringAdapter.toJson(writer, value_.urlFilter)
        writer.name("resource-type")
        listAdapter.toJson(writer, value_.resourceTypes)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Trigger {

        reader.beginObject()

        var urlFilter: String? = null
        var resourceTypes: List<String>? = null

        // For {"url-filter":"ads", "resource-type":["image"]} the loop sets urlFilter to ads and
        // resourceTypes to [image]. A repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> urlFilter = stringAdapter.fromJson(reader)
                1 -> resourceTypes = listAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName(); reader.skipValue()
                }
            }
        }

        reader.endObject()

        return Trigger(
            urlFilter = urlFilter,
            resourceTypes = resourceTypes
        )
    }

}
