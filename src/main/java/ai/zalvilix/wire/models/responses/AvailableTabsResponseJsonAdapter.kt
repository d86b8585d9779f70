/*
 * Maps AvailableTabsResponse to a JSON object with a single sections key, decoding it through a
 * Moshi list adapter for TabSection. Unknown keys are skipped, and a null or missing sections list
 * throws rather than yielding an empty list.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.TabSection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [AvailableTabsResponse].
 */
internal class AvailableTabsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AvailableTabsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("sections")

    private val sectionsAdapter = moshi.adapter<List<TabSection>>(
        Types.newParameterizedType(List::class.java, TabSection::class.java),
        emptySet(),
        "sections",
    )

    override fun fromJson(reader: JsonReader): AvailableTabsResponse {
        var sections: List<TabSection>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty JSON array is accepted and gives an empty list; only null is rejected
                // here.
                0 -> sections = sectionsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sections", "sections", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absence is checked after endObject, so an input of {} fails here with sections named in
        // the error.
        return AvailableTabsResponse(
            sections = sections ?: throw Util.missingProperty("sections", "sections", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AvailableTabsResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("sections")
        sectionsAdapter.toJson(writer, value.sections)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(AvailableTabsResponse)"
}
