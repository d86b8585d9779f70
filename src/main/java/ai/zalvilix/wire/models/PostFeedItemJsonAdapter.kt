/*
 * Reads and writes PostFeedItem as a JSON object with the keys post and list_entry, passing each
 * value to the Moshi adapter for its type. Both constructor parameters have defaults, so fromJson
 * clears one mask bit for each key it meets. Only when both keys appeared does it call the primary
 * constructor. Otherwise a cached reflective constructor receives the mask so Kotlin substitutes
 * the missing defaults. toJson always writes both keys.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("when_else_in_exhaustive")
class PostFeedItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostFeedItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("post", "list_entry")

  private val postAdapter: JsonAdapter<Post?> = moshi.adapter(Post::class.java, emptySet(), "post")

  private val listEntryAdapter: JsonAdapter<ArticleListEntry?> =
      moshi.adapter(ArticleListEntry::class.java, emptySet(), "listEntry")

  @Volatile
  private var constructorRef: Constructor<PostFeedItem>? = null

  override fun fromJson(reader: JsonReader): PostFeedItem {
    var post: Post? = null
    var listEntry: ArticleListEntry? = null
    // Bit 0 stands for post and bit 1 for listEntry; a set bit means that key was not seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here still counts as present, and since the default is also null the
          // result is the same either way.
          post = postAdapter.fromJson(reader)
          // Clear the bit of the defaulted post parameter: it was present.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          listEntry = listEntryAdapter.fromJson(reader)
          // Clear the bit of the defaulted listEntry parameter: it was present.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -4, the value left when both bits are cleared: -1 and ~1 and ~2 gives -4.
    if (mask0 == 0xfffffffc.toInt()) {
      return PostFeedItem(
          post = post,
          listEntry = listEntry
      )
    } else {
      // The lookup runs only the first time a key is missing; later calls reuse constructorRef.
      val localConstructor = constructorRef ?:
          PostFeedItem::class.java.getDeclaredConstructor(Post::class.java, ArticleListEntry::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it }

      // For example, if only list_entry appears the mask is -3, so bit 0 is set and post takes its
      // default.
      return localConstructor.newInstance(
          /* post = */ post,
          /* listEntry = */ listEntry,
          /* mask0 = */ mask0,
          /* DefaultConstructorMarker = */ null
          )
    }
  }

  /**
   * A null value throws; wrap with nullSafe to write nulls.
   */
  override fun toJson(writer: JsonWriter, value_: PostFeedItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("post")
    postAdapter.toJson(writer, value_.post)
    writer.name("list_entry")
    listEntryAdapter.toJson(writer, value_.listEntry)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PostFeedItem").append(')') }
}
