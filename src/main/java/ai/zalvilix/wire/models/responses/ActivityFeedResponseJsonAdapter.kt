/*
 * Converts ActivityFeedResponse to and from JSON with keys entries, cursor and badge_cursor.
 * fromJson reads the keys in any order, requires a non-null entries list, and records in a bitmask
 * which optional keys appeared. That mask decides between the primary constructor and a cached
 * reflective constructor that fills in the class's defaults. toJson writes all three keys in a
 * fixed order.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.ActivityFeedEntry
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.util.Date
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ActivityFeedResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActivityFeedResponse>() {
  private val options: Options = Options.of("entries", "cursor", "badge_cursor")

  private val entriesAdapter: JsonAdapter<List<ActivityFeedEntry>> = moshi.adapter(Types.newParameterizedType(List::class.java, ActivityFeedEntry::class.java), emptySet(), "entries")

  private val cursorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cursor")

  private val badgeCursorAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "badgeCursor")

  @Volatile
  private var constructorRef: Constructor<ActivityFeedResponse>? = null

  override fun fromJson(reader: JsonReader): ActivityFeedResponse {
    var entries: List<ActivityFeedEntry>? = null
    var cursor: String? = null
    var badgeCursor: Date? = null
    // Bit 1 (value 2) stands for cursor and bit 2 (value 4) for badgeCursor; both start set and
    // are cleared when their key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          entries = entriesAdapter.fromJson(reader) ?: throw unexpectedNull("entries", "entries", reader)
        }

        1 -> {
          cursor = cursorAdapter.fromJson(reader)
          // cursor is nullable, so its mask bit is cleared without checking for null
          mask0 = mask0 and 0x0000_0002.inv()
        }

        2 -> {
          badgeCursor = badgeCursorAdapter.fromJson(reader)
          // badgeCursor is nullable, so its mask bit is cleared without checking for null
          mask0 = mask0 and 0x0000_0004.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -7 is -1 with bits 1 and 2 cleared, so both optional keys appeared. If only cursor was read,
    // mask0 is -3, bit 2 stays set, and the reflective constructor applies the default for
    // badgeCursor.
    if (mask0 == -7) {
      return ActivityFeedResponse(
        entries = entries ?: throw missingProperty("entries", "entries", reader),
        cursor = cursor,
        badgeCursor = badgeCursor,
      )
    }
    // The trailing int receives mask0 and the marker parameter receives null, matching the
    // default-argument constructor.
    val constructor = constructorRef ?: ActivityFeedResponse::class.java.getDeclaredConstructor(List::class.java, String::class.java, Date::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    val localEntries = entries ?: throw missingProperty("entries", "entries", reader)
    return constructor.newInstance(
      localEntries,
      cursor,
      badgeCursor,
      mask0,
      null,
    )
  }

  override fun toJson(writer: JsonWriter, value_: ActivityFeedResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("entries")
    entriesAdapter.toJson(writer, value_.entries)
    writer.name("cursor")
    cursorAdapter.toJson(writer, value_.cursor)
    writer.name("badge_cursor")
    badgeCursorAdapter.toJson(writer, value_.badgeCursor)
    writer.endObject()
  }

  /**
   * 42 matches the length of "GeneratedJsonAdapter(ActivityFeedResponse)".
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter").append('(').append("ActivityFeedResponse").append(')')
  }
}
