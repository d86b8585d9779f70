/*
 * Reads and writes ArticleGroup as a JSON object through Moshi, using field adapters resolved once
 * from the Moshi instance at construction. fromJson gathers each key into a nullable local,
 * skipping unknown keys, and builds the object only after the closing brace, so a missing key is
 * reported only once the whole object is consumed. toJson writes all ten keys in a fixed order.
 * The key list in options and the branch numbers in fromJson must stay in step.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.util.Date

class ArticleGroupJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleGroup>() {
  /**
   * Position in this list is the index selectName returns, so "id" is 0 and
   * "associated_article_id" is 9; inserting or reordering a key shifts every branch in fromJson.
   */
  private val options: Options =
      Options.of(
          "id",
          "title",
          "snippet",
          "summary_markdown",
          "feed_summary",
          "related_article_ids",
          "created_at",
          "updated_at",
          "category_id",
          "associated_article_id")

  /**
   * One String adapter serves all five string fields; the last argument only names the field in
   * lookup error messages.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "id")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(
          Types.newParameterizedType(List::class.java, String::class.java),
          emptySet(),
          "relatedArticleIDs")

  /**
   * Moshi has no built-in Date adapter, so the Moshi passed in must have one registered or
   * building this adapter fails here.
   */
  private val dateAdapter: JsonAdapter<Date> =
      moshi.adapter<Date>(Date::class.java, emptySet(), "createdAt")

  /**
   * The primitive long type is requested, and javaPrimitiveType is never null for Long, so the !!
   * cannot throw.
   */
  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(),
          "categoryID")

  override fun fromJson(reader: JsonReader): ArticleGroup {
    var id: String? = null
    var title: String? = null
    var snippet: String? = null
    var summaryMarkdown: String? = null
    var feedSummary: String? = null
    var relatedArticleIDs: List<String>? = null
    var createdAt: Date? = null
    var updatedAt: Date? = null
    var categoryID: Long? = null
    var associatedArticleID: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites its earlier value; an explicit JSON null for a known
      // key throws at once through unexpectedNull rather than at the missing-key check.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        2 -> snippet =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("snippet", "snippet",
                reader)
        3 -> summaryMarkdown =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summaryMarkdown",
                "summary_markdown", reader)
        4 -> feedSummary =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedSummary",
                "feed_summary", reader)
        5 -> relatedArticleIDs =
            listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("relatedArticleIDs",
                "related_article_ids", reader)
        6 -> createdAt =
            dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at",
                reader)
        7 -> updatedAt =
            dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt", "updated_at",
                reader)
        8 -> categoryID =
            longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryID", "category_id",
                reader)
        9 -> associatedArticleID =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("associatedArticleID",
                "associated_article_id", reader)
        -1 -> {
          // Both the name and its value must be skipped so the reader lands on the next key,
          // letting extra fields pass without breaking parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required value still null here throws a JsonDataException naming both the Kotlin
    // property and the JSON key, e.g. an object without category_id reports categoryID and
    // category_id.
    return ArticleGroup(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        snippet = snippet ?: throw Util.missingProperty("snippet", "snippet", reader),
        summaryMarkdown = summaryMarkdown ?: throw Util.missingProperty("summaryMarkdown",
            "summary_markdown", reader),
        feedSummary = feedSummary ?: throw Util.missingProperty("feedSummary", "feed_summary",
            reader),
        relatedArticleIDs = relatedArticleIDs ?: throw Util.missingProperty("relatedArticleIDs",
            "related_article_ids", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
        categoryID = categoryID ?: throw Util.missingProperty("categoryID", "category_id", reader),
        associatedArticleID = associatedArticleID ?: throw Util.missingProperty(
            "associatedArticleID", "associated_article_id", reader))
  }

  /**
   * Uses the same adapters and key names as fromJson, so its output can be read back by this
   * adapter.
   */
  override fun toJson(writer: JsonWriter, value_: ArticleGroup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("snippet")
    stringAdapter.toJson(writer, value_.snippet)
    writer.name("summary_markdown")
    stringAdapter.toJson(writer, value_.summaryMarkdown)
    writer.name("feed_summary")
    stringAdapter.toJson(writer, value_.feedSummary)
    writer.name("related_article_ids")
    listOfStringAdapter.toJson(writer, value_.relatedArticleIDs)
    writer.name("created_at")
    dateAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    dateAdapter.toJson(writer, value_.updatedAt)
    writer.name("category_id")
    longAdapter.toJson(writer, value_.categoryID)
    writer.name("associated_article_id")
    stringAdapter.toJson(writer, value_.associatedArticleID)
    writer.endObject()
  }

  /**
   * Capacity 34 is the exact result length: 21 characters for the prefix with its opening
   * parenthesis, 12 for the class name and 1 for the closing one.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ArticleGroup").append(')')
  }
}
