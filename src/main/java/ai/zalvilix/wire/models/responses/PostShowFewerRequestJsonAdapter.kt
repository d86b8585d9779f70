/*
 * Converts PostShowFewerRequest to and from a JSON object with the keys "add" and "context". Each
 * value is handed to an adapter that is looked up once from the Moshi instance when the adapter is
 * built. Reading collects fields, in any key order, into nullable locals and builds the request
 * only after the closing brace. A missing or null field therefore raises an error instead of
 * yielding a half-filled object. Writing emits both keys in a fixed order and rejects a null
 * request.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.PostInteractionContext
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PostShowFewerRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PostShowFewerRequest>() {
  /**
   * The position of each name here is the branch number selectName returns, so 0 means "add" and 1
   * means "context"; reordering this list means reordering the when branches too.
   */
  private val options: Options = Options.of("add", "context")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "add")

  private val contextAdapter: JsonAdapter<PostInteractionContext> =
      moshi.adapter(PostInteractionContext::class.java, emptySet(), "context")

  @Suppress("ThrowableNotThrown")
  override fun fromJson(reader: JsonReader): PostShowFewerRequest {
    var add: Boolean? = null
    var context: PostInteractionContext? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated key overwrites the earlier value, so the last occurrence wins.
          add = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("add", "add", reader)
        }
        1 -> {
          context = contextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("context",
              "context", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so skipName has to run first; skipValue
          // then discards the value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required-field checks run here, after endObject, because keys may arrive in any order; an
    // absent "add" throws before "context" is examined.
    return PostShowFewerRequest(
        add = add ?: throw Util.missingProperty("add", "add", reader),
        context = context ?: throw Util.missingProperty("context", "context", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PostShowFewerRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("add")
    booleanAdapter.toJson(writer, value_.add)
    writer.name("context")
    contextAdapter.toJson(writer, value_.context)
    writer.endObject()
  }

  /**
   * The capacity 42 is the exact length: 21 characters for the prefix with its parenthesis, 20 for
   * the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PostShowFewerRequest").append(')') }
}
