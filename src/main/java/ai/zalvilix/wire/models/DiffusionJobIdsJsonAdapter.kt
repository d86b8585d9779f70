/*
 * Converts DiffusionJobIds to and from a JSON object that holds one required job_ids list. It has
 * no defaulted parameters, so fromJson needs no bit mask or reflective constructor and calls the
 * primary constructor directly.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class DiffusionJobIdsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiffusionJobIds>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("job_ids")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "jobIDs",
        )

    /**
     * Unknown keys are skipped, and a repeated key keeps the last list. A null job_ids value
     * throws unexpectedNull, and an absent one throws missingProperty.
     */
    override fun fromJson(reader: JsonReader): DiffusionJobIds {
        var jobIDs: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> jobIDs =
                    this.listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("jobIDs", "job_ids", reader)
            }
        }
        reader.endObject()

        return DiffusionJobIds(
            jobIDs ?: throw Util.missingProperty("jobIDs", "job_ids", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: DiffusionJobIds?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // The single key is always written, even for an empty list, which gives {"job_ids":[]}.
        writer.name("job_ids")
        this.listOfStringAdapter.toJson(writer, value.jobIDs)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DiffusionJobIds)"
}
