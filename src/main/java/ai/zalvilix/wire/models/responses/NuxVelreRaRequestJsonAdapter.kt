/*
 * Converts NuxVelreRaRequest to and from a JSON object with the keys in_nux and admin_mode, using
 * Moshi's primitive and nullable Boolean adapters for the two values. fromJson records in a bit
 * mask whether admin_mode was present. It then builds the object either through the primary
 * constructor or through a reflective defaults constructor, which it caches for later calls.
 * toJson writes both keys in a fixed order and rejects a null value.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

public class NuxVelreRaRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NuxVelreRaRequest>() {
  /**
   * Index 0 maps to in_nux and index 1 to admin_mode; selectName returns these indexes, or -1 for
   * any other name.
   */
  private val options: Options = Options.of("in_nux", "admin_mode")

  private val inNuxAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "inNux")

  private val adminModeAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "adminMode")

  @Volatile
  private var cachedConstructor: Constructor<NuxVelreRaRequest>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(")
      append("NuxVelreRaRequest")
      append(')')
  }

  override fun fromJson(reader: JsonReader): NuxVelreRaRequest {
    var inNux: Boolean? = null
    var adminMode: Boolean? = null
    // All bits start set, and clearing bit 1 (value 2) marks admin_mode as read, so once it has
    // been read the mask equals 0xfffffffd.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> inNux = inNuxAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inNux", "in_nux", reader)
        1 -> {
          // An explicit JSON null is stored and still clears the bit, so the primary constructor
          // receives null instead of the declared default.
          adminMode = adminModeAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
      }
    }
    reader.endObject()
    // Every defaulted property was read, so the primary constructor can be used directly
    if (mask0 == 0xfffffffd.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return NuxVelreRaRequest(
        inNux = inNux ?: throw Util.missingProperty("inNux", "in_nux", reader),
        adminMode = adminMode
      )
    } else {
      // Otherwise go through the synthetic defaults constructor with the presence mask
      val constructorRef =
          cachedConstructor ?:
              NuxVelreRaRequest::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)!!.also {
          cachedConstructor = it
        }
      return constructorRef.newInstance(
        inNux ?: throw Util.missingProperty("inNux", "in_nux", reader),
        adminMode,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: NuxVelreRaRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("in_nux")
    inNuxAdapter.toJson(writer, value.inNux)
    writer.name("admin_mode")
    adminModeAdapter.toJson(writer, value.adminMode)
    writer.endObject()
  }
}
