/*
 * Reads and writes ImpressionList as a JSON object with a single impressions array, handing each
 * element to the Impression adapter that Moshi supplies for the parameterized List type.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class ImpressionListJsonAdapter(moshi: Moshi) : JsonAdapter<ImpressionList>() {
  private val options: Options =
      Options.of(
          "impressions",
      )

  /**
   * Requested as List<Impression> through Types so Moshi builds a collection adapter that
   * delegates each element to the Impression adapter.
   */
  private val impressionsAdapter: JsonAdapter<List<Impression>> =
      moshi.adapter(
          Types.newParameterizedType(
              List::class.java,
              Impression::class.java,
          ),
          emptySet(),
          "impressions",
      )

  /**
   * 36 is the length of GeneratedJsonAdapter(ImpressionList): 20 + 1 + 14 + 1.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter")
    append('(')
    append("ImpressionList")
    append(')')
  }

  override fun fromJson(reader: JsonReader): ImpressionList {
    var impressions: List<Impression>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          impressions = impressionsAdapter.fromJson(reader)
          // A present but null impressions member is rejected here and an absent one fails at
          // construction below, so an empty array is the way to send no impressions.
          if (impressions === null) {
              throw Util.unexpectedNull("impressions", "impressions", reader)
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
    return ImpressionList(
        impressions = impressions ?: throw Util.missingProperty("impressions", "impressions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ImpressionList?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

    writer.beginObject()
    writer.name("impressions")
    impressionsAdapter.toJson(writer, value.impressions)
    writer.endObject()
  }
}
