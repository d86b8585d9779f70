/*
 * Converts AnnotatedText to and from a JSON object with the keys text and ranges, and hands each
 * value to an adapter Moshi supplies for its type. fromJson reads keys in any order into local
 * holders and skips unknown keys. It builds the object only after the closing brace, so an absent
 * key and an explicit null each end in an exception. toJson always writes both keys, text first.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.Types
import java.lang.NullPointerException

public class AnnotatedTextJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AnnotatedText>() {
  /**
   * Each name's position in this list is the index selectName returns, so the when branches below
   * must change whenever this list does.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "ranges")

  private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val rangesAdapter: JsonAdapter<List<AnnotatedRange>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AnnotatedRange::class.java),
      emptySet(), "ranges")

  public override fun fromJson(reader: JsonReader): AnnotatedText {
    var text: String? = null
    var ranges: List<AnnotatedRange>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        1 -> ranges = rangesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ranges", "ranges",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, its last value is kept. A key that never appeared fails here rather
    // than inside the loop.
    return AnnotatedText(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        ranges = ranges ?: throw Util.missingProperty("ranges", "ranges", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: AnnotatedText?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    textAdapter.toJson(writer, value.text)
    writer.name("ranges")
    rangesAdapter.toJson(writer, value.ranges)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(AnnotatedText)"
}
