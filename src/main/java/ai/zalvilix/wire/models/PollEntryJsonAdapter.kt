/*
 * Converts PollEntry to and from a JSON object with the keys id, choice, viewer_has_voted and
 * count. fromJson stores each known key in a nullable local through one of three shared Moshi
 * adapters and skips unknown keys. It builds the entry only once every local is set. toJson writes
 * all four keys in that fixed order and needs a non-null PollEntry.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

public class PollEntryJsonAdapter(moshi: Moshi) : JsonAdapter<PollEntry>() {
  /**
   * The position of each name is the index selectName returns, so this order must match branches 0
   * to 3 in fromJson.
   */
  private val options: Options = Options.of("id", "choice",
      "viewer_has_voted", "count")

  /**
   * One String adapter serves both id and choice.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "viewerHasVoted")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "count")

  public override fun fromJson(reader: JsonReader): PollEntry {
    var id: String? = null
    var choice: String? = null
    var viewerHasVoted: Boolean? = null
    var count: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one: two "count" keys with 3 then
      // 5 give a count of 5.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)

        1 -> choice = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("choice", "choice", reader)

        2 -> viewerHasVoted = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("viewerHasVoted", "viewer_has_voted", reader)

        3 -> count = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("count", "count", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only here, so an object that lacks count fails after its closing brace,
    // with a missing-property error that names count.
    return PollEntry(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        choice = choice ?: throw Util.missingProperty("choice", "choice", reader),
        viewerHasVoted = viewerHasVoted ?: throw Util.missingProperty("viewerHasVoted",
            "viewer_has_voted", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PollEntry?) {
    if (value_ == null) {
      // Null is refused rather than written as JSON null; callers that want a null written must
      // wrap the adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("choice")
    stringAdapter.toJson(writer, value_.choice)
    writer.name("viewer_has_voted")
    booleanAdapter.toJson(writer, value_.viewerHasVoted)
    writer.name("count")
    longAdapter.toJson(writer, value_.count)
    writer.endObject()
  }

  /**
   * 31 is the exact length: 21 for the prefix, 9 for PollEntry and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("PollEntry").append(')') }
}
