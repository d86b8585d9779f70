/*
 * Serializes NuxVelreRaVoteRequest as a JSON object with the keys liking and source. fromJson
 * requires liking, skips unknown keys and uses a bit mask to track whether source appeared. If
 * source appeared, it calls the primary constructor. Otherwise it calls the synthetic defaults
 * constructor, found by reflection and cached, so that source takes its declared default. toJson
 * writes both keys.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

public class NuxVelreRaVoteRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NuxVelreRaVoteRequest>() {
  private val options: Options = Options.of("liking", "source")

  private val likingAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "liking")

  /**
   * A nullable String adapter, so a JSON null for source is accepted.
   */
  private val sourceAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "source")

  @Volatile
  private var cachedConstructor: Constructor<NuxVelreRaVoteRequest>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(")
      append("NuxVelreRaVoteRequest")
      append(')')
  }

  override fun fromJson(reader: JsonReader): NuxVelreRaVoteRequest {
    var liking: Boolean? = null
    var source: String? = null
    // Bit 1 stands for source; for {"liking":true} the mask stays -1, which is not 0xfffffffd, so
    // the defaults path is taken.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for liking fails at once with unexpectedNull, while an absent key fails
        // later with missingProperty.
        0 -> liking = likingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liking", "liking", reader)
        1 -> {
          source = sourceAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
      }
    }
    reader.endObject()
    // Every defaulted property was read, so the primary constructor can be used directly
    if (mask0 == 0xfffffffd.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return NuxVelreRaVoteRequest(
        liking = liking ?: throw Util.missingProperty("liking", "liking", reader),
        source = source
      )
    } else {
      // Otherwise go through the synthetic defaults constructor with the presence mask
      val constructorRef =
          cachedConstructor ?:
              NuxVelreRaVoteRequest::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)!!.also {
          cachedConstructor = it
        }
      // The trailing null fills the marker parameter.
      return constructorRef.newInstance(
        liking ?: throw Util.missingProperty("liking", "liking", reader),
        source,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: NuxVelreRaVoteRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("liking")
    likingAdapter.toJson(writer, value.liking)
    writer.name("source")
    sourceAdapter.toJson(writer, value.source)
    writer.endObject()
  }
}
