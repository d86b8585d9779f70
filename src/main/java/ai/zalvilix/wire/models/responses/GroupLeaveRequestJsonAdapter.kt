package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Serializes GroupLeaveRequest as a JSON object with one required string key, thread_id. On read,
 * each key is matched against the options table: thread_id goes through a String adapter from
 * Moshi, and other keys are skipped along with their values. On write, the same key is emitted.
 */
public class GroupLeaveRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GroupLeaveRequest>() {
    /**
     * The JSON name thread_id, not the Kotlin property name, is what gets matched.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("thread_id")

    private val threadIDAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "threadID")

    public override fun fromJson(reader: JsonReader): GroupLeaveRequest {
        var threadID: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for thread_id throws instead of being stored. With duplicate keys,
                // the last one is kept.
                0 -> threadID = threadIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("threadID",
                        "thread_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A thread_id that never appeared in the object causes missingProperty at this point.
        return GroupLeaveRequest(
            threadID = threadID ?: throw Util.missingProperty("threadID", "thread_id", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: GroupLeaveRequest?) {
        // Null input is rejected, so callers needing null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("thread_id")
        threadIDAdapter.toJson(writer, value_.threadID)
        writer.endObject()
    }

    public override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("GroupLeaveRequest").append(')') }
}
