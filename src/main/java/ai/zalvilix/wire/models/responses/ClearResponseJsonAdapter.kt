/*
 * Converts ClearResponse to and from a JSON object with a boolean under "cleared_everything" and a
 * string array under "cleared_article_ids". A primitive Boolean adapter and a List<String> adapter
 * are fetched from Moshi once and reused. fromJson fills nullable locals as keys arrive and
 * requires both before building the value.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options

class ClearResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClearResponse>() {
  private val options: Options = Options.of("cleared_everything", "cleared_article_ids")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "clearedEverything")

  private val listAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "clearedArticleIDs")

  override fun fromJson(reader: JsonReader): ClearResponse {
    var clearedEverything: Boolean? = null
    var clearedArticleIDs: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // False is a valid value. {"cleared_everything":false,"cleared_article_ids":[]} parses
        // fine, and only an absent key or a null value fails.
        0 -> clearedEverything = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "clearedEverything", "cleared_everything", reader)
        1 -> clearedArticleIDs = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "clearedArticleIDs", "cleared_article_ids", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after endObject. clearedEverything is checked first, so when both keys are
    // missing its error is the one thrown.
    return ClearResponse(
        clearedEverything = clearedEverything ?: throw Util.missingProperty("clearedEverything",
            "cleared_everything", reader),
        clearedArticleIDs = clearedArticleIDs ?: throw Util.missingProperty("clearedArticleIDs",
            "cleared_article_ids", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ClearResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cleared_everything")
    booleanAdapter.toJson(writer, value.clearedEverything)
    writer.name("cleared_article_ids")
    listAdapter.toJson(writer, value.clearedArticleIDs)
    writer.endObject()
  }

  /**
   * The capacity of 35 is the exact length of "GeneratedJsonAdapter(ClearResponse)": 21 + 13 + 1.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ClearResponse").append(')')
  }
}
