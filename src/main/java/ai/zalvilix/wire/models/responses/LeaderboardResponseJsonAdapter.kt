/*
 * Converts LeaderboardResponse to and from JSON with Moshi. The constructor asks Moshi once for
 * one adapter per property and keeps them. fromJson walks the object's keys and hands each known
 * value to its adapter, then builds the response after endObject. toJson writes the four keys back
 * in a fixed order, and every property is required and non-null in both directions.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Post

import com.squareup.moshi.Types as b0_2
import com.squareup.moshi.JsonAdapter as l_2
import com.squareup.moshi.JsonReader as q_2
import com.squareup.moshi.JsonWriter as u_2
import com.squareup.moshi.Moshi as y_2

import com.squareup.moshi.internal.Util as c_2


class LeaderboardResponseJsonAdapter(
    moshi: y_2
) : l_2<LeaderboardResponse>() {
  /**
   * selectName returns the index of a matching key (0 articles, 1 inline_posts, 2 posts, 3
   * has_more) or -1, so this order must match the when branches in fromJson.
   */
  private val options: q_2.Options = q_2.Options.of("articles", "inline_posts",
      "posts", "has_more")

  /**
   * MutableList::class.java is java.util.List, so this is a List<Article> adapter; the last
   * argument names the property in error messages.
   */
  private val articlesAdapter: l_2<List<Article>> =
      moshi.adapter(b0_2.newParameterizedType(MutableList::class.java,
      Article::class.java), emptySet(), "articles")

  private val inlinePostsAdapter: l_2<Map<String, String>> =
      moshi.adapter(b0_2.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "inlinePosts")

  private val postsAdapter: l_2<List<Post>> =
      moshi.adapter(b0_2.newParameterizedType(MutableList::class.java, Post::class.java),
      emptySet(), "posts")

  private val hasMoreAdapter: l_2<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
      "hasMore")

  /**
   * Capacity 41 is the exact length: 21 for the prefix, 19 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("LeaderboardResponse").append(')') }

  override fun fromJson(reader: q_2): LeaderboardResponse {
    var articles: List<Article>? = null
    var inlinePosts: Map<String, String>? = null
    var posts: List<Post>? = null
    var hasMore: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may come in any order; a repeated key overwrites the earlier value, and a JSON null
      // for a known key throws.
      when (reader.selectName(options)) {
        0 -> articles = articlesAdapter.fromJson(reader) ?: throw c_2.unexpectedNull("articles", "articles", reader)
        1 -> inlinePosts = inlinePostsAdapter.fromJson(reader) ?: throw c_2.unexpectedNull("inlinePosts", "inline_posts", reader)
        2 -> posts = postsAdapter.fromJson(reader) ?: throw c_2.unexpectedNull("posts", "posts", reader)
        3 -> hasMore = hasMoreAdapter.fromJson(reader) ?: throw c_2.unexpectedNull("hasMore", "has_more", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which becomes a missingProperty error
    // naming both the property and its JSON key.
    return LeaderboardResponse(
        articles = articles ?: throw c_2.missingProperty("articles", "articles", reader),
        inlinePosts = inlinePosts ?: throw c_2.missingProperty("inlinePosts", "inline_posts", reader),
        posts = posts ?: throw c_2.missingProperty("posts", "posts", reader),
        hasMore = hasMore ?: throw c_2.missingProperty("hasMore", "has_more", reader)
    )
  }

  override fun toJson(writer: u_2, value: LeaderboardResponse?) {
    // The signature allows null but this adapter rejects it; nullSafe() wraps it for nullable
    // values.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("articles")
    articlesAdapter.toJson(writer, value.articles)
    writer.name("inline_posts")
    inlinePostsAdapter.toJson(writer, value.inlinePosts)
    writer.name("posts")
    postsAdapter.toJson(writer, value.posts)
    writer.name("has_more")
    hasMoreAdapter.toJson(writer, value.hasMore)
    writer.endObject()
  }
}
