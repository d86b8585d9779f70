/*
 * Converts RatingContext to and from a JSON object with the keys impression_extra and source, both
 * optional and nullable. fromJson records in mask0 which keys appeared. When both did, it calls
 * the constructor directly; otherwise it calls the synthetic defaults constructor, found by
 * reflection on first need and cached in constructorRef. toJson always writes both keys in the
 * same order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

public class RatingContextJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RatingContext>() {
  private val options: JsonReader.Options = JsonReader.Options.of("impression_extra", "source")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "impressionExtra")

  private val nullableSourceMappingAdapter: JsonAdapter<SourceMapping?> =
      moshi.adapter(SourceMapping::class.java, emptySet(), "source")

  @Volatile
  private var constructorRef: Constructor<RatingContext>? = null

  public override fun fromJson(reader: JsonReader): RatingContext {
    var impressionExtra: String? = null
    var source: SourceMapping? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          impressionExtra = nullableStringAdapter.fromJson(reader)
          // Bit 0 tracks impressionExtra and bit 1 tracks source; clearing a bit tells the
          // defaults constructor to use the passed value instead of the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          source = nullableSourceMappingAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, so it means both keys appeared. JSON with only
    // source leaves 0xfffffffd, so the reflective branch runs and impressionExtra takes its
    // default; since both defaults are null, either branch yields the same values.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RatingContext(
        impressionExtra = impressionExtra,
        source = source
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<RatingContext> = this.constructorRef ?:
          RatingContext::class.java.getDeclaredConstructor(String::class.java,
          SourceMapping::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Argument order must match the parameter list given to getDeclaredConstructor: the two
      // properties, then mask0, then the null marker.
      @Suppress("UNCHECKED_CAST")
      return localConstructor.newInstance(
        impressionExtra,
        source,
        mask0,
        null as DefaultConstructorMarker?
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: RatingContext?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("impression_extra")
    nullableStringAdapter.toJson(writer, value.impressionExtra)
    writer.name("source")
    nullableSourceMappingAdapter.toJson(writer, value.source)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RatingContext").append(')') }
}
