/*
 * Converts DiffusionJobsResponse to and from JSON; jobs is required and cursor may be absent.
 * fromJson records in a bit mask whether cursor was present. If it was, the class's normal
 * constructor runs. If not, the Kotlin default-arguments constructor is found by reflection and
 * cached, and the mask tells it to use the default for cursor.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.DiffusionJob
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DiffusionJobsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiffusionJobsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("jobs", "cursor")

    private val jobsAdapter: JsonAdapter<List<DiffusionJob>> =
        moshi.adapter<List<DiffusionJob>>(Types.newParameterizedType(List::class.java,
            DiffusionJob::class.java), emptySet(), "jobs")

    private val cursorAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "cursor")

    @Volatile
    private var constructorRef: Constructor<DiffusionJobsResponse>? = null

    public override fun fromJson(reader: JsonReader): DiffusionJobsResponse {
        var jobs: List<DiffusionJob>? = null
        var cursor: String? = null
        // All bits set means every parameter takes its default; bit 1 (value 2) stands for cursor,
        // the second parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> jobs = jobsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("jobs", "jobs", reader)
                1 -> {
                    cursor = cursorAdapter.fromJson(reader)
                    // This clears bit 1 even when the JSON value is null, so an explicit null
                    // counts as present; the mask becomes 0xfffffffd, that is -3.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask still at -1, as for {"jobs":[]}, takes the else branch; only a mask with bit 1
        // cleared calls the normal constructor.
        return if (mask0 == 0xfffffffd.toInt()) {
            @Suppress("UNCHECKED_CAST") DiffusionJobsResponse(
                jobs = jobs ?: throw Util.missingProperty("jobs", "jobs", reader),
                cursor = cursor
            )
        } else {
            // The parameters are jobs, cursor, the int mask and a marker argument; the marker is
            // passed as null and only tells this constructor apart from the others.
            @Suppress("UNCHECKED_CAST") val localConstructor =
                this.constructorRef ?: DiffusionJobsResponse::class.java.getDeclaredConstructor(List::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(jobs ?: throw Util.missingProperty("jobs", "jobs", reader),
                cursor, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: DiffusionJobsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jobs")
        jobsAdapter.toJson(writer, value_.jobs)
        // Cursor is written even when it is null; whether the null pair appears in the output
        // depends on the writer's serializeNulls setting.
        writer.name("cursor")
        cursorAdapter.toJson(writer, value_.cursor)
        writer.endObject()
    }

    public override fun toString(): String = buildString(
            43) { append("GeneratedJsonAdapter(DiffusionJobsResponse)") }
}
