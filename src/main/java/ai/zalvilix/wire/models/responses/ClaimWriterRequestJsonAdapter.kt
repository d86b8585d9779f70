/*
 * Maps ClaimWriterRequest to and from a JSON object with the string fields "writer_id" and
 * "email". A single String adapter from Moshi serves both fields because they share a type.
 * fromJson accepts the keys in any order and skips unknown ones. toJson always writes writer_id,
 * then email.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class ClaimWriterRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClaimWriterRequest>() {
  private val options: Options = Options.of("writer_id", "email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "writerID")

  override fun fromJson(reader: JsonReader): ClaimWriterRequest {
    var writerID: String? = null
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For {"writer_id":"w1","email":null}, this branch sets writerID to "w1" and the next
        // branch throws unexpectedNull for email, so no object is built.
        0 -> writerID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("writerID",
            "writer_id", reader)
        1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key is reported only after the closing brace. The error names both the Kotlin
    // property and the JSON key.
    return ClaimWriterRequest(
        writerID = writerID ?: throw Util.missingProperty("writerID", "writer_id", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ClaimWriterRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("writer_id")
    stringAdapter.toJson(writer, value.writerID)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ClaimWriterRequest").append(')')
  }
}
