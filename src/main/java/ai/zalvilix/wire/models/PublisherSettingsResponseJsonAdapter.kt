/*
 * Converts PublisherSettingsResponse to and from a JSON object holding the two arrays publisher
 * and publishers. Each array is handled by a list adapter that Moshi builds from a parameterized
 * List type. fromJson reads the keys in any order, skipping unknown ones, and constructs the
 * response once the object has closed; toJson writes publisher first, then publishers.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class PublisherSettingsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PublisherSettingsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("publisher", "publishers")

  /**
   * A list adapter hands each element to the adapter Moshi resolves for the element type, so every
   * entry of publishers goes through the Publisher adapter and its required-field checks.
   */
  private val listOfPublisherSettingItemAdapter: JsonAdapter<List<PublisherSettingItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PublisherSettingItem::class.java), emptySet(), "publisher")

  private val listOfPublisherAdapter: JsonAdapter<List<Publisher>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Publisher::class.java),
      emptySet(), "publishers")

  public override fun fromJson(reader: JsonReader): PublisherSettingsResponse {
    var publisher: List<PublisherSettingItem>? = null
    var publishers: List<Publisher>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> publisher = listOfPublisherSettingItemAdapter.fromJson(reader) ?:
            throw unexpectedNull("publisher", "publisher", reader)
        1 -> publishers = listOfPublisherAdapter.fromJson(reader) ?:
            throw unexpectedNull("publishers", "publishers", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both lists are required: an empty array is accepted and yields an empty list, but a missing
    // or null key throws.
    return PublisherSettingsResponse(
      publisher = publisher ?: throw missingProperty("publisher", "publisher", reader),
      publishers = publishers ?: throw missingProperty("publishers", "publishers", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value: PublisherSettingsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("publisher")
    listOfPublisherSettingItemAdapter.toJson(writer, value.publisher)
    writer.name("publishers")
    listOfPublisherAdapter.toJson(writer, value.publishers)
    writer.endObject()
  }

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PublisherSettingsResponse").append(')') }
}
