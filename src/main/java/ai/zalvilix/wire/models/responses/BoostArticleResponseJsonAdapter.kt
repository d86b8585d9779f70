/*
 * Converts BoostArticleResponse to and from a JSON object with one is_boosted member, and hands
 * the Boolean itself to the adapter Moshi supplies. fromJson walks every key, keeps the last
 * is_boosted value if the key repeats, and skips every other key. toJson writes the flag back
 * under the same name.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class BoostArticleResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BoostArticleResponse>() {
  /**
   * selectName returns index 0 for is_boosted and -1 for any key not listed here.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_boosted")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isBoosted")

  override fun fromJson(reader: JsonReader): BoostArticleResponse {
    var isBoosted: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isBoosted = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isBoosted", "is_boosted", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves isBoosted null and throws here, while an explicit JSON null has already
    // thrown inside the loop.
    return BoostArticleResponse(
        isBoosted = isBoosted ?: throw Util.missingProperty("isBoosted", "is_boosted", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BoostArticleResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_boosted")
    booleanAdapter.toJson(writer, value_.isBoosted)
    writer.endObject()
  }

  /**
   * 42 is the exact length of the returned text, so the builder never has to grow.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("BoostArticleResponse").append(')') }
}
