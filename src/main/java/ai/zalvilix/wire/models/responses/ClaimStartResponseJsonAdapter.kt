/*
 * Reads and writes ClaimStartResponse as a JSON object with "publishers" and "writers" arrays.
 * Each field has its own list adapter, fetched from Moshi at construction, and item parsing goes
 * to whatever adapters Moshi holds for Publisher and Author. fromJson accepts the keys in any
 * order and builds the value only after the whole object is read. toJson writes publishers first.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Author
import ai.zalvilix.wire.models.Publisher
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options

class ClaimStartResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClaimStartResponse>() {
  private val options: Options = Options.of("publishers", "writers")

  private val publishersAdapter: JsonAdapter<List<Publisher>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Publisher::class.java),
      emptySet(), "publishers")

  private val writersAdapter: JsonAdapter<List<Author>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Author::class.java), emptySet(),
      "writers")

  override fun fromJson(reader: JsonReader): ClaimStartResponse {
    var publishers: List<Publisher>? = null
    var writers: List<Author>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys are matched by their position in options, so {"writers":[],"publishers":[]} still
      // fills both fields. A result of -1 means the key is not listed.
      when (reader.selectName(options)) {
        0 -> publishers = publishersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publishers",
            "publishers", reader)
        1 -> writers = writersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("writers",
            "writers", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so when both keys are absent the error names publishers.
    return ClaimStartResponse(
        publishers = publishers ?: throw Util.missingProperty("publishers", "publishers", reader),
        writers = writers ?: throw Util.missingProperty("writers", "writers", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ClaimStartResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("publishers")
    publishersAdapter.toJson(writer, value.publishers)
    writer.name("writers")
    writersAdapter.toJson(writer, value.writers)
    writer.endObject()
  }

  /**
   * The capacity of 40 is the exact length of "GeneratedJsonAdapter(ClaimStartResponse)": 21 + 18
   * + 1.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ClaimStartResponse").append(')')
  }
}
