/*
 * Reads and writes NUXStreakPopupConfig as a JSON object with five required keys. fromJson scans
 * the object once, dispatching each recognised key by its index in the options table to a string
 * or long delegate, and skips unrecognised keys. The model is built only after endObject, which is
 * where a missing key is reported. toJson writes all five keys in declaration order. The two
 * delegate adapters come from the Moshi instance passed in, and each is shared by every property
 * of its type.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Codegen: class `NUXStreakPopupConfig` (javaPackage `ai.zalvilix.wire.models`)
// Properties (5):
//   title: kotlin.String
//   body: kotlin.String
//   streakCount: kotlin.Long
//   streakMaxCount: kotlin.Long
//   buttonTitle: kotlin.String
public class NUXStreakPopupConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NUXStreakPopupConfig>() {
  /**
   * Positions 0 to 4 here are the case labels in fromJson's when, so inserting a name means
   * renumbering those branches.
   */
  private val options: Options = Options.of("title", "body", "streak_count", "streak_max_count",
      "button_title")

  /**
   * One String delegate serves title, body and button_title.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Serves both streak counts; the primitive long type means a JSON null can never come back as a
   * valid count.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "streakCount")

  public override fun toString(): String = "GeneratedJsonAdapter(NUXStreakPopupConfig)"

  @Suppress(
    "ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE",
    "DEPRECATION",
    "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS",
    "USELESS_CAST"
  )
  public override fun fromJson(reader: JsonReader): NUXStreakPopupConfig {
    var title: String? = null
    var body: String? = null
    var streakCount: Long? = null
    var streakMaxCount: Long? = null
    var buttonTitle: String? = null
    // Fails if the next token is not the start of an object, so a bare array or string is rejected
    // before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a null value throws unexpectedNull at once, without waiting
        // for the other keys.
        0 -> title = stringAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("title", "title", reader)
        1 -> body = stringAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("body", "body", reader)
        2 -> streakCount = longAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("streakCount", "streak_count", reader)
        // No relation between streak_count and streak_max_count is checked, so a count above the
        // maximum is accepted as given.
        3 -> streakMaxCount = longAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("streakMaxCount", "streak_max_count", reader)
        4 -> buttonTitle = stringAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("buttonTitle", "button_title", reader)
        -1 -> {
          // Unrecognised keys are skipped together with their whole value, nested objects
          // included.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missingProperty checks run in argument order, so when several keys are absent, title is
    // reported first.
    var result = NUXStreakPopupConfig(
      title = title ?: throw Util.missingProperty("title", "title", reader),
      body = body ?: throw Util.missingProperty("body", "body", reader),
      streakCount = streakCount ?: throw Util.missingProperty("streakCount", "streak_count", reader),
      streakMaxCount = streakMaxCount ?: throw Util.missingProperty("streakMaxCount", "streak_max_count", reader),
      buttonTitle = buttonTitle ?: throw Util.missingProperty("buttonTitle", "button_title", reader)
    )
    return result
  }

  public override fun toJson(writer: JsonWriter, value: NUXStreakPopupConfig?) {
    // A null model is refused here rather than being written as JSON null.
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    // Keys are written in the same order each time: title, body, streak_count, streak_max_count,
    // button_title.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("body")
    stringAdapter.toJson(writer, value.body)
    writer.name("streak_count")
    longAdapter.toJson(writer, value.streakCount)
    writer.name("streak_max_count")
    longAdapter.toJson(writer, value.streakMaxCount)
    writer.name("button_title")
    stringAdapter.toJson(writer, value.buttonTitle)
    writer.endObject()
  }
}
