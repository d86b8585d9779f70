/*
 * Reads and writes ActivityFeedRequest as a JSON object with a single tab_type key, handing the
 * value to the Section adapter from Moshi. Unknown keys are skipped, and tab_type must be present
 * and non-null or fromJson throws.
 */
package ai.zalvilix.wire.models.responses

import app.enums.Section
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ActivityFeedRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActivityFeedRequest>() {
  private val options: Options = Options.of("tab_type")

  private val tabTypeAdapter: JsonAdapter<Section> = moshi.adapter(Section::class.java, emptySet(), "tabType")

  override fun fromJson(reader: JsonReader): ActivityFeedRequest {
    var tabType: Section? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null throws here through unexpectedNull; if the key is repeated, the last
          // value is kept.
          tabType = tabTypeAdapter.fromJson(reader) ?: throw unexpectedNull("tabType", "tab_type", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // tabType can still be null here only when the key never appeared, which missingProperty
    // reports.
    return ActivityFeedRequest(
      tabType = tabType ?: throw missingProperty("tabType", "tab_type", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: ActivityFeedRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tab_type")
    tabTypeAdapter.toJson(writer, value_.tabType)
    writer.endObject()
  }

  /**
   * 41 is the exact length of "GeneratedJsonAdapter(ActivityFeedRequest)".
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter").append('(').append("ActivityFeedRequest").append(')')
  }
}
