/*
 * Converts ReadLaterResponse to and from a JSON object with a required "articles" list and an
 * optional "cursor" string. Reading fills local variables from those two keys and skips any
 * others. A mask records whether the cursor key appeared, and that choice decides between the
 * primary constructor and a cached reflective constructor that applies the cursor's default.
 * Writing always names both keys, each through its own adapter.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Article
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class ReadLaterResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReadLaterResponse>() {
  /**
   * The reflective constructor is looked up on the first read without a cursor and then reused.
   * Being volatile makes the stored reference visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<ReadLaterResponse>? = null

  private val options: Options = Options.of("articles", "cursor")

  /**
   * Article elements are converted by whatever adapter Moshi supplies for Article.
   */
  private val articlesAdapter: JsonAdapter<List<Article>> = moshi.adapter<List<Article>>(
      Types.newParameterizedType(List::class.java, Article::class.java), emptySet(), "articles")

  private val cursorAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "cursor")

  override fun fromJson(reader: JsonReader): ReadLaterResponse {
    var articles_0: List<Article>? = null
    var cursor_1: String? = null
    // Only bit 1, for the cursor, is ever cleared. Bit 0 stays set because articles has no
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          articles_0 = this.articlesAdapter.fromJson(reader) 

          // A JSON null for articles fails here, while a missing key fails after the loop.
          if (articles_0 == null) {
            throw Util.unexpectedNull("articles", "articles", reader)
            
          }
      }
        1 -> {
          cursor_1 = this.cursorAdapter.fromJson(reader)
          // An explicit "cursor": null still counts as present and clears the bit.
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    
    // -3: the cursor was present
    if (mask0 == -3) {
      if (articles_0 == null) {
        throw Util.missingProperty("articles", "articles", reader)
      }
      return ReadLaterResponse(
        articles = articles_0,
        cursor = cursor_1,
      )
    }
    // The cursor was absent: use the synthetic constructor so its default applies
    var localConstructor: Constructor<ReadLaterResponse>? = this.constructorRef
    if (localConstructor == null) {
      // The signature is List, String, then an Int mask and the marker type. An untouched mask of
      // -1 keeps bit 1 set, so the cursor falls back to its default.
      localConstructor = ReadLaterResponse::class.java.getDeclaredConstructor(List::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // The required check still applies on this path when articles was never present.
    if (articles_0 == null) {
      throw Util.missingProperty("articles", "articles", reader)
    }
    // The null passed last fills the marker parameter, and mask0 selects which defaults apply.
    return localConstructor.newInstance(
      articles_0,
      cursor_1,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReadLaterResponse?) {
    // Null values are refused; nullSafe() wraps this adapter for nullable use.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("articles")
    this.articlesAdapter.toJson(writer, value_.articles)
    // The cursor key is always named; a null cursor is written through the cursor adapter, subject
    // to the writer's null handling.
    writer.name("cursor")
    this.cursorAdapter.toJson(writer, value_.cursor)
    writer.endObject()
  }

  /**
   * 39 is 21 + 17 + 1, the length of "GeneratedJsonAdapter(ReadLaterResponse)".
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ReadLaterResponse").append(')')
    }
}
