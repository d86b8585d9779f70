/*
 * Converts between ClaimStartRequest and a JSON object whose "writer_ids" key holds a string
 * array. The list adapter is fetched from Moshi once per adapter instance and reused by both
 * fromJson and toJson.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options

class ClaimStartRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClaimStartRequest>() {
  /**
   * selectName returns the index of the key in this list, so "writer_ids" maps to branch 0 below,
   * and the two must stay in step.
   */
  private val options: Options = Options.of("writer_ids")

  private val writerIdsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "writerIDs")

  override fun fromJson(reader: JsonReader): ClaimStartRequest {
    var writerIDs: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once. If the key appears twice, the later array replaces the
        // earlier one.
        0 -> writerIDs = writerIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("writerIDs",
            "writer_ids", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs only after endObject, so for {"other":1} the unknown key is skipped, the
    // whole object is consumed, and then the missing-property error is thrown.
    return ClaimStartRequest(
        writerIDs = writerIDs ?: throw Util.missingProperty("writerIDs", "writer_ids", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ClaimStartRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("writer_ids")
    writerIdsAdapter.toJson(writer, value.writerIDs)
    writer.endObject()
  }

  /**
   * The capacity of 39 is the exact length of "GeneratedJsonAdapter(ClaimStartRequest)": 21 + 17 +
   * 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ClaimStartRequest").append(')')
  }
}
