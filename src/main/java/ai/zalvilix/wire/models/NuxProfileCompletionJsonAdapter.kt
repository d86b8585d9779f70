/*
 * Converts NuxProfileCompletion to and from a JSON object with the keys total_steps and
 * completed_steps. fromJson skips unknown keys and reads both counts with one shared Long adapter.
 * It builds the object only after the whole JSON object has been consumed. toJson writes both keys
 * in that order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NuxProfileCompletionJsonAdapter(moshi: Moshi) : JsonAdapter<NuxProfileCompletion>() {
  private val options: JsonReader.Options = JsonReader.Options.of("total_steps", "completed_steps")

  /**
   * One boxed Long adapter serves both counts, so a JSON null for either one throws instead of
   * being stored.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "totalSteps")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("NuxProfileCompletion").append(')') }

  override fun fromJson(reader: JsonReader): NuxProfileCompletion {
    var totalSteps: Long? = null
    var completedSteps: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> totalSteps = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("totalSteps", "total_steps", reader)
        1 -> completedSteps = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("completedSteps", "completed_steps", reader)
      }
    }
    reader.endObject()
    // Both fields are required: input such as {"total_steps": 3} fails here, with missingProperty
    // naming completed_steps.
    return NuxProfileCompletion(
        totalSteps = totalSteps ?: throw Util.missingProperty("totalSteps", "total_steps", reader),
        completedSteps = completedSteps ?: throw Util.missingProperty("completedSteps",
            "completed_steps", reader)
    )
  }

  override fun toJson(writer: JsonWriter, NuxProfileCompletion: NuxProfileCompletion?) {
    if (NuxProfileCompletion == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total_steps")
    longAdapter.toJson(writer, NuxProfileCompletion.totalSteps)
    writer.name("completed_steps")
    longAdapter.toJson(writer, NuxProfileCompletion.completedSteps)
    writer.endObject()
  }
}
