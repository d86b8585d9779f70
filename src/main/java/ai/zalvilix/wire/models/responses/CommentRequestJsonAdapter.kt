/*
 * Reads and writes CommentRequest as a JSON object with text and reply_to_comment_id. fromJson
 * stores each field and records in a bit mask whether the optional key appeared. It then builds
 * the object either with the ordinary constructor or with Kotlin's default-argument constructor,
 * which it finds by reflection and caches. toJson always writes both names.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CommentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CommentRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text",
      "reply_to_comment_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "replyToCommentID")

  /**
   * Volatile, so a constructor looked up on one thread is seen by the others; a race only repeats
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CommentRequest>? = null

  override fun fromJson(reader: JsonReader): CommentRequest {
    var text: String? = null
    var replyToCommentID: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)

        1 -> {
          replyToCommentID = nullableStringAdapter.fromJson(reader)
          // Clearing bit 1 marks the second constructor parameter as supplied, even when the JSON
          // value is null.
          mask0 = mask0 and (1 shl 1).inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if reply_to_comment_id is present, mask0 is -1 with bit 1 cleared, which equals
    // 0xfffffffd, so the plain constructor runs. If the key is absent, mask0 stays -1 and the
    // reflective path below applies the default null.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CommentRequest(
          text = text ?: throw Util.missingProperty("text", "text", reader),
          replyToCommentID = replyToCommentID
      )
    }
    val localConstructor: Constructor<CommentRequest> = this.constructorRef ?: CommentRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The trailing null fills the marker parameter that sets the default-argument constructor
    // apart from the ordinary one.
    return localConstructor.newInstance(
        text ?: throw Util.missingProperty("text", "text", reader),
        replyToCommentID,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: CommentRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("reply_to_comment_id")
    nullableStringAdapter.toJson(writer, value_.replyToCommentID)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CommentRequest").append(')') }
}
