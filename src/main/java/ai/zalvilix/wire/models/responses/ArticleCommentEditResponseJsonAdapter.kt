/*
 * Converts ArticleCommentEditResponse to and from a JSON object with one required key, comment,
 * whose value is handled by the ArticleComment adapter that Moshi supplies when the adapter is
 * built.
 */
package ai.zalvilix.wire.models.responses

internal class ArticleCommentEditResponseJsonAdapter(
  moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<ai.zalvilix.wire.models.responses.ArticleCommentEditResponse>() {
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("comment")

  private val commentAdapter: com.squareup.moshi.JsonAdapter<ai.zalvilix.wire.models.ArticleComment> =
      moshi.adapter(ai.zalvilix.wire.models.ArticleComment::class.java, kotlin.collections.emptySet(),
      "comment")

  public override fun toString(): kotlin.String = "GeneratedJsonAdapter(ArticleCommentEditResponse)"

  public override fun fromJson(reader: com.squareup.moshi.JsonReader):
      ai.zalvilix.wire.models.responses.ArticleCommentEditResponse {
    reader.beginObject()
    var _comment: ai.zalvilix.wire.models.ArticleComment? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for comment throws at once, so the data class can never receive a
        // null comment.
        0 -> _comment = commentAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("comment",
            "comment", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discarding unknown keys together with their values lets extra server fields pass
          // through without failing the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, _comment is still null and missingProperty throws; if the key is
    // repeated, the last value wins.
    return ai.zalvilix.wire.models.responses.ArticleCommentEditResponse(
      comment = _comment ?: throw com.squareup.moshi.internal.Util.missingProperty("comment", "comment", reader),
    )
  }

  public override fun toJson(writer: com.squareup.moshi.JsonWriter,
      `value_`: ai.zalvilix.wire.models.responses.ArticleCommentEditResponse?) {
    // Null input is refused here, so nullable values must go through a nullSafe() wrapper.
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("comment")
    commentAdapter.toJson(writer, `value_`.comment)
    writer.endObject()
  }
}
