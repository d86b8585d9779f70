/*
 * Converts ArticleListEntry to and from JSON for Moshi. Reading walks the object once, matches
 * each key against a fixed name table, hands each value to a child adapter taken from the Moshi
 * instance, and collects the results in local nullable variables. Only after the object closes are
 * the six required properties checked and the entry built. Writing emits all six keys in a fixed
 * order. Null is rejected in both directions: a JSON null for any field, a missing key, or a null
 * entry passed to toJson.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

internal class ArticleListEntryJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleListEntry>() {
  /**
   * The position of each key here fixes the index that selectName returns and the when branches
   * below match, so adding or reordering a key means renumbering those branches.
   */
  private val options_: JsonReader.Options = JsonReader.Options.of("id", "user", "created_at",
      "article", "list_id", "list_name")

  /**
   * One String adapter serves id, list_id and list_name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(), "user")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "createdAt")

  private val articleAdapter: JsonAdapter<Article> = moshi.adapter(Article::class.java,
      emptySet(), "article")

  /**
   * A key seen twice keeps its last value; a JSON null throws at once via unexpectedNull, while an
   * absent key is only detected after endObject via missingProperty.
   */
  override fun fromJson(reader: JsonReader): ArticleListEntry {
    var id: String? = null
    var user: User? = null
    var createdAt: Date? = null
    var article: Article? = null
    var listID: String? = null
    var listName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields 0 to 5 for known keys and -1 for any other, so an extra key such as
      // "cover" goes to the skip branch.
      when (reader.selectName(options_)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
            reader)
        2 -> createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "created_at", reader)
        3 -> article = articleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article",
            "article", reader)
        4 -> listID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listID",
            "list_id", reader)
        5 -> listName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listName",
            "list_name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ArticleListEntry(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        article = article ?: throw Util.missingProperty("article", "article", reader),
        listID = listID ?: throw Util.missingProperty("listID", "list_id", reader),
        listName = listName ?: throw Util.missingProperty("listName", "list_name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ArticleListEntry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("user")
    userAdapter.toJson(writer, value_.user)
    writer.name("created_at")
    dateAdapter.toJson(writer, value_.createdAt)
    writer.name("article")
    articleAdapter.toJson(writer, value_.article)
    writer.name("list_id")
    stringAdapter.toJson(writer, value_.listID)
    writer.name("list_name")
    stringAdapter.toJson(writer, value_.listName)
    writer.endObject()
  }

  /**
   * Capacity 38 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 16 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ArticleListEntry").append(')') }
}
