/*
 * Converts Reaction to and from JSON objects keyed reaction, count and viewer_reacted, using three
 * adapters fetched from the Moshi instance once at construction. fromJson fills a nullable local
 * for each key, in whatever order the keys arrive, and builds the Reaction only after endObject,
 * so an explicit null and an absent key raise different errors. toJson writes the keys in a fixed
 * order and rejects a null root value.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

internal class ReactionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Reaction>() {
  private val options: Options = Options.of("reaction", "count", "viewer_reacted")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reaction")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "count")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "viewerReacted")

  public override fun fromJson(reader: JsonReader): Reaction {
    var reaction: String? = null
    var count: Long? = null
    var viewerReacted: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key not listed there; a
      // repeated key simply overwrites the value read earlier.
      when (reader.selectName(options)) {
        0 -> reaction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reaction",
            "reaction", reader)
        1 -> count = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        2 -> viewerReacted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "viewerReacted", "viewer_reacted", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three fields are required: for example {"reaction":"x","count":2} reaches this point and
    // fails with a missingProperty error for viewerReacted.
    return Reaction(
        reaction = reaction ?: throw Util.missingProperty("reaction", "reaction", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader),
        viewerReacted = viewerReacted ?: throw Util.missingProperty("viewerReacted",
            "viewer_reacted", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: Reaction?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reaction")
    stringAdapter.toJson(writer, `value`.reaction)
    writer.name("count")
    longAdapter.toJson(writer, `value`.count)
    writer.name("viewer_reacted")
    booleanAdapter.toJson(writer, `value`.viewerReacted)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(Reaction)"
}
