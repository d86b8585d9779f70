package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Post

import fc.b0_2
import fc.l_2
import fc.q_2
import fc.u_2
import fc.y_2

import gc.c_2

import yc.z_2

class LeaderboardResponseJsonAdapter(
    moshi: y_2
) : l_2<LeaderboardResponse>() {
  /**
   * Positions in this list are the branch numbers in a(), so reordering the names means
   * renumbering the when.
   */
  private val options: q_2.a_2 = q_2.a_2.a("articles", "inline_posts",
      "posts", "has_more")

  private val articlesAdapter: l_2<List<Article>> =
      moshi.c(b0_2.d(MutableList::class.java,
      Article::class.java), z_2.j, "articles")

  private val inlinePostsAdapter: l_2<Map<String, String>> =
      moshi.c(b0_2.d(Map::class.java, String::class.java,
      String::class.java), z_2.j, "inlinePosts")

  private val postsAdapter: l_2<List<Post>> =
      moshi.c(b0_2.d(MutableList::class.java, Post::class.java),
      z_2.j, "posts")

  private val hasMoreAdapter: l_2<Boolean> =
      moshi.c(Boolean::class.javaPrimitiveType, z_2.j,
      "hasMore")

  /**
   * The capacity 41 is 21 for "GeneratedJsonAdapter(", plus 19 for "LeaderboardResponse", plus 1
   * for ')'.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("LeaderboardResponse").append(')') }

  override fun a(reader: q_2): LeaderboardResponse {
    var articles: List<Article>? = null
    var inlinePosts: Map<String, String>? = null
    var posts: List<Post>? = null
    var hasMore: Boolean? = null
    reader.f()
    while (reader.q()) {
      when (reader.A(options)) {
        // A key present with a null value throws at once. A repeated key keeps its last value.
        0 -> articles = articlesAdapter.a(reader) ?: throw c_2.l("articles", "articles", reader)
        1 -> inlinePosts = inlinePostsAdapter.a(reader) ?: throw c_2.l("inlinePosts", "inline_posts", reader)
        2 -> posts = postsAdapter.a(reader) ?: throw c_2.l("posts", "posts", reader)
        3 -> hasMore = hasMoreAdapter.a(reader) ?: throw c_2.l("hasMore", "has_more", reader)
        -1 -> {
          // Keys not in options come back as -1, and they neither throw nor end the loop.
          reader.E()
          reader.J()
        }
      }
    }
    reader.k()
    // A field whose key never appeared throws here, only after the whole object has been read.
    return LeaderboardResponse(
        articles = articles ?: throw c_2.g("articles", "articles", reader),
        inlinePosts = inlinePosts ?: throw c_2.g("inlinePosts", "inline_posts", reader),
        posts = posts ?: throw c_2.g("posts", "posts", reader),
        hasMore = hasMore ?: throw c_2.g("hasMore", "has_more", reader)
    )
  }

  override fun g(writer: u_2, value: LeaderboardResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this fixed order, whatever order they were read in.
    writer.f()
    writer.r("articles")
    articlesAdapter.g(writer, value.articles)
    writer.r("inline_posts")
    inlinePostsAdapter.g(writer, value.inlinePosts)
    writer.r("posts")
    postsAdapter.g(writer, value.posts)
    writer.r("has_more")
    hasMoreAdapter.g(writer, value.hasMore)
    writer.n()
  }
}
