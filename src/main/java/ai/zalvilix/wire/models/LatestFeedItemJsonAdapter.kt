/*
 * Converts LatestFeedItem to and from JSON with Moshi. fromJson requires article_id and
 * created_at, treats upvote and post as optional and records their presence in mask0. It builds
 * the item with the plain constructor when both optional keys appeared, or with the cached
 * synthetic default-arguments constructor otherwise. toJson writes all four keys in a fixed order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Generated adapter for [LatestFeedItem].
 */
public class LatestFeedItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LatestFeedItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("article_id", "created_at",
      "upvote", "post")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "articleID")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "createdAt")

  /**
   * Declared with nullable Upvote, so an explicit null for upvote is accepted without an error.
   */
  private val upvoteAdapter: JsonAdapter<Upvote?> = moshi.adapter(Upvote::class.java, emptySet(),
      "upvote")

  private val postAdapter: JsonAdapter<Post?> = moshi.adapter(Post::class.java, emptySet(), "post")

  @Volatile
  private var constructorRef: Constructor<LatestFeedItem>? = null

  override fun fromJson(reader: JsonReader): LatestFeedItem {
    var articleID: String? = null
    var createdAt: Date? = null
    var upvote: Upvote? = null
    var post: Post? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> articleID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articleID",
            "article_id", reader)
        1 -> createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "created_at", reader)
        2 -> {
          upvote = upvoteAdapter.fromJson(reader)
          // Bit 2 belongs to upvote and bit 3 to post, matching their constructor positions; a
          // JSON null clears the bit just as a value does.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          post = postAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 is -1 with bits 2 and 3 cleared, meaning both optional keys appeared.
    val result = if (mask0 == 0xfffffff3.toInt()) {
      @Suppress("UNCHECKED_CAST")
      LatestFeedItem(
          articleID = articleID ?: throw Util.missingProperty("articleID", "article_id", reader),
          createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
          upvote = upvote,
          post = post,
      )
    } else {
      // With only upvote present, mask0 is 0xfffffffb; bit 3 stays set, so the synthetic
      // constructor gives post its default of null.
      @Suppress("UNCHECKED_CAST")
      val local = constructorRef ?:
          LatestFeedItem::class.java.getDeclaredConstructor(String::class.java, Date::class.java,
              Upvote::class.java, Post::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      local.newInstance(
          articleID ?: throw Util.missingProperty("articleID", "article_id", reader),
          createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
          upvote,
          post,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: LatestFeedItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("article_id")
    stringAdapter.toJson(writer, value_.articleID)
    writer.name("created_at")
    dateAdapter.toJson(writer, value_.createdAt)
    // A null upvote or post is still passed to the writer; whether the key is emitted depends on
    // the writer's serializeNulls setting.
    writer.name("upvote")
    upvoteAdapter.toJson(writer, value_.upvote)
    writer.name("post")
    postAdapter.toJson(writer, value_.post)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(LatestFeedItem)"
}
