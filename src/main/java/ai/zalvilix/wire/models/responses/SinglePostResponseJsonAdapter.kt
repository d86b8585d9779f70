/*
 * Reads and writes SinglePostResponse as an object with one key, result, handing the nested value
 * to Moshi's adapter for Post.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Post

import com.squareup.moshi.JsonAdapter as l_2
import com.squareup.moshi.JsonReader as q_2
import com.squareup.moshi.JsonWriter as u_2
import com.squareup.moshi.Moshi as y_2

import com.squareup.moshi.internal.Util as c_2


class SinglePostResponseJsonAdapter(
    moshi: y_2
) : l_2<SinglePostResponse>() {
  private val options: q_2.Options = q_2.Options.of("result")

  private val resultAdapter: l_2<Post> =
      moshi.adapter(Post::class.java, emptySet(), "result")

  /**
   * Capacity 40 fits the 21-character prefix, the 18-character name and the closing parenthesis
   * exactly.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SinglePostResponse").append(')') }

  override fun fromJson(reader: q_2): SinglePostResponse {
    var result: Post? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Other keys fall to the -1 branch and are ignored; a null result throws unexpectedNull.
        0 -> result = resultAdapter.fromJson(reader) ?: throw c_2.unexpectedNull("result", "result", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If result never appeared, missingProperty is thrown after the whole object has been
    // consumed.
    return SinglePostResponse(
        result = result ?: throw c_2.missingProperty("result", "result", reader)
    )
  }

  override fun toJson(writer: u_2, value: SinglePostResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output is always the single key result, whatever keys the input had.
    writer.beginObject()
    writer.name("result")
    resultAdapter.toJson(writer, value.result)
    writer.endObject()
  }
}
