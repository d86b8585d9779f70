/*
 * Maps SearchProfile to and from a JSON object with a single required read_count number. fromJson
 * skips unknown keys and rejects an explicit null. It throws missingProperty if the key never
 * appears. No optional field is tracked, so it calls the constructor directly without a mask.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchProfileJsonAdapter(moshi: Moshi) : JsonAdapter<SearchProfile>() {
  private val options: JsonReader.Options = JsonReader.Options.of("read_count")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "readCount")

  override fun fromJson(reader: JsonReader): SearchProfile {
    var readCount: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If read_count appears more than once, the last value is kept.
          readCount = longAdapter.fromJson(reader)
          if (readCount == null) {
            throw Util.unexpectedNull("readCount", "read_count", reader)
          }
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchProfile(
        readCount = readCount ?: throw Util.missingProperty("readCount", "read_count", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SearchProfile?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("read_count")
    longAdapter.toJson(writer, value.readCount)
    writer.endObject()
  }

  /**
   * The capacity 35 is the exact length: 21 prefix characters, 13 for SearchProfile and 1
   * parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SearchProfile").append(')') }
}
