/*
 * Converts PollOption to and from a JSON object with the keys id, text and votes. fromJson gathers
 * values into nullable locals while walking the object and skips unknown keys. After the closing
 * brace it builds the class, throwing if any key was absent. No parameter has a default, so unlike
 * the other adapters no mask or reflective constructor is needed. toJson writes the three keys in
 * a fixed order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("when_else_in_exhaustive")
class PollOptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PollOption>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "votes")

  /**
   * Serves both id and text.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * votes is held in a boxed Long? local so that a missing key can be told apart from a count of
   * 0.
   */
  private val votesAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "votes")

  override fun fromJson(reader: JsonReader): PollOption {
    var id: String? = null
    var text: String? = null
    var votes: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any of the three keys fails here, while a missing key fails only when
        // PollOption is built.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        2 -> votes = votesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("votes", "votes",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PollOption(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        votes = votes ?: throw Util.missingProperty("votes", "votes", reader)
    )
  }

  /**
   * A null value throws; callers that need to write nulls wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: PollOption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("votes")
    votesAdapter.toJson(writer, value_.votes)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PollOption").append(')') }
}
