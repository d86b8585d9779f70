/*
 * Reads and writes ArticleViewerListEntry as a JSON object with a single list_id key. fromJson
 * walks every name, skipping unknown keys along with their values, and keeps the last list_id
 * seen. toJson throws on a null entry and otherwise writes exactly that one key.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

public class ArticleViewerListEntryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleViewerListEntry>() {
  private val options: Options = Options.of("list_id")

  private val listIDAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "listID")

  override fun fromJson(reader: JsonReader): ArticleViewerListEntry {
    var listID: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null list_id fails here with its own error, separate from the missing-key error
          // raised after the loop.
          listID = listIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listID", "list_id",
              reader)
        }
      }
    }
    reader.endObject()
    return ArticleViewerListEntry(
        listID = listID ?: throw Util.missingProperty("listID", "list_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ArticleViewerListEntry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list_id")
    listIDAdapter.toJson(writer, value_.listID)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ArticleViewerListEntry)"
}
