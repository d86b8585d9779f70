/*
 * Converts PushSettingsResponse to and from a JSON object with one required key, "entries",
 * holding a list of PushSettingEntry. Reading hands the "entries" value to a list adapter obtained
 * from the Moshi instance and skips every other key. It throws if the value is JSON null or the
 * key is absent. Writing emits "entries" through the same list adapter, so the element format is
 * decided entirely by the PushSettingEntry adapter.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class PushSettingsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushSettingsResponse>() {
    /**
     * Index 0 maps to "entries"; any other name yields -1 and is skipped.
     */
    private val options: Options = Options.of("entries")

    /**
     * The element type PushSettingEntry is resolved by Moshi, so its adapter must be registered or
     * generated.
     */
    private val entriesAdapter: JsonAdapter<List<PushSettingEntry>> = moshi.adapter<List<PushSettingEntry>>(
        Types.newParameterizedType(List::class.java, PushSettingEntry::class.java),
        emptySet(), "entries")

    override fun fromJson(reader: JsonReader): PushSettingsResponse {
        var entries_0: List<PushSettingEntry>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
          entries_0 = entriesAdapter.fromJson(reader)
          // A JSON null for the list is an error; an empty array is accepted as an empty list.
          if (entries_0 == null) {
                throw Util.unexpectedNull("entries", "entries", reader)

          }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Still null here only if "entries" was never read.
        if (entries_0 == null) {
                throw Util.missingProperty("entries", "entries", reader)
          }
          return PushSettingsResponse(entries = entries_0)
    }

    override fun toJson(writer: JsonWriter, value_: PushSettingsResponse?) {
        // Writing null is refused; use nullSafe() for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entries")
        entriesAdapter.toJson(writer, value_.entries)
        writer.endObject()
    }

    override fun toString(): String {
        // 42 equals 21 + 20 + 1, the length of the finished string.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("PushSettingsResponse").append(')')
        }
    }
}
