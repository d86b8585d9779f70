/*
 * Converts SectionedArticlesResponse to and from a JSON object with Moshi, using one child adapter
 * per property, each built once from the Moshi instance at construction. fromJson reads fields in
 * any order into nullable locals and records in a bitmask which defaulted properties appeared. It
 * then builds the object through the plain constructor when all three defaulted fields were seen,
 * or otherwise through the reflective defaults constructor cached in constructorRef. toJson writes
 * all nine fields in declaration order, and reading throws when a required field is absent or
 * null.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.ArticleComment
import ai.zalvilix.wire.models.Highlight
import ai.zalvilix.wire.models.Publisher
import ai.zalvilix.wire.models.User
import ai.zalvilix.wire.models.UserContentPost
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class SectionedArticlesResponseJsonAdapter(
    moshi: Moshi,
): JsonAdapter<SectionedArticlesResponse>() {
  /**
   * The order of names fixes the index that selectName returns, so it must stay aligned with the
   * when branches in fromJson, where "sections" is 0 and "posts" is 8.
   */
  private val options: Options = Options.of(
      "sections", "articles", "publishers", "users", "highlights", "main_feed_extras",
      "category_feed_extras", "article_comments", "posts")

  private val listOfFeedSectionAdapter: JsonAdapter<List<FeedSection>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FeedSection::class.java),
      emptySet(), "sections")

  private val listOfArticleAdapter: JsonAdapter<List<Article>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Article::class.java), emptySet(),
      "articles")

  private val mapOfStringPublisherAdapter: JsonAdapter<Map<String, Publisher>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Publisher::class.java), emptySet(), "publishers")

  private val listOfUserAdapter: JsonAdapter<List<User>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, User::class.java), emptySet(),
      "users")

  /**
   * The parameterized type is a map from string to a list of Highlight, and this adapter may
   * return null to match the nullable property.
   */
  private val nullableMapOfStringListOfHighlightAdapter:
      JsonAdapter<Map<String, List<Highlight>>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(List::class.java, Highlight::class.java)), emptySet(),
      "highlights")

  private val nullableMainFeedExtrasAdapter: JsonAdapter<MainFeedExtras?> =
      moshi.adapter(MainFeedExtras::class.java, emptySet(), "mainFeedExtras")

  private val nullableCategoryFeedExtrasAdapter: JsonAdapter<CategoryFeedExtras?> =
      moshi.adapter(CategoryFeedExtras::class.java, emptySet(), "categoryFeedExtras")

  private val listOfArticleCommentAdapter: JsonAdapter<List<ArticleComment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ArticleComment::class.java),
      emptySet(), "articleComments")

  private val listOfUserContentPostAdapter: JsonAdapter<List<UserContentPost>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserContentPost::class.java),
      emptySet(), "posts")

  @Volatile
  private var constructorRef: Constructor<SectionedArticlesResponse>? = null

  override fun fromJson(reader: JsonReader): SectionedArticlesResponse {
    var sections: List<FeedSection>? = null
    var articles: List<Article>? = null
    var publishers: Map<String, Publisher>? = null
    var users: List<User>? = null
    var highlights: Map<String, List<Highlight>>? = null
    var mainFeedExtras: MainFeedExtras? = null
    var categoryFeedExtras: CategoryFeedExtras? = null
    var articleComments: List<ArticleComment>? = null
    var posts: List<UserContentPost>? = null
    // Every bit starts set, and bits 4, 5 and 6 match the constructor positions of highlights,
    // mainFeedExtras and categoryFeedExtras; each bit is cleared when its name is read, even if
    // the value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field fails here with unexpectedNull, while a field that
        // never appears fails later with missingProperty; a repeated name overwrites the earlier
        // value.
        0 -> sections = listOfFeedSectionAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sections", "sections", reader)
        1 -> articles = listOfArticleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("articles", "articles", reader)
        2 -> publishers = mapOfStringPublisherAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("publishers", "publishers", reader)
        3 -> users = listOfUserAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("users", "users", reader)
        4 -> {
          highlights = nullableMapOfStringListOfHighlightAdapter.fromJson(reader)
          // Clears bit 4 (0x10) to mark highlights as given explicitly.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          mainFeedExtras = nullableMainFeedExtrasAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          categoryFeedExtras = nullableCategoryFeedExtrasAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> articleComments = listOfArticleCommentAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("articleComments", "article_comments", reader)
        8 -> posts = listOfUserContentPostAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("posts", "posts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped whole, nested objects and arrays included, so unknown fields of
          // any shape are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff8f is -1 with bits 4, 5 and 6 cleared, so it matches only when all three defaulted
    // fields were read; for example, a body with highlights but neither extras field leaves
    // 0xffffffef and takes the reflective branch.
    return if (mask0 == 0xffffff8f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SectionedArticlesResponse(
          sections = sections ?: throw Util.missingProperty("sections", "sections", reader),
          articles = articles ?: throw Util.missingProperty("articles", "articles", reader),
          publishers = publishers ?: throw Util.missingProperty("publishers", "publishers", reader),
          users = users ?: throw Util.missingProperty("users", "users", reader),
          highlights = highlights,
          mainFeedExtras = mainFeedExtras,
          categoryFeedExtras = categoryFeedExtras,
          articleComments = articleComments ?: throw Util.missingProperty("articleComments",
              "article_comments", reader),
          posts = posts ?: throw Util.missingProperty("posts", "posts", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SectionedArticlesResponse> = this.constructorRef ?:
          SectionedArticlesResponse::class.java.getDeclaredConstructor(List::class.java,
          List::class.java, Map::class.java, List::class.java,
          Map::class.java, MainFeedExtras::class.java,
          CategoryFeedExtras::class.java, List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Arguments follow the declared property order, then the mask, then null for the marker
      // parameter; a set mask bit makes Kotlin's defaults constructor use that parameter's
      // declared default, so in the example above mainFeedExtras and categoryFeedExtras become
      // null while highlights keeps the value that was read.
      localConstructor.newInstance(
          sections ?: throw Util.missingProperty("sections", "sections", reader),
          articles ?: throw Util.missingProperty("articles", "articles", reader),
          publishers ?: throw Util.missingProperty("publishers", "publishers", reader),
          users ?: throw Util.missingProperty("users", "users", reader),
          highlights,
          mainFeedExtras,
          categoryFeedExtras,
          articleComments ?: throw Util.missingProperty("articleComments", "article_comments",
              reader),
          posts ?: throw Util.missingProperty("posts", "posts", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SectionedArticlesResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each property is written under its JSON name, and the nullable ones pass null to their own
    // adapters, so whether a null entry appears is left to the writer's null-serialization
    // setting.
    writer.beginObject()
    writer.name("sections")
    listOfFeedSectionAdapter.toJson(writer, value.sections)
    writer.name("articles")
    listOfArticleAdapter.toJson(writer, value.articles)
    writer.name("publishers")
    mapOfStringPublisherAdapter.toJson(writer, value.publishers)
    writer.name("users")
    listOfUserAdapter.toJson(writer, value.users)
    writer.name("highlights")
    nullableMapOfStringListOfHighlightAdapter.toJson(writer, value.highlights)
    writer.name("main_feed_extras")
    nullableMainFeedExtrasAdapter.toJson(writer, value.mainFeedExtras)
    writer.name("category_feed_extras")
    nullableCategoryFeedExtrasAdapter.toJson(writer, value.categoryFeedExtras)
    writer.name("article_comments")
    listOfArticleCommentAdapter.toJson(writer, value.articleComments)
    writer.name("posts")
    listOfUserContentPostAdapter.toJson(writer, value.posts)
    writer.endObject()
  }

  /**
   * Labels the adapter when it is printed.
   */
  override fun toString(): String = "GeneratedJsonAdapter(SectionedArticlesResponse)"
}
