/*
 * Converts EmptyStateSection to and from a JSON object with the keys title and description.
 * fromJson matches each name against options, so the returned index picks the field, and reads
 * both values through one shared string adapter. It builds the object only after the closing
 * brace. toJson writes the two keys back in a fixed order.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [EmptyStateSection].
 */
internal class EmptyStateSectionJsonAdapter(moshi: Moshi) : JsonAdapter<EmptyStateSection>() {
  private val options: Options = Options.of("title", "description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun fromJson(reader: JsonReader): EmptyStateSection {
    var title: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here with unexpectedNull, while an absent key fails later with
        // missingProperty; if a key repeats, the last value wins.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> description = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("description", "description", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EmptyStateSection(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: EmptyStateSection?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.endObject()
  }

  /**
   * The capacity 39 is the exact length of GeneratedJsonAdapter(EmptyStateSection): 21 + 17 + 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("EmptyStateSection").append(')') }
}
