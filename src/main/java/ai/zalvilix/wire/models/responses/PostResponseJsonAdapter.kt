/*
 * Reads and writes PostResponse as a one-key JSON object through Moshi, handing the nested value
 * to an adapter for Post that is obtained once at construction.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Post

import com.squareup.moshi.JsonAdapter as l_2
import com.squareup.moshi.JsonReader as q_2
import com.squareup.moshi.JsonWriter as u_2
import com.squareup.moshi.Moshi as y_2

import com.squareup.moshi.internal.Util as c_2


class PostResponseJsonAdapter(
    moshi: y_2
) : l_2<PostResponse>() {
  private val options: q_2.Options = q_2.Options.of("post")

  private val postAdapter: l_2<Post> =
      moshi.adapter(Post::class.java, emptySet(), "post")

  /**
   * Capacity 34 matches the text: a 21-character prefix, a 12-character name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PostResponse").append(')') }

  override fun fromJson(reader: q_2): PostResponse {
    var post: Post? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is the post key; unknown keys are skipped, a JSON null throws, and a repeated key
      // keeps the last value.
      when (reader.selectName(options)) {
        0 -> post = postAdapter.fromJson(reader) ?: throw c_2.unexpectedNull("post", "post", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent post key throws missingProperty instead of building a response.
    return PostResponse(
        post = post ?: throw c_2.missingProperty("post", "post", reader)
    )
  }

  override fun toJson(writer: u_2, value: PostResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("post")
    postAdapter.toJson(writer, value.post)
    writer.endObject()
  }
}
