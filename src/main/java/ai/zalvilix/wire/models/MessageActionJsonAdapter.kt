/*
 * Maps MessageAction to and from a JSON object with text and url keys, both handled by one shared
 * String adapter. fromJson accepts the keys in any order and ignores unknown keys, but both keys
 * must be present and non-null. toJson writes text, then url.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class MessageActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessageAction>() {
  /**
   * Positions 0 and 1 here drive the when branches in fromJson, so reordering the names must also
   * change those branches.
   */
  private val options: Options = Options.of("text", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  override fun toString(): String {
    @Suppress("USELESS_ELVIS")
    return "GeneratedJsonAdapter(" + "MessageAction" + ")"
  }

  override fun fromJson(reader: JsonReader): MessageAction {
    var text: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key given as JSON null throws unexpectedNull at once, whereas {"text": "Open"} with no
        // url reaches the constructor call and throws missingProperty for url.
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MessageAction(text ?: throw Util.missingProperty("text", "text", reader), url ?:
        throw Util.missingProperty("url", "url", reader))
  }

  override fun toJson(writer: JsonWriter, value: MessageAction?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
