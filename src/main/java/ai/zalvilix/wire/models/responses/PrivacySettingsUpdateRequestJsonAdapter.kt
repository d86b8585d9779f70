/*
 * Converts PrivacySettingsUpdateRequest to and from a JSON object with the keys
 * allow_find_by_phone and allow_contacts. Reading records which keys appeared in a bitmask, then
 * builds the object through the normal constructor or, when a key was missing, a cached defaults
 * constructor.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

class PrivacySettingsUpdateRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrivacySettingsUpdateRequest>() {
  private val options: Options = Options.of("allow_find_by_phone", "allow_contacts")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "allowFindByPhone")

  @Volatile
  private var constructorRef: Constructor<PrivacySettingsUpdateRequest>? = null

  override fun fromJson(reader: JsonReader): PrivacySettingsUpdateRequest {
    var allowFindByPhone: Boolean? = null
    var allowContacts: Boolean? = null
    // Starts with every bit set; each key read clears its own bit, so a still-set bit marks a
    // field that should take its declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          allowFindByPhone = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          allowContacts = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only both keys present clears bits 0 and 1 (0xfffffffc); e.g. only allow_contacts leaves
    // 0xfffffffd, taking the else branch with bit 0 set.
    if (mask0 == 0xfffffffc.toInt()) {
      return PrivacySettingsUpdateRequest(
        allowFindByPhone = allowFindByPhone,
        allowContacts = allowContacts
      )
    } else {
      // The reflective lookup is stored in the volatile field, so later reads reuse it.
      val localConstructor: Constructor<PrivacySettingsUpdateRequest> =
          this.constructorRef ?: PrivacySettingsUpdateRequest::class.java.getDeclaredConstructor(
          Boolean::class.javaObjectType,
          Boolean::class.javaObjectType,
          Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(allowFindByPhone,
          allowContacts,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PrivacySettingsUpdateRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Both keys are always written, whatever either field holds.
    writer.beginObject()
    writer.name("allow_find_by_phone")
    booleanAdapter.toJson(writer, value.allowFindByPhone)
    writer.name("allow_contacts")
    booleanAdapter.toJson(writer, value.allowContacts)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("PrivacySettingsUpdateRequest").append(')') }
}
