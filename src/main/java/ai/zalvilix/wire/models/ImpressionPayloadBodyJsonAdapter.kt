/*
 * Moshi adapter for ImpressionPayloadBody: fromJson reads only the articles key, handing each
 * element to the Impression adapter through a list adapter, and toJson writes the same single key.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated adapter for [ImpressionPayloadBody].
 */
public class ImpressionPayloadBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ImpressionPayloadBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("articles")

  private val listOfImpressionAdapter: JsonAdapter<List<Impression>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Impression::class.java), emptySet(),
      "articles")

  override fun fromJson(reader: JsonReader): ImpressionPayloadBody {
    var articles: List<Impression>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> articles = listOfImpressionAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("articles", "articles", reader)
        -1 -> {
          // Any other key is skipped along with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No property has a default, so no mask or reflective constructor is needed; a missing
    // articles key throws missingProperty, and an explicit null throws unexpectedNull earlier.
    val result = ImpressionPayloadBody(
        articles = articles ?: throw Util.missingProperty("articles", "articles", reader)
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value_: ImpressionPayloadBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("articles")
    listOfImpressionAdapter.toJson(writer, value_.articles)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ImpressionPayloadBody)"
}
