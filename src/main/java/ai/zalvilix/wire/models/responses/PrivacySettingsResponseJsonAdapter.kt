/*
 * Converts PrivacySettingsResponse to and from a JSON object carrying two boolean flags. One
 * Boolean adapter, taken from Moshi at construction, reads and writes both values. Parsing accepts
 * the keys in any order, skips unknown ones and builds the response only once the object is
 * closed. A flag that is missing or null raises an error. Writing rejects a null response and
 * always emits find_by_phone before has_contacts.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PrivacySettingsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PrivacySettingsResponse>() {
  private val options: Options = Options.of("find_by_phone", "has_contacts")

  /**
   * The name "findByPhone" is only the label given at lookup; the same adapter also handles
   * hasContacts.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "findByPhone")

  @Suppress("ThrowableNotThrown")
  override fun fromJson(reader: JsonReader): PrivacySettingsResponse {
    var findByPhone: Boolean? = null
    var hasContacts: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          findByPhone = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("findByPhone",
              "find_by_phone", reader)
        }
        1 -> {
          // If has_contacts appears twice, the later value replaces the earlier one.
          hasContacts = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasContacts",
              "has_contacts", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and then the value discards the unknown entry, including any nested
          // structure.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"find_by_phone": true} the loop ends normally, and hasContacts then throws
    // missingProperty here.
    return PrivacySettingsResponse(
        findByPhone = findByPhone ?: throw Util.missingProperty("findByPhone", "find_by_phone",
            reader),
        hasContacts = hasContacts ?: throw Util.missingProperty("hasContacts", "has_contacts",
            reader)
    )
  }

  /**
   * A null value is rejected instead of being written as JSON null; callers wanting nulls must
   * wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: PrivacySettingsResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("find_by_phone")
    booleanAdapter.toJson(writer, value_.findByPhone)
    writer.name("has_contacts")
    booleanAdapter.toJson(writer, value_.hasContacts)
    writer.endObject()
  }

  /**
   * 45 = 21 for the prefix + 23 for the type name + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PrivacySettingsResponse").append(')') }
}
