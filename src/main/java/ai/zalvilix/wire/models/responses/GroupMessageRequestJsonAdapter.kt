/*
 * Converts GroupMessageRequest objects to and from JSON objects with the keys thread_id, text,
 * quote, article_id and post_id. fromJson reads keys in any order into local variables and fails
 * if thread_id is missing or null. It also records in a bit mask which of the four other fields
 * appeared. When all four appeared it calls the constructor directly. Otherwise it calls Kotlin's
 * synthetic default-argument constructor, which it finds by reflection once and caches, and toJson
 * writes all five keys.
 */
package ai.zalvilix.wire.models.responses

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class GroupMessageRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GroupMessageRequest>() {
  /**
   * The order of these names fixes the indexes that selectName returns, which the when branches
   * below match on.
   */
  private val options: Options = Options.of("thread_id", "text", "quote", "article_id", "post_id")

  private val threadIDAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "threadID")

  /**
   * This one nullable String adapter is reused for text, quote, article_id and post_id, so any of
   * them may arrive as JSON null.
   */
  private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  /**
   * Looked up lazily on the first read that lacks an optional field; volatile so other threads see
   * the cached value once it is set, though concurrent first reads may each do the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GroupMessageRequest>? = null

  override fun fromJson(reader: JsonReader): GroupMessageRequest {
    var threadID: String? = null
    var text: String? = null
    var quote: String? = null
    var articleID: String? = null
    var postID: String? = null
    // A cleared bit marks an optional parameter that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for thread_id fails here, while a key that never appears is caught
        // after the object ends by missingProperty.
        0 -> threadID = threadIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("threadID",
            "thread_id", reader)
        1 -> {
          text = textAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          quote = textAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          articleID = textAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          postID = textAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        -1 -> {
          // Unknown keys are skipped, name then value, so extra fields in the body do not stop
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe1 is -1 with bits 1 through 4 cleared, meaning text, quote, article_id and post_id
    // all appeared; a body with only thread_id and text leaves the mask at 0xfffffffd and takes
    // the reflective path.
    if (mask0 == 0xffffffe1.toInt()) {
      return GroupMessageRequest(
          threadID = threadID ?: throw Util.missingProperty("threadID", "thread_id", reader),
          text = text,
          quote = quote,
          articleID = articleID,
          postID = postID
      )
    } else {
      // The synthetic constructor takes the five values, the mask and a marker slot passed as
      // null, and uses the declared default for each parameter whose mask bit is still set.
      val localConstructor: Constructor<GroupMessageRequest> = this.constructorRef
          ?: GroupMessageRequest::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
      return localConstructor.newInstance(
          threadID ?: throw Util.missingProperty("threadID", "thread_id", reader),
          text,
          quote,
          articleID,
          postID,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GroupMessageRequest?) {
    // Null cannot be written here; callers must wrap the adapter with nullSafe to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("thread_id")
    threadIDAdapter.toJson(writer, value_.threadID)
    writer.name("text")
    // Null optional values still go to the writer, which emits or drops them according to its
    // serializeNulls setting.
    textAdapter.toJson(writer, value_.text)
    writer.name("quote")
    textAdapter.toJson(writer, value_.quote)
    writer.name("article_id")
    textAdapter.toJson(writer, value_.articleID)
    writer.name("post_id")
    textAdapter.toJson(writer, value_.postID)
    writer.endObject()
  }

  /**
   * Capacity 41 is 21 characters of prefix, 19 of class name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GroupMessageRequest").append(')') }
}
