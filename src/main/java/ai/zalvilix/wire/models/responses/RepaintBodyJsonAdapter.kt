/*
 * Reads and writes RepaintBody JSON with a single required job_id string and skips any other keys.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RepaintBodyJsonAdapter(moshi: Moshi) : JsonAdapter<RepaintBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("job_id")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "jobID")

    override fun fromJson(reader: JsonReader): RepaintBody {
        reader.beginObject()
        var jobID: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If job_id appears twice, the later value overwrites the earlier one.
                    jobID = nullableStringAdapter.fromJson(reader)
                    // A null job_id fails immediately, while a missing one fails only after the
                    // whole object is consumed; with no defaulted property, no mask or reflective
                    // constructor is needed.
                    jobID ?: throw Util.unexpectedNull("jobID", "job_id", reader)
                }
            }
        }
        reader.endObject()

        return RepaintBody(jobID ?: throw Util.missingProperty("jobID", "job_id", reader))
    }

    override fun toJson(writer: JsonWriter, value: RepaintBody?) {
        // Null values are rejected here; wrap with nullSafe to allow them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("job_id")
        nullableStringAdapter.toJson(writer, value.jobID)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RepaintBody)"
}
