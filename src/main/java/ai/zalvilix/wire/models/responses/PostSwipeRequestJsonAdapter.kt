/*
 * Maps PostSwipeRequest to a JSON object holding "to_index" and "context" and back again. Parsing
 * walks the object once, routes each recognised key to its value adapter and skips the rest. It
 * then builds the request, failing on any key that never appeared or held null. Serialising
 * refuses a null request and writes the two keys in declaration order.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.PostInteractionContext
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PostSwipeRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PostSwipeRequest>() {
  /**
   * selectName yields 0 for "to_index" and 1 for "context"; these indexes must match the when
   * branches below.
   */
  private val options: Options = Options.of("to_index", "context")

  /**
   * The adapter is requested for the primitive long type, so toIndex is written as a plain JSON
   * number.
   */
  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "toIndex")

  private val contextAdapter: JsonAdapter<PostInteractionContext> =
      moshi.adapter(PostInteractionContext::class.java, emptySet(), "context")

  @Suppress("ThrowableNotThrown")
  override fun fromJson(reader: JsonReader): PostSwipeRequest {
    var toIndex: Long? = null
    var context: PostInteractionContext? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Errors name both the Kotlin property and the JSON key, for example toIndex and
          // to_index, so a report can be traced to the payload.
          toIndex = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toIndex", "to_index",
              reader)
        }
        1 -> {
          context = contextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("context",
              "context", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed because an unknown name is not consumed by selectName; together
          // they move past the whole entry.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"context": {...}} the loop finishes normally, and the missing index is caught only
    // here.
    return PostSwipeRequest(
        toIndex = toIndex ?: throw Util.missingProperty("toIndex", "to_index", reader),
        context = context ?: throw Util.missingProperty("context", "context", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PostSwipeRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("to_index")
    longAdapter.toJson(writer, value_.toIndex)
    writer.name("context")
    contextAdapter.toJson(writer, value_.context)
    writer.endObject()
  }

  /**
   * 38 = 21 for the prefix and its parenthesis + 16 for the type name + 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PostSwipeRequest").append(')') }
}
