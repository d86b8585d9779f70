/*
 * Converts PublisherSettingItem to and from a two-key JSON object, with both values read and
 * written by one shared String adapter from the given Moshi. fromJson collects id and title in any
 * order, ignores other keys and builds the item only after the object closes, so both must be
 * present and non-null.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class PublisherSettingItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PublisherSettingItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun fromJson(reader: JsonReader): PublisherSettingItem {
    var `id`: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws unexpectedNull at once; a repeated key simply overwrites the
        // earlier value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("title", "title", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested content included, so unknown keys never
          // make parsing fail.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PublisherSettingItem(
      id = id ?: throw missingProperty("id", "id", reader),
      title = title ?: throw missingProperty("title", "title", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value: PublisherSettingItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  /**
   * 42 is the exact length of GeneratedJsonAdapter(PublisherSettingItem).
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PublisherSettingItem").append(')') }
}
