/*
 * Converts WaitlistStatusRequest to and from a JSON object whose only recognised key is
 * phone_number_token. fromJson skips every other key and builds the object after the closing
 * brace; toJson writes that one key.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

internal class WaitlistStatusRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WaitlistStatusRequest>() {
  private val options: Options = Options.of("phone_number_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "phoneNumberToken")

  public override fun fromJson(reader: JsonReader): WaitlistStatusRequest {
    var phoneNumberToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Options holds one name, so selectName yields 0 for phone_number_token and -1 for anything
      // else.
      when (reader.selectName(options)) {
        0 -> phoneNumberToken =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumberToken",
            "phone_number_token", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards a whole value, so an unknown nested object or array is passed over
          // in one step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws here; a JSON null already threw in the loop, so a returned object
    // always has a token.
    return WaitlistStatusRequest(
        phoneNumberToken = phoneNumberToken ?: throw Util.missingProperty("phoneNumberToken",
            "phone_number_token", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WaitlistStatusRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone_number_token")
    stringAdapter.toJson(writer, value_.phoneNumberToken)
    writer.endObject()
  }

  /**
   * Capacity 43 matches the output length: 21 prefix characters, 21 for the name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("WaitlistStatusRequest").append(')')
  }
}
