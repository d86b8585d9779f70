/*
 * Converts TabPreferencesResponse to and from JSON by handing the single preferences value to
 * whatever TabPreferences adapter the Moshi instance supplies. fromJson skips other keys but
 * requires preferences to appear with a non-null value. toJson writes that one field.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.TabPreferences
import com.squareup.moshi.Moshi as e0_2
import com.squareup.moshi.JsonAdapter as l_2
import com.squareup.moshi.JsonReader as q_2
import com.squareup.moshi.JsonWriter as t_2
import com.squareup.moshi.internal.Util as f_2
import com.squareup.moshi.JsonReader.Options as b_2

internal class TabPreferencesResponseJsonAdapter(
  moshi: e0_2
) : l_2<TabPreferencesResponse>() {
  private val options: b_2 = b_2.of("preferences")

  /**
   * This is resolved once, when the adapter is built, so the Moshi instance must already be able
   * to produce a TabPreferences adapter.
   */
  private val preferencesAdapter: l_2<TabPreferences> =
      moshi.adapter(TabPreferences::class.java, emptySet(), "preferences")

  override fun fromJson(reader: q_2): TabPreferencesResponse {
    var preferences: TabPreferences? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If preferences appears twice, the later value wins.
        0 -> preferences = preferencesAdapter.fromJson(reader) ?:
            throw f_2.unexpectedNull("preferences", "preferences", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TabPreferencesResponse(
        preferences = preferences ?: throw f_2.missingProperty("preferences", "preferences",
            reader)
    )
  }

  override fun toJson(writer: t_2, value_: TabPreferencesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("preferences")
    preferencesAdapter.toJson(writer, value_.preferences)
    writer.endObject()
  }

  /**
   * Capacity 44 equals the length of the result: 21 characters for the prefix, 22 for the name and
   * 1 for the parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TabPreferencesResponse").append(')') }
}
