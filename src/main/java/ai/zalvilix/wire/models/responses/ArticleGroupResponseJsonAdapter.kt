/*
 * Converts ArticleGroupResponse to and from a JSON object with the keys article_group and
 * articles, handing each value to an adapter that the supplied Moshi instance resolves once, at
 * construction. fromJson collects both fields into local nullable variables while walking the
 * object in any key order. It builds the response only after the closing brace, so both keys must
 * be present. toJson writes the two keys in a fixed order, article_group first.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.ArticleGroup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.Types

internal class ArticleGroupResponseJsonAdapter(moshi: Moshi): JsonAdapter<ArticleGroupResponse>() {
  /**
   * Positions 0 and 1 here are the values selectName returns in fromJson's when branches, so key
   * order and branch numbers must stay in step.
   */
  private val options: Options = Options.of("article_group", "articles")
  private val articleGroupAdapter: JsonAdapter<ArticleGroup> =
      moshi.adapter<ArticleGroup>(ArticleGroup::class.java, emptySet(), "articleGroup")
  private val articlesAdapter: JsonAdapter<List<Article>> =
      moshi.adapter<List<Article>>(Types.newParameterizedType(List::class.java, Article::class.java),
      emptySet(), "articles")

  override fun toString(): kotlin.String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ArticleGroupResponse").append(')') }

  override fun fromJson(reader: JsonReader): ArticleGroupResponse {
    var articleGroup: ArticleGroup? = null
    var articles: List<Article>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either key fails at once with unexpectedNull, while a repeated key
        // simply overwrites the earlier value.
        0 -> articleGroup = articleGroupAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("articleGroup", "article_group", reader)
        1 -> articles = articlesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articles",
            "articles", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ArticleGroupResponse(
        articleGroup = articleGroup ?: throw Util.missingProperty("articleGroup", "article_group",
            reader),
        articles = articles ?: throw Util.missingProperty("articles", "articles", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ArticleGroupResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("article_group")
    articleGroupAdapter.toJson(writer, value.articleGroup)
    writer.name("articles")
    articlesAdapter.toJson(writer, value.articles)
    writer.endObject()
  }
}
