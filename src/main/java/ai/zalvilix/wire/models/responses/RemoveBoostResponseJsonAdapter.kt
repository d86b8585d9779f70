/*
 * Maps RemoveBoostResponse to a JSON object whose only key is was_removed, turning it into the
 * wasRemoved property on read and back on write.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter as l_2
import com.squareup.moshi.JsonReader as q_2
import com.squareup.moshi.JsonWriter as u_2
import com.squareup.moshi.Moshi as y_2

import com.squareup.moshi.internal.Util as c_2


class RemoveBoostResponseJsonAdapter(
    moshi: y_2
) : l_2<RemoveBoostResponse>() {
  /**
   * Matching is on the JSON name was_removed, not the Kotlin property name.
   */
  private val options: q_2.Options = q_2.Options.of("was_removed")

  private val wasRemovedAdapter: l_2<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
      "wasRemoved")

  /**
   * Capacity 41: 21 for the prefix, 19 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RemoveBoostResponse").append(')') }

  override fun fromJson(reader: q_2): RemoveBoostResponse {
    var wasRemoved: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors report both names, wasRemoved and was_removed, so a bad payload can be traced
        // from either side.
        0 -> wasRemoved = wasRemovedAdapter.fromJson(reader) ?: throw c_2.unexpectedNull("wasRemoved", "was_removed", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoveBoostResponse(
        wasRemoved = wasRemoved ?: throw c_2.missingProperty("wasRemoved", "was_removed",
            reader)
    )
  }

  /**
   * A null value throws at once, before anything is written to the writer.
   */
  override fun toJson(writer: u_2, value: RemoveBoostResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("was_removed")
    wasRemovedAdapter.toJson(writer, value.wasRemoved)
    writer.endObject()
  }
}
