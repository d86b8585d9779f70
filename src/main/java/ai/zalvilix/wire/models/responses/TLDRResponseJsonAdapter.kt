/*
 * Reads and writes TLDRResponse JSON with Moshi, tracking whether summary appeared so the Kotlin
 * default can apply when it did not. fromJson clears a bit in mask0 when the key is seen. It then
 * picks either the plain constructor or the default-argument constructor, which is looked up by
 * reflection once and cached.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Moshi as e0_2
import com.squareup.moshi.JsonAdapter as l_2
import com.squareup.moshi.JsonReader as q_2
import com.squareup.moshi.JsonWriter as t_2
import com.squareup.moshi.internal.Util as f_2
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader.Options as b_2

internal class TLDRResponseJsonAdapter(
  moshi: e0_2
) : l_2<TLDRResponse>() {
  private val options: b_2 = b_2.of("summary")

  private val stringAdapter: l_2<String?> = moshi.adapter(String::class.java, emptySet(),
      "summary")

  /**
   * The cached default-argument constructor is Volatile so that other threads see the stored
   * reference; a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TLDRResponse>? = null

  override fun fromJson(reader: q_2): TLDRResponse {
    var summary: String? = null
    // Bits still set mark parameters left to their default values.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          summary = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bit 0 cleared is -2, meaning summary was present, even as JSON null, so no default
    // is needed.
    if (mask0 == -2) {
      return TLDRResponse(
          summary = summary
      )
    } else {
      val localConstructor: Constructor<TLDRResponse> = this.constructorRef
          ?: TLDRResponse::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, f_2.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the default-argument constructor which parameters to default, and the
      // trailing null fills the marker slot.
      return localConstructor.newInstance(
          summary,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: t_2, value_: TLDRResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("summary")
    stringAdapter.toJson(writer, value_.summary)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TLDRResponse").append(')') }
}
