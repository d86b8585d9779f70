/*
 * Converts NewDiffusionJobResponse to and from a JSON object whose only known key is job. The
 * value goes through a DiffusionJob adapter obtained from the Moshi instance, and any other keys
 * are ignored.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.DiffusionJob
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class NewDiffusionJobResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NewDiffusionJobResponse>() {
  private val options: Options = Options.of("job")

  private val jobAdapter: JsonAdapter<DiffusionJob> =
      moshi.adapter(DiffusionJob::class.java, emptySet(), "job")

  override fun fromJson(reader: JsonReader): NewDiffusionJobResponse {
    reader.beginObject()

    var job: DiffusionJob? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        // A JSON null here throws at once, and the later check catches the key being absent, so
        // both cases reject the object.
        0 -> job =
            jobAdapter.fromJson(reader) ?: throw Util.unexpectedNull("job", "job", reader)


        else -> {}
      }
    }
    reader.endObject()
    return NewDiffusionJobResponse(
        job = job ?: throw Util.missingProperty("job", "job", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NewDiffusionJobResponse?) {
    // Null values are rejected rather than written; callers that need JSON null wrap this adapter
    // with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("job")
    jobAdapter.toJson(writer, value_.job)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(NewDiffusionJobResponse)"
}
