/*
 * Converts Upvote to and from JSON, sharing one String adapter between the two ID fields and using
 * a Date adapter for the timestamp, both obtained from Moshi at construction. Parsing rejects null
 * values at once and reports absent keys after the object closes; writing emits the three names in
 * a fixed order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class UpvoteJsonAdapter(moshi: Moshi) : JsonAdapter<Upvote>() {
  private val options: JsonReader.Options = JsonReader.Options.of("article_id", "upvoted_by_id",
      "upvoted_at")

  /**
   * Requested once under the articleID label but reused for upvotedByID too, since both fields
   * have the same type and no qualifiers.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "articleID")

  /**
   * How the date text is parsed and written depends on whatever Date adapter the supplied Moshi
   * instance has registered.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "upvotedAt")

  public override fun fromJson(reader: JsonReader): Upvote {
    var articleID: String? = null
    var upvotedByID: String? = null
    var upvotedAt: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> articleID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articleID",
            "article_id", reader)
        1 -> upvotedByID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upvotedByID",
            "upvoted_by_id", reader)
        2 -> upvotedAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upvotedAt",
            "upvoted_at", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object without upvoted_at gets through the loop, then missingProperty throws
    // naming both upvotedAt and upvoted_at.
    return Upvote(
        articleID = articleID ?: throw Util.missingProperty("articleID", "article_id", reader),
        upvotedByID = upvotedByID ?: throw Util.missingProperty("upvotedByID", "upvoted_by_id",
            reader),
        upvotedAt = upvotedAt ?: throw Util.missingProperty("upvotedAt", "upvoted_at", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Upvote?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("article_id")
    stringAdapter.toJson(writer, value_.articleID)
    writer.name("upvoted_by_id")
    stringAdapter.toJson(writer, value_.upvotedByID)
    writer.name("upvoted_at")
    dateAdapter.toJson(writer, value_.upvotedAt)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(Upvote)"
}
