/*
 * Converts NUXProgressMilestone to and from a JSON object. fromJson reads the keys in any order
 * into nullable locals and builds the model only once the object has closed. toJson writes both
 * keys in a fixed order. Both directions use delegate adapters fetched once from the Moshi
 * instance given to the constructor.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Codegen: class `NUXProgressMilestone` (javaPackage `ai.zalvilix.wire.models`)
// Properties (2):
//   goal: kotlin.Long
//   rewardMessage: kotlin.String
public class NUXProgressMilestoneJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NUXProgressMilestone>() {
  /**
   * The index of each name is what selectName returns, so this order must match the when branches
   * in fromJson: 0 is goal and 1 is reward_message.
   */
  private val options: Options = Options.of("goal", "reward_message")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "goal")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rewardMessage")

  public override fun toString(): String = "GeneratedJsonAdapter(NUXProgressMilestone)"

  @Suppress(
    "ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE",
    "DEPRECATION",
    "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS",
    "USELESS_CAST"
  )
  public override fun fromJson(reader: JsonReader): NUXProgressMilestone {
    // Each local stays null until its key is seen; if a key repeats, the later value overwrites
    // the earlier one.
    var goal: Long? = null
    var rewardMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a present key fails right here, which is a different error from a key
        // that is absent altogether.
        0 -> goal = longAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("goal", "goal", reader)
        1 -> rewardMessage = stringAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("rewardMessage", "reward_message", reader)
        -1 -> {
          // Unknown keys are consumed and dropped, so {"goal":3,"reward_message":"x","extra":1}
          // yields goal 3 and ignores extra.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is only caught after the whole object has been read, so an object without
    // reward_message still throws even though goal parsed.
    var result = NUXProgressMilestone(
      goal = goal ?: throw Util.missingProperty("goal", "goal", reader),
      rewardMessage = rewardMessage ?: throw Util.missingProperty("rewardMessage", "reward_message", reader)
    )
    return result
  }

  public override fun toJson(writer: JsonWriter, value: NUXProgressMilestone?) {
    // This adapter rejects a null model instead of writing JSON null.
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("goal")
    longAdapter.toJson(writer, value.goal)
    writer.name("reward_message")
    stringAdapter.toJson(writer, value.rewardMessage)
    writer.endObject()
  }
}
