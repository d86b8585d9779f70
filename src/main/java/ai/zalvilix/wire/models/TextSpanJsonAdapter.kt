/*
 * Converts a TextSpan to and from a JSON object with "text" and "style" keys, using a String
 * adapter and a Long adapter from Moshi. Reading collects both values in any order, skips unknown
 * keys, and fails if either value is null or absent. Writing always emits text before style.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TextSpanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TextSpan>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "style")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "style")

  public override fun fromJson(reader: JsonReader): TextSpan {
    var text: String? = null
    var style: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the later value overwrites the earlier one.
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        1 -> style = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("style", "style",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue skips a nested object or array as a whole, so unknown structured fields do
          // not break the loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TextSpan(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        style = style ?: throw Util.missingProperty("style", "style", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TextSpan?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("style")
    longAdapter.toJson(writer, value_.style)
    writer.endObject()
  }

  /**
   * The capacity of 30 is 21 for the prefix, 8 for TextSpan and 1 for the bracket.
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("TextSpan").append(")") }
}
