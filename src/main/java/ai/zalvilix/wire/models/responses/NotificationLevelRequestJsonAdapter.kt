/*
 * Converts NotificationLevelRequest to and from a JSON object with a single required key, level.
 * Its value is handled by the ShareVisibility adapter obtained from Moshi, and other keys are read
 * past and dropped.
 */
package ai.zalvilix.wire.models.responses

import app.enums.ShareVisibility
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class NotificationLevelRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotificationLevelRequest>() {
  private val options: Options = Options.of("level")

  private val levelAdapter: JsonAdapter<ShareVisibility> =
      moshi.adapter(ShareVisibility::class.java, emptySet(), "level")

  override fun fromJson(reader: JsonReader): NotificationLevelRequest {
    reader.beginObject()

    var level: ShareVisibility? = null
    while (reader.hasNext()) {
      // selectName yields 0 for level and -1 for anything else, because the options table has only
      // one entry.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> level = levelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level", reader)
      }
    }
    reader.endObject()
    // Reaching here without having seen level, as with an empty object {}, throws a
    // missing-property error naming level.
    return NotificationLevelRequest(
        level = level ?: throw Util.missingProperty("level", "level", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NotificationLevelRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("level")
    levelAdapter.toJson(writer, value_.level)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(NotificationLevelRequest)"
}
