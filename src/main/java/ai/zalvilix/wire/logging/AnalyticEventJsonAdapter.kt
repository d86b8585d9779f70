/*
 * Reads and writes AnalyticEvent as a JSON object with keys name, extras and ts. Each value goes
 * through an adapter obtained once from the given Moshi at construction. fromJson accepts keys in
 * any order, fills nullable locals and skips unknown keys. It then builds the event and fails if
 * name or ts is absent or null, while extras may be missing or null. toJson writes the three keys
 * in a fixed order and rejects a null event.
 */
package ai.zalvilix.wire.logging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnalyticEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AnalyticEvent>() {
  /**
   * The key order here fixes the indices that selectName returns in fromJson: 0 is name, 1 is
   * extras and 2 is ts.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "extras", "ts")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val extrasAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "extras")

  private val timestampAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "timestamp")

  override fun toString(): String = "GeneratedJsonAdapter(AnalyticEvent)"

  override fun fromJson(reader: JsonReader): AnalyticEvent {
    var name: String? = null
    var extras: Any? = null
    var timestamp: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one, so the last occurrence
      // wins.
      when (reader.selectName(options)) {
        0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> extras = extrasAdapter.fromJson(reader)
        2 -> timestamp = timestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
            "ts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit JSON null for name or ts throws at read time, while a missing key throws only
    // here after the whole object is consumed.
    return AnalyticEvent(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        extras = extras,
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "ts", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AnalyticEvent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("extras")
    extrasAdapter.toJson(writer, value.extras)
    writer.name("ts")
    timestampAdapter.toJson(writer, value.timestamp)
    writer.endObject()
  }
}
