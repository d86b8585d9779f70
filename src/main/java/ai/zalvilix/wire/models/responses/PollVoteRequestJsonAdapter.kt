/*
 * Converts a PollVoteRequest to and from a JSON object with "context" and "poll_option_id" keys,
 * using one Moshi adapter for PostInteractionContext and one for String, both fetched once at
 * construction. fromJson takes the keys in any order and ignores unknown ones, but throws if
 * either key is absent or explicitly null. toJson rejects a null request and writes context before
 * poll_option_id.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.PostInteractionContext
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class PollVoteRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PollVoteRequest>() {
  @JvmField
  public val options: JsonReader.Options = JsonReader.Options.of("context", "poll_option_id")

  private val contextAdapter: JsonAdapter<PostInteractionContext> =
      moshi.adapter(PostInteractionContext::class.java, emptySet(), "context")

  private val pollOptionIDAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "pollOptionID")

  override fun fromJson(reader: JsonReader): PollVoteRequest{
    var context: PostInteractionContext? = null
    var pollOptionID: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> context = contextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("context", "context",
            reader)
        // The error names both the property pollOptionID and the JSON key poll_option_id, so a
        // failure can be traced from either side.
        1 -> pollOptionID = pollOptionIDAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("pollOptionID", "poll_option_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs after endObject, so missingProperty here covers only keys never seen; a present null
    // was already rejected inside the loop.
    return PollVoteRequest(
      context = context ?: throw Util.missingProperty("context", "context", reader),
      pollOptionID = pollOptionID ?: throw Util.missingProperty("pollOptionID", "poll_option_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PollVoteRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("context")
    contextAdapter.toJson(writer, value_.context)
    writer.name("poll_option_id")
    pollOptionIDAdapter.toJson(writer, value_.pollOptionID)
    writer.endObject()
  }

  /**
   * Capacity 37 is 21 prefix characters plus 15 for PollVoteRequest plus 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("PollVoteRequest").append(')')
  }
}
