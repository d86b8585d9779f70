/*
 * Converts CommentResponse to and from a JSON object whose comment member is handled by Moshi's
 * adapter for Comment. Unknown keys are skipped, and a repeated comment key keeps its last value.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Comment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CommentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CommentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("comment")

  private val commentAdapter: JsonAdapter<Comment> = moshi.adapter(Comment::class.java, emptySet(),
      "comment")

  override fun fromJson(reader: JsonReader): CommentResponse {
    var comment: Comment? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null comment fails at once; an absent one fails only after the object closes, at the
        // constructor call below.
        0 -> comment = commentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment",
            "comment", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CommentResponse(
        comment = comment ?: throw Util.missingProperty("comment", "comment", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null, so callers that need null output must wrap
   * this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: CommentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("comment")
    commentAdapter.toJson(writer, value_.comment)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CommentResponse").append(')') }
}
