/*
 * Converts ActivityFeedEntry to and from a JSON object, with one delegate adapter per field type
 * taken from the Moshi instance. fromJson accepts the keys in any order and collects them into
 * nullable locals. It builds the entry only after the object closes, so a missing key and a JSON
 * null are reported as separate errors. toJson always writes the four keys in a fixed order.
 */
package ai.zalvilix.wire.models

import app.enums.NotificationType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class ActivityFeedEntryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivityFeedEntry>() {
  /**
   * The position of each name here is the index selectName returns, and fromJson's when branches 0
   * to 3 depend on it. Reordering this list would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "created_at", "type",
      "payload")

  /**
   * The final argument is only a property name, which Moshi uses in its error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "createdAt")

  private val typeAdapter: JsonAdapter<NotificationType> =
      moshi.adapter(NotificationType::class.java, emptySet(), "type")

  private val payloadAdapter: JsonAdapter<ActivityFeedPayload> =
      moshi.adapter(ActivityFeedPayload::class.java, emptySet(), "payload")

  override fun toString(): String = "GeneratedJsonAdapter(ActivityFeedEntry)"

  override fun fromJson(reader: JsonReader): ActivityFeedEntry {
    var id: String? = null
    var createdAt: Date? = null
    var type: NotificationType? = null
    var payload: ActivityFeedPayload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails at once. If a key appears twice, the later value replaces the
        // earlier one.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "created_at", reader)
        2 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        3 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
            "payload", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key never appeared, its local is still null and missingProperty throws. For example, an
    // object without "payload" fails here after the whole object has been read.
    return ActivityFeedEntry(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ActivityFeedEntry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("created_at")
    dateAdapter.toJson(writer, value_.createdAt)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("payload")
    payloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }
}
