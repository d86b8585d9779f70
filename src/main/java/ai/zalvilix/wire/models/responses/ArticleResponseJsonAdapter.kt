/*
 * Converts ArticleResponse to and from JSON with Moshi, handing each field to an adapter that the
 * given Moshi instance supplies at construction. fromJson reads names in any order and records in
 * a bitmask which of the three fields were present. When all three were present it calls the plain
 * constructor; otherwise it calls the synthetic defaults constructor, found by reflection and
 * cached in constructorRef. toJson writes all three fields in a fixed order, and names that
 * fromJson does not know are dropped rather than kept.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import ai.zalvilix.wire.models.Publisher
import ai.zalvilix.wire.models.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ArticleResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleResponse>() {
  /**
   * The order here sets the indices that selectName returns: 0 for article, 1 for publisher, 2 for
   * users, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("article", "publisher", "users")

  private val articleAdapter: JsonAdapter<Article?> = moshi.adapter(Article::class.java,
      emptySet(), "article")

  private val publisherAdapter: JsonAdapter<Publisher?> = moshi.adapter(Publisher::class.java,
      emptySet(), "publisher")

  private val usersAdapter: JsonAdapter<List<User>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, User::class.java),
      emptySet(), "users")

  @Volatile
  @org.jetbrains.annotations.Nullable
  private var constructorRef: Constructor<ArticleResponse>? = null

  public override fun fromJson(reader: JsonReader): ArticleResponse {
    reader.beginObject()
    // All bits start set, and reading a field clears its own bit, so a bit still set marks a field
    // the JSON left out; an explicit null still clears the bit.
    var mask0 = -1
    var article: Article? = null
    var publisher: Publisher? = null
    var users: List<User>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          article = this.articleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          publisher = this.publisherAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          users = this.usersAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0-2 are all cleared, so every field was present and the plain
    // constructor can run.
    return if (mask0 == 0xfffffff8.toInt()) {
      ArticleResponse(
        article = article,
        publisher = publisher,
        users = users
      )
    }
    else {
      // For example, with only article present the mask is 0xfffffffe, and the defaults
      // constructor gives publisher and users their default null; the reflective lookup result is
      // stored for later calls.
      val localConstructor: Constructor<ArticleResponse>? = this.constructorRef ?: ArticleResponse::class.java.getDeclaredConstructor(Article::class.java, Publisher::class.java, MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor!!.newInstance(
          article,
          publisher,
          users,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, @org.jetbrains.annotations.Nullable
      value_: ArticleResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("article")
    this.articleAdapter.toJson(writer, value_.article)
    writer.name("publisher")
    this.publisherAdapter.toJson(writer, value_.publisher)
    writer.name("users")
    this.usersAdapter.toJson(writer, value_.users)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter").append('(').append("ArticleResponse").append(')') }
}
