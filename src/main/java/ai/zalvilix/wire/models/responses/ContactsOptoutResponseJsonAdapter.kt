/*
 * Converts ContactsOptoutResponse to and from JSON the same way the body adapter does: one
 * required boolean under "is_opted_out", with unknown keys skipped while reading.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContactsOptoutResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContactsOptoutResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_opted_out")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isOptedOut")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ContactsOptoutResponse").append(')') }

  override fun fromJson(reader: JsonReader): ContactsOptoutResponse {
    var isOptedOut: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // With duplicate keys the last value wins. A JSON null throws instead of falling back to
        // false.
        0 -> isOptedOut = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOptedOut",
            "is_opted_out", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before the absence check, so the missing-property error is raised only after
    // the whole object has been consumed.
    reader.endObject()
    return ContactsOptoutResponse(
        isOptedOut = isOptedOut ?: throw Util.missingProperty("isOptedOut", "is_opted_out", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContactsOptoutResponse?) {
    if (value_ == null) {
      // This adapter writes non-null values only. Wrapping it with nullSafe() lets it emit JSON
      // null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_opted_out")
    booleanAdapter.toJson(writer, value_.isOptedOut)
    writer.endObject()
  }
}
