/*
 * Reads a JSON object into an HscrollImpressionEvent and writes one back under the same snake_case
 * keys. fromJson collects values into local nullable slots in any key order. It then builds the
 * event with the plain constructor when impression_extra was read, and otherwise with a reflected
 * default-arguments constructor that is cached after the first lookup.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class HscrollImpressionEventJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HscrollImpressionEvent>() {
  /**
   * The order of these keys fixes the index that selectName returns, and the when branches in
   * fromJson match on those indices, so the two must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("unit_id", "unit_type", "duration_in_ms",
      "impression_extra")

  /**
   * One String adapter serves both unit_id and unit_type.
   */
  private val unitIDAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "unitID")

  private val durationInMsAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "durationInMs")

  private val impressionExtraAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "impressionExtra")

  /**
   * Filled on the first read that lacks impression_extra; concurrent first reads may each look it
   * up, and the last store is kept.
   */
  @Volatile
  private var cachedConstructor: Constructor<HscrollImpressionEvent>? = null

  override fun fromJson(reader: JsonReader): HscrollImpressionEvent {
    var unitID: String? = null
    var unitType: String? = null
    var durationInMs: Long? = null
    var impressionExtra: String? = null
    // All bits start set; bit 0x8 stands for impression_extra, the fourth constructor parameter,
    // and is cleared when that key is read, even with an explicit null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, while a key that never appears fails only after
        // endObject; a repeated key overwrites the earlier value.
        0 -> unitID = unitIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unitID", "unit_id",
            reader)
        1 -> unitType = unitIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unitType",
            "unit_type", reader)
        2 -> durationInMs = durationInMsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "durationInMs", "duration_in_ms", reader)
        3 -> {
          impressionExtra = impressionExtraAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With impression_extra read, mask0 is -1 and ~0x8, which is ~0x8, so the plain constructor
    // runs; if it is absent, mask0 stays -1 and the default path is taken.
    if (mask0 == 0x00000008.inv()) {
      return HscrollImpressionEvent(
        unitID = unitID ?: throw Util.missingProperty("unitID", "unit_id", reader),
        unitType = unitType ?: throw Util.missingProperty("unitType", "unit_type", reader),
        durationInMs = durationInMs ?: throw Util.missingProperty("durationInMs", "duration_in_ms",
            reader),
        impressionExtra = impressionExtra
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = cachedConstructor
      if (localConstructor == null) {
        // This Kotlin default-arguments constructor takes the four fields, then the bitmask, then
        // a marker; a set bit makes it use that parameter's declared default.
        localConstructor = HscrollImpressionEvent::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Long::class.javaPrimitiveType, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        
        cachedConstructor = localConstructor
      }
      return localConstructor.newInstance(
          unitID ?: throw Util.missingProperty("unitID", "unit_id", reader),
          unitType ?: throw Util.missingProperty("unitType", "unit_type", reader),
          durationInMs ?: throw Util.missingProperty("durationInMs", "duration_in_ms", reader),
          impressionExtra,
          mask0,
          null
      )
    }
  }

  /**
   * Every key is written in a fixed order; Moshi drops a null impressionExtra together with its
   * name unless the writer's serializeNulls is on.
   */
  override fun toJson(writer: JsonWriter, value: HscrollImpressionEvent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("unit_id")
    unitIDAdapter.toJson(writer, value.unitID)
    writer.name("unit_type")
    unitIDAdapter.toJson(writer, value.unitType)
    writer.name("duration_in_ms")
    durationInMsAdapter.toJson(writer, value.durationInMs)
    writer.name("impression_extra")
    impressionExtraAdapter.toJson(writer, value.impressionExtra)
    writer.endObject()
  }

  /**
   * 44 is the exact length of GeneratedJsonAdapter(HscrollImpressionEvent).
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("HscrollImpressionEvent").append(')') }
}
