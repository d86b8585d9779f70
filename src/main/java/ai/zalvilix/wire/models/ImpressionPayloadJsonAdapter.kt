/*
 * Reads and writes ImpressionPayload as a JSON object with payload_id and impressions, both
 * required; the nested impressions object goes to whatever adapter Moshi returns for
 * ImpressionList, and unknown members are skipped.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImpressionPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<ImpressionPayload>() {
  private val options: Options =
      Options.of(
          "payload_id",
          "impressions",
      )

  private val payloadIDAdapter: JsonAdapter<String> =
      moshi.adapter(
          String::class.java,
          emptySet(),
          "payloadID",
      )

  private val impressionsAdapter: JsonAdapter<ImpressionList> =
      moshi.adapter(
          ImpressionList::class.java,
          emptySet(),
          "impressions",
      )

  /**
   * 39 is the length of GeneratedJsonAdapter(ImpressionPayload): 20 + 1 + 17 + 1.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter")
    append('(')
    append("ImpressionPayload")
    append(')')
  }

  override fun fromJson(reader: JsonReader): ImpressionPayload {
    reader.beginObject()
    var payloadID: String? = null
    var impressions: ImpressionList? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          payloadID = payloadIDAdapter.fromJson(reader)
          // Either member fails immediately when its JSON value is null; a member missing
          // altogether is reported only after endObject, naming both the property and its JSON
          // key.
          if (payloadID === null) {
              throw Util.unexpectedNull("payloadID", "payload_id", reader)
          }

        }

        1 -> {
          impressions = impressionsAdapter.fromJson(reader)
          if (impressions === null) {
              throw Util.unexpectedNull("impressions", "impressions", reader)
          }

        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the unknown member's value, including any nested object or array, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ImpressionPayload(
        payloadID = payloadID ?: throw Util.missingProperty("payloadID", "payload_id", reader),
        impressions = impressions ?: throw Util.missingProperty("impressions", "impressions", reader)
    )
  }

  /**
   * Always emits both names in options order; passing null throws instead of writing JSON null, so
   * nullable callers need nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: ImpressionPayload?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

    writer.beginObject()
    writer.name("payload_id")
    payloadIDAdapter.toJson(writer, value.payloadID)
    writer.name("impressions")
    impressionsAdapter.toJson(writer, value.impressions)
    writer.endObject()
  }
}
