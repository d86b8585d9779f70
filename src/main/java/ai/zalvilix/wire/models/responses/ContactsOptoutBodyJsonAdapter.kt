/*
 * Reads and writes ContactsOptoutBody as a JSON object whose only recognised key, "is_opted_out",
 * must hold a boolean, which Moshi's boolean adapter reads. fromJson skips unknown keys and throws
 * when the key is absent or its value is null. toJson throws when given a null body.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContactsOptoutBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContactsOptoutBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_opted_out")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isOptedOut")

  /**
   * Capacity 40 is the length of the built text: 21 + 18 + 1.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ContactsOptoutBody").append(')') }

  override fun fromJson(reader: JsonReader): ContactsOptoutBody {
    // The variable is boxed and stays null until the key is read, so a missing key can be told
    // apart from false.
    var isOptedOut: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isOptedOut = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOptedOut",
            "is_opted_out", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContactsOptoutBody(
        isOptedOut = isOptedOut ?: throw Util.missingProperty("isOptedOut", "is_opted_out", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContactsOptoutBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_opted_out")
    booleanAdapter.toJson(writer, value_.isOptedOut)
    writer.endObject()
  }
}
