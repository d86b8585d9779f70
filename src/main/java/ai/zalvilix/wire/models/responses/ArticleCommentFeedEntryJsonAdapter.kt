/*
 * Reads and writes ArticleCommentFeedEntry as a flat JSON object whose four snake_case keys are
 * all required. The keys may arrive in any order, and each matched value goes into its own
 * nullable local slot. Once the object has been closed, any slot that is still empty causes the
 * parse to fail. Writing emits the same four keys in a fixed order.
 */
package ai.zalvilix.wire.models.responses

internal class ArticleCommentFeedEntryJsonAdapter(
  moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<ai.zalvilix.wire.models.responses.ArticleCommentFeedEntry>() {
  /**
   * The position of each name sets the branch numbers in fromJson, from article_id as 0 to
   * total_comments as 3; selectName returns -1 for any other key.
   */
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("article_id",
      "displayed_comment_ids", "social_context_user_ids", "total_comments")

  private val articleIDAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java,
      kotlin.collections.emptySet(), "articleID")

  /**
   * One list adapter serves both displayed_comment_ids and social_context_user_ids, because both
   * are List<String>.
   */
  private val listOfStringAdapter: com.squareup.moshi.JsonAdapter<kotlin.collections.List<kotlin.String>> =
      moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java,
      String::class.java), kotlin.collections.emptySet(), "displayedCommentIDs")

  /**
   * total_comments is read through the primitive long type, so its value must be a JSON integer.
   */
  private val totalCommentsAdapter: com.squareup.moshi.JsonAdapter<kotlin.Long> =
      moshi.adapter(kotlin.Long::class.javaPrimitiveType, kotlin.collections.emptySet(),
      "totalComments")

  public override fun toString(): kotlin.String =
      "GeneratedJsonAdapter(ArticleCommentFeedEntry)"

  public override fun fromJson(reader: com.squareup.moshi.JsonReader):
      ai.zalvilix.wire.models.responses.ArticleCommentFeedEntry {
    reader.beginObject()
    var _articleID: kotlin.String? = null
    var _displayedCommentIDs: kotlin.collections.List<kotlin.String>? = null
    var _socialContextUserIDs: kotlin.collections.List<kotlin.String>? = null
    var _totalComments: kotlin.Long? = null
    while (reader.hasNext()) {
      // Each branch overwrites its slot, so when a key is repeated, the last occurrence wins.
      when (reader.selectName(options)) {
        // A present key with a JSON null fails here with an error that names both the property and
        // the JSON key; for example, "article_id": null throws before the object is built.
        0 -> _articleID = articleIDAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("articleID",
            "article_id", reader)

        1 -> _displayedCommentIDs = listOfStringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("displayedCommentIDs",
            "displayed_comment_ids", reader)

        2 -> _socialContextUserIDs = listOfStringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("socialContextUserIDs",
            "social_context_user_ids", reader)

        3 -> _totalComments = totalCommentsAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("totalComments",
            "total_comments", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and then skipValue drop an unrecognized key and its whole value, including
          // nested arrays or objects, so unknown fields do not stop the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each of the four slots that is still null at this point means its key was missing, and
    // missingProperty throws; an empty array such as [] counts as present and is accepted.
    return ai.zalvilix.wire.models.responses.ArticleCommentFeedEntry(
      articleID = _articleID ?: throw com.squareup.moshi.internal.Util.missingProperty("articleID", "article_id", reader),
      displayedCommentIDs = _displayedCommentIDs ?: throw com.squareup.moshi.internal.Util.missingProperty("displayedCommentIDs",
          "displayed_comment_ids", reader),
      socialContextUserIDs = _socialContextUserIDs ?: throw com.squareup.moshi.internal.Util.missingProperty("socialContextUserIDs",
          "social_context_user_ids", reader),
      totalComments = _totalComments ?: throw com.squareup.moshi.internal.Util.missingProperty("totalComments",
          "total_comments", reader),
    )
  }

  public override fun toJson(writer: com.squareup.moshi.JsonWriter,
      `value_`: ai.zalvilix.wire.models.responses.ArticleCommentFeedEntry?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are written under the same JSON names that the options table reads, so the
    // output can be read back by fromJson.
    writer.beginObject()
    writer.name("article_id")
    articleIDAdapter.toJson(writer, `value_`.articleID)
    writer.name("displayed_comment_ids")
    listOfStringAdapter.toJson(writer, `value_`.displayedCommentIDs)
    writer.name("social_context_user_ids")
    listOfStringAdapter.toJson(writer, `value_`.socialContextUserIDs)
    writer.name("total_comments")
    totalCommentsAdapter.toJson(writer, `value_`.totalComments)
    writer.endObject()
  }
}
