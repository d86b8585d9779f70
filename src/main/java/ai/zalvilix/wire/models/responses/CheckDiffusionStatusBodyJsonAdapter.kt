/*
 * Reads and writes CheckDiffusionStatusBody as a JSON object whose one required member, "job_ids",
 * is handled by a list adapter from Moshi. Unknown members are skipped, and a null or missing
 * "job_ids" throws with both the property name and the JSON key.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

/**
 * Generated JsonAdapter for [CheckDiffusionStatusBody].
 */
class CheckDiffusionStatusBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckDiffusionStatusBody>() {

    private val options: Options = Options.of("job_ids")

    /**
     * Types.newParameterizedType keeps the String element type, so Moshi returns a list adapter
     * that reads each element as a string.
     */
    private val jobIDsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "jobIDs",
        )

    override fun fromJson(reader: JsonReader): CheckDiffusionStatusBody {
        reader.beginObject()
        var jobIDs: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "job_ids" key replaces the earlier list, and an explicit JSON null
                // throws here instead of being stored.
                0 -> jobIDs = jobIDsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("jobIDs", "job_ids", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Absence can only be known once every member has been read, so the missing-key check
        // comes after endObject.
        return CheckDiffusionStatusBody(
            jobIDs = jobIDs ?: throw Util.missingProperty("jobIDs", "job_ids", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckDiffusionStatusBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("job_ids")
        jobIDsAdapter.toJson(writer, value_.jobIDs)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CheckDiffusionStatusBody)"
}
