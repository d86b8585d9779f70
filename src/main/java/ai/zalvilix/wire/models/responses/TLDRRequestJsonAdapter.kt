/*
 * Converts TLDRRequest to and from JSON with Moshi. Reading walks the object's keys, matches each
 * by its position in options, and fills two nullable locals. Only after the object closes are they
 * passed to the constructor, so a missing or null field throws instead of producing a partial
 * object. Writing emits both fields in a fixed order through one shared String adapter.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Moshi as e0_2
import com.squareup.moshi.JsonAdapter as l_2
import com.squareup.moshi.JsonReader as q_2
import com.squareup.moshi.JsonWriter as t_2
import com.squareup.moshi.internal.Util as f_2
import com.squareup.moshi.JsonReader.Options as b_2

internal class TLDRRequestJsonAdapter(
  moshi: e0_2
) : l_2<TLDRRequest>() {
  /**
   * Order matters here: selectName returns 0 for article_id and 1 for type, and the when branches
   * rely on those numbers.
   */
  private val options: b_2 = b_2.of("article_id", "type")

  private val stringAdapter: l_2<String> = moshi.adapter(String::class.java, emptySet(),
      "articleID")

  override fun fromJson(reader: q_2): TLDRRequest {
    var articleID: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, while an explicit JSON null throws at once.
        0 -> articleID = stringAdapter.fromJson(reader) ?: throw f_2.unexpectedNull("articleID",
            "article_id", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw f_2.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TLDRRequest(
        articleID = articleID ?: throw f_2.missingProperty("articleID", "article_id", reader),
        type = type ?: throw f_2.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: t_2, value_: TLDRRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("article_id")
    stringAdapter.toJson(writer, value_.articleID)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("TLDRRequest").append(')') }
}
