/*
 * Converts a TextBuilder to and from a JSON object with one key, "spans", which holds an array of
 * TextSpan objects. Reading walks the keys, passes "spans" to a list adapter from Moshi, skips any
 * other key, and builds the result after the closing brace. Writing emits the same single key.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class TextBuilderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TextBuilder>() {
  private val options: JsonReader.Options = JsonReader.Options.of("spans")

  private val spansAdapter: JsonAdapter<List<TextSpan>> = moshi.adapter(Types.newParameterizedType(List::class.java, TextSpan::class.java), emptySet(),
      "spans")

  public override fun fromJson(reader: JsonReader): TextBuilder {
    var spans: List<TextSpan>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here straight away, while a missing key fails only after the object
        // closes.
        0 -> spans = spansAdapter.fromJson(reader) ?: throw Util.unexpectedNull("spans", "spans",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TextBuilder(
        spans = spans ?: throw Util.missingProperty("spans", "spans", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TextBuilder?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("spans")
    spansAdapter.toJson(writer, value_.spans)
    writer.endObject()
  }

  /**
   * The capacity of 33 is the exact length: 21 for the prefix, 11 for TextBuilder and 1 for the
   * bracket.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("TextBuilder").append(")") }
}
