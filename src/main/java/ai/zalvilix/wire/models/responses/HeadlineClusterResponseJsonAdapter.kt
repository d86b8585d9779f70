/*
 * Reads and writes HeadlineClusterResponse as a JSON object with the keys clusters and cursor.
 * fromJson accepts the keys in any order, skips unknown ones, and rejects a JSON null for either
 * field at once. After the closing brace it reports a key that never appeared as a missing
 * property. Each element of the clusters array is decoded by the adapter Moshi supplies for
 * HeadlineCluster.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class HeadlineClusterResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HeadlineClusterResponse>() {
  /**
   * Index 0 is clusters and 1 is cursor, matching the when branches in fromJson.
   */
  private val options: Options = Options.of("clusters", "cursor")

  private val clustersAdapter: JsonAdapter<List<HeadlineCluster>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HeadlineCluster::class.java),
      emptySet(), "clusters")

  private val cursorAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cursor")

  override fun fromJson(reader: JsonReader): HeadlineClusterResponse {
    var clusters: List<HeadlineCluster>? = null
    var cursor: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A repeated key is accepted, and the later value replaces the earlier one.
            clusters = clustersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clusters",
                "clusters", reader)
        }
        1 -> {
            cursor = cursorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cursor", "cursor",
                reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty clusters array passes; only an absent key fails here.
    return HeadlineClusterResponse(
        clusters = clusters ?: throw Util.missingProperty("clusters", "clusters",
            reader),
        cursor = cursor ?: throw Util.missingProperty("cursor", "cursor", reader)
    )
  }

  /**
   * The keys are written in the same order as the options list.
   */
  override fun toJson(writer: JsonWriter, value_: HeadlineClusterResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clusters")
    clustersAdapter.toJson(writer, value_.clusters)
    writer.name("cursor")
    cursorAdapter.toJson(writer, value_.cursor)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("HeadlineClusterResponse").append(')')
    }
}
