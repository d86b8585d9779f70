/*
 * Reads and writes WriterChaining as a JSON object with the keys writer_ids and tracking. Each
 * value goes through an adapter taken from the Moshi instance passed in. fromJson collects the
 * values into locals and builds the object only after the closing brace, so a missing key fails
 * with its JSON name. toJson writes both keys in a fixed order.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options

public class WriterChainingJsonAdapter(moshi: Moshi) : JsonAdapter<WriterChaining>() {
  /**
   * The position of each name is the branch number that selectName returns in fromJson, so
   * reordering these names means renumbering those branches.
   */
  private val options: Options = Options.of("writer_ids", "tracking")

  private val writerIDsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "writerIDs")

  private val trackingAdapter: JsonAdapter<HScrollTracking> =
      moshi.adapter(HScrollTracking::class.java, emptySet(), "tracking")

  public override fun fromJson(reader: JsonReader): WriterChaining {
    var writerIDs: List<String>? = null
    var tracking: HScrollTracking? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. A JSON null for either key throws at once,
      // before the missing-property check runs.
      when (reader.selectName(options)) {
        0 -> writerIDs = writerIDsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("writerIDs",
            "writer_ids", reader)

        1 -> tracking = trackingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tracking",
            "tracking", reader)

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WriterChaining(
        writerIDs = writerIDs ?: throw Util.missingProperty("writerIDs", "writer_ids", reader),
        tracking = tracking ?: throw Util.missingProperty("tracking", "tracking", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WriterChaining?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("writer_ids")
    writerIDsAdapter.toJson(writer, value_.writerIDs)
    writer.name("tracking")
    trackingAdapter.toJson(writer, value_.tracking)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("WriterChaining").append(')') }
}
