/*
 * Converts SearchResult to and from a JSON object with a required article and an optional
 * highlight string. fromJson reads each value with an adapter from Moshi and clears bit 1 of a
 * mask when highlight appears. After the object ends, it either calls the constructor directly or
 * invokes a cached reflective defaults constructor, so an absent highlight takes its declared
 * default of null. toJson writes article and then highlight.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchResultJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("article", "highlight")

  private val articleAdapter: JsonAdapter<Article> = moshi.adapter(Article::class.java, emptySet(),
      "article")

  /**
   * The adapter is typed nullable, so a JSON null highlight is accepted rather than rejected.
   */
  private val highlightAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "highlight")

  @Volatile
  private var constructorRef: Constructor<SearchResult>? = null

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun fromJson(reader: JsonReader): SearchResult {
    var article: Article? = null
    var highlight: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          article = articleAdapter.fromJson(reader)
          // A null article is rejected at once, while an absent one is rejected only after the
          // whole object is read.
          if (article == null) {
            throw Util.unexpectedNull("article", "article", reader)
          }
        }

        1 -> {
          highlight = highlightAdapter.fromJson(reader)
          // Bit 1 is highlight's position as the second constructor parameter.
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
    // For example, with only article present, mask0 stays -1, this check fails and the defaults
    // constructor fills in highlight. With both keys, mask0 is 0xfffffffd and the plain
    // constructor runs.
    return if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SearchResult(
          article = article ?: throw Util.missingProperty("article", "article", reader),
          highlight = highlight
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNNECESSARY_NOT_NULL_ASSERTION")
      val localConstructor: Constructor<SearchResult> = this.constructorRef ?:
          SearchResult::class.java.getDeclaredConstructor(Article::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask and a null marker follow the two fields, which matches the signature cached in
      // constructorRef.
      localConstructor.newInstance(
          article ?: throw Util.missingProperty("article", "article", reader),
          highlight,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SearchResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("article")
    articleAdapter.toJson(writer, value.article)
    writer.name("highlight")
    highlightAdapter.toJson(writer, value.highlight)
    writer.endObject()
  }

  /**
   * The capacity is 34 characters: 21 for the prefix, 12 for SearchResult and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SearchResult").append(')') }
}
