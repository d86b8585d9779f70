/*
 * Converts a PaywalledResponse to and from a JSON object with the keys "publishers" and
 * "subscribed_ids", handing each list to a Moshi adapter resolved once when this adapter is built.
 * fromJson collects the keys in any order into nullable locals, skips unknown keys, and constructs
 * the response only after the object closes, so both keys must appear with non-null values. toJson
 * rejects a null response and writes both keys in the same fixed order.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Publisher
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.Types

public class PaywalledResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaywalledResponse>() {
  @JvmField
  public val options: JsonReader.Options = JsonReader.Options.of("publishers", "subscribed_ids")

  private val publishersAdapter: JsonAdapter<List<Publisher>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, Publisher::class.java),
    emptySet(), "publishers")

  private val subscribedIdsAdapter: JsonAdapter<List<String>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
    emptySet(), "subscribedIDs")

  override fun fromJson(reader: JsonReader): PaywalledResponse {
    var publishers: List<Publisher>? = null
    var subscribedIDs: List<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with JSON null fails here through unexpectedNull, while a repeated key
        // simply overwrites the earlier list.
        0 -> publishers = publishersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publishers",
        "publishers", reader)
        1 -> subscribedIDs = subscribedIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscribedIDs",
        "subscribed_ids", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaywalledResponse(
      publishers = publishers ?: throw Util.missingProperty("publishers", "publishers", reader),
      subscribedIDs = subscribedIDs ?: throw
          Util.missingProperty("subscribedIDs", "subscribed_ids", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaywalledResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("publishers")
    publishersAdapter.toJson(writer, value_.publishers)
    writer.name("subscribed_ids")
    subscribedIdsAdapter.toJson(writer, value_.subscribedIDs)
    writer.endObject()
  }

  /**
   * Capacity 39 is the exact length: 21 characters of prefix, 17 for PaywalledResponse and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("PaywalledResponse").append(')')
  }
}
