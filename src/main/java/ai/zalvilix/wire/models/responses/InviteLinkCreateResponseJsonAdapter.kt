/*
 * Converts InviteLinkCreateResponse to and from JSON and respects the constructor defaults of its
 * two optional string properties. fromJson records in a bit mask which optional keys appeared.
 * When both appeared, it calls the constructor directly. Otherwise it reflectively calls the
 * Kotlin synthetic defaults constructor and passes the mask, so that absent properties take their
 * declared defaults. That constructor is looked up once and cached in a volatile field, and
 * success is required on both paths.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

public class InviteLinkCreateResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InviteLinkCreateResponse>() {
  private val options: Options = Options.of("success", "link_url",
      "error_message")

  private val successAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  /**
   * One adapter serves both link_url and error_message because both are nullable strings; the
   * "linkURL" argument only labels it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "linkURL")

  /**
   * Volatile so that a constructor cached by one thread is visible to others; if two threads race,
   * each simply performs the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<InviteLinkCreateResponse>? = null

  public override fun fromJson(reader: JsonReader): InviteLinkCreateResponse {
    var success: Boolean? = null
    var linkURL: String? = null
    var errorMessage: String? = null
    // All bits start set, meaning every defaulted parameter is still unset; bit 1 tracks linkURL
    // and bit 2 tracks errorMessage, following their constructor positions.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> success = successAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("success", "success", reader)
        1 -> {
          linkURL = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, because an explicit null counts
          // as a given value rather than a request for the default.
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          errorMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared, so this path runs only when both optional keys
    // were read, e.g. {"success":true,"link_url":"x","error_message":null}.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return InviteLinkCreateResponse(
          success = success ?: throw Util.missingProperty("success", "success", reader),
          linkURL = linkURL,
          errorMessage = errorMessage
      )
    }
    // There are unset parameters with defaults, invoke the constructor with masks
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?: InviteLinkCreateResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter, which only distinguishes this synthetic
    // constructor from the public one.
    return localConstructor.newInstance(
        success ?: throw Util.missingProperty("success", "success", reader),
        linkURL,
        errorMessage,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: InviteLinkCreateResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    successAdapter.toJson(writer, value.success)
    writer.name("link_url")
    nullableStringAdapter.toJson(writer, value.linkURL)
    writer.name("error_message")
    nullableStringAdapter.toJson(writer, value.errorMessage)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("InviteLinkCreateResponse").append(')') }
}
