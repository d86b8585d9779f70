/*
 * Converts CheckDiffusionStatusResponse to and from a JSON object with one required member,
 * "jobs", whose elements go through the DiffusionJob adapter Moshi supplies. Members with other
 * names are skipped, and both a JSON null and an absent "jobs" throw.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.DiffusionJob
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class CheckDiffusionStatusResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckDiffusionStatusResponse>() {

    private val options: Options = Options.of("jobs")

    /**
     * Built once per adapter instance; the parameterized type makes Moshi return a list adapter
     * over DiffusionJob.
     */
    private val jobsAdapter: JsonAdapter<List<DiffusionJob>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DiffusionJob::class.java),
            emptySet(),
            "jobs",
        )

    override fun fromJson(reader: JsonReader): CheckDiffusionStatusResponse {
        reader.beginObject()
        var jobs: List<DiffusionJob>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "jobs" appears twice, the later list replaces the earlier one.
                0 -> jobs = jobsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("jobs", "jobs", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // jobs can only be null here when the key never appeared, because a null value has already
        // thrown above.
        return CheckDiffusionStatusResponse(
            jobs = jobs ?: throw Util.missingProperty("jobs", "jobs", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckDiffusionStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jobs")
        // The key is written unconditionally, so an empty list is still emitted under "jobs".
        jobsAdapter.toJson(writer, value_.jobs)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CheckDiffusionStatusResponse)"
}
