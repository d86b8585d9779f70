/*
 * Converts a TextRange to and from a JSON object with "start" and "end" keys. One Long adapter
 * from Moshi serves both fields. Reading matches each key by its index in the option table, skips
 * unknown keys, and builds the range only after the object closes, so both keys are required but
 * may come in any order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TextRangeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TextRange>() {
  private val options: JsonReader.Options = JsonReader.Options.of("start", "end")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "start")

  public override fun fromJson(reader: JsonReader): TextRange {
    var start: Long? = null
    var end: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "start", 1 for "end" and -1 for any other key, following the
      // order given to Options.of.
      when (reader.selectName(options)) {
        0 -> start = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start",
            reader)
        1 -> end = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TextRange(
        start = start ?: throw Util.missingProperty("start", "start", reader),
        end = end ?: throw Util.missingProperty("end", "end", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TextRange?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start")
    longAdapter.toJson(writer, value_.start)
    writer.name("end")
    longAdapter.toJson(writer, value_.end)
    writer.endObject()
  }

  /**
   * The capacity of 31 is 21 for the prefix, 9 for TextRange and 1 for the bracket.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("TextRange").append(")") }
}
