/*
 * Reads a JSON object into an HscrollInteractionEvent and writes one back. fromJson fills local
 * nullable slots as keys arrive, in any order, and skips unknown keys. It records in a bitmask
 * which of the two optional keys were read. With both present it calls the constructor directly.
 * Otherwise it goes through a reflected default-arguments constructor, looked up once and cached,
 * so that missing fields take their declared defaults.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import app.enums.InteractionType
import java.lang.reflect.Constructor

class HscrollInteractionEventJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HscrollInteractionEvent>() {
  /**
   * Each key's position here is the index that selectName returns and that the when branches in
   * fromJson match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("unit_id", "unit_type", "interaction_type", "position",
      "target")

  /**
   * Shared by unit_id and unit_type, since both are non-null Strings.
   */
  private val unitIDAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "unitID")

  private val interactionTypeAdapter: JsonAdapter<InteractionType> =
      moshi.adapter(InteractionType::class.java, emptySet(), "interactionType")

  /**
   * Uses the boxed Long type so that a JSON null for position reads as null instead of failing.
   */
  private val positionAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "position")

  private val targetAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "target")

  /**
   * Set on the first read that misses position or target, then reused for later reads.
   */
  @Volatile
  private var cachedConstructor: Constructor<HscrollInteractionEvent>? = null

  override fun fromJson(reader: JsonReader): HscrollInteractionEvent {
    var unitID: String? = null
    var unitType: String? = null
    var interactionType: InteractionType? = null
    var position: Long? = null
    var target: String? = null
    // All bits start set; bit 0x8 stands for position (parameter 3) and bit 0x10 for target
    // (parameter 4), and each is cleared once its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> unitID = unitIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unitID", "unit_id",
            reader)
        1 -> unitType = unitIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unitType",
            "unit_type", reader)
        // A JSON null throws here; an absent interaction_type is reported only after endObject by
        // missingProperty.
        2 -> interactionType = interactionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "interactionType", "interaction_type", reader)
        3 -> {
          position = positionAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          target = targetAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: both keys present gives -1 with 0x8 and 0x10 cleared, which is ~0x18, so the direct
    // constructor runs; with only position read, mask0 is ~0x8, bit 0x10 stays set and target gets
    // its default.
    if (mask0 == 0x00000018.inv()) {
      return HscrollInteractionEvent(
        unitID = unitID ?: throw Util.missingProperty("unitID", "unit_id", reader),
        unitType = unitType ?: throw Util.missingProperty("unitType", "unit_type", reader),
        interactionType = interactionType ?: throw Util.missingProperty("interactionType",
            "interaction_type", reader),
        position = position,
        target = target
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = cachedConstructor
      if (localConstructor == null) {
        // The parameter list matches Kotlin's default-arguments constructor: the five fields, then
        // the Int mask, then a marker, for which null is passed.
        localConstructor = HscrollInteractionEvent::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, InteractionType::class.java, Long::class.javaObjectType, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        
        cachedConstructor = localConstructor
      }
      // The required fields are still checked first, so a missing unit_id throws before any
      // reflective call.
      return localConstructor.newInstance(
          unitID ?: throw Util.missingProperty("unitID", "unit_id", reader),
          unitType ?: throw Util.missingProperty("unitType", "unit_type", reader),
          interactionType ?: throw Util.missingProperty("interactionType", "interaction_type", reader),
          position,
          target,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all five keys in constructor order; Moshi omits a null position or target along with
   * its name unless serializeNulls is on.
   */
  override fun toJson(writer: JsonWriter, value: HscrollInteractionEvent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("unit_id")
    unitIDAdapter.toJson(writer, value.unitID)
    writer.name("unit_type")
    unitIDAdapter.toJson(writer, value.unitType)
    writer.name("interaction_type")
    interactionTypeAdapter.toJson(writer, value.interactionType)
    writer.name("position")
    positionAdapter.toJson(writer, value.position)
    writer.name("target")
    targetAdapter.toJson(writer, value.target)
    writer.endObject()
  }

  /**
   * 45 is the exact length of GeneratedJsonAdapter(HscrollInteractionEvent).
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("HscrollInteractionEvent").append(')') }
}
