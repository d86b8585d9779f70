/*
 * Reads and writes PostVisitedProfileRequest as a JSON object with one key, "context". Its value
 * passes through an interaction-context adapter taken from Moshi at construction. Unknown keys are
 * skipped. A missing or null context fails the read, and a null request fails the write.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.PostInteractionContext
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PostVisitedProfileRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PostVisitedProfileRequest>() {
  /**
   * With a single entry, selectName returns 0 for "context" and -1 for every other key.
   */
  private val options: Options = Options.of("context")

  private val contextAdapter: JsonAdapter<PostInteractionContext> =
      moshi.adapter(PostInteractionContext::class.java, emptySet(), "context")

  @Suppress("ThrowableNotThrown")
  override fun fromJson(reader: JsonReader): PostVisitedProfileRequest {
    var context: PostInteractionContext? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          context = contextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("context",
              "context", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unread name must be skipped before its value so the reader lands on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} reaches this point with context still null and throws missingProperty.
    return PostVisitedProfileRequest(
        context = context ?: throw Util.missingProperty("context", "context", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PostVisitedProfileRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("context")
    contextAdapter.toJson(writer, value_.context)
    writer.endObject()
  }

  /**
   * 47 = 21 for the prefix + 25 for the type name + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PostVisitedProfileRequest").append(')') }
}
