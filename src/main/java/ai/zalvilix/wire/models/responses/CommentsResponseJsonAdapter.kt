/*
 * Converts CommentsResponse to and from a JSON object with comment_ids and comments, both
 * required. The list and the string-keyed map of Comment each go through adapters that Moshi
 * builds from parameterized types. fromJson throws when either member is null or absent and skips
 * unknown keys; toJson writes both members.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Comment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class CommentsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CommentsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("comment_ids", "comments")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "commentIDs")

  /**
   * Types.newParameterizedType with String and Comment describes Map<String, Comment>, so Moshi's
   * map adapter reads the JSON object's members as map entries.
   */
  private val mapAdapter: JsonAdapter<Map<String, Comment>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Comment::class.java), emptySet(), "comments")

  override fun fromJson(reader: JsonReader): CommentsResponse {
    var commentIDs: List<String>? = null
    var comments: Map<String, Comment>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> commentIDs = listOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("commentIDs", "comment_ids", reader)

        1 -> comments = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comments",
            "comments", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Nothing checks that commentIDs and the map's keys match; each is returned as decoded, with
    // the list keeping the order it was read in.
    return CommentsResponse(
        commentIDs = commentIDs ?: throw Util.missingProperty("commentIDs", "comment_ids", reader),
        comments = comments ?: throw Util.missingProperty("comments", "comments", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CommentsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("comment_ids")
    listOfStringAdapter.toJson(writer, value_.commentIDs)
    writer.name("comments")
    mapAdapter.toJson(writer, value_.comments)
    writer.endObject()
  }

  /**
   * 38 equals the length of the returned text.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CommentsResponse").append(')') }
}
