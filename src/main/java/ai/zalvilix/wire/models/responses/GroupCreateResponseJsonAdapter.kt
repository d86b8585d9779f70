package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Thread
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Maps GroupCreateResponse to and from a JSON object containing just a "thread" key. fromJson
 * loops over the object's keys, delegates the "thread" value to a Thread adapter resolved from
 * Moshi, and discards anything unrecognized. toJson writes that single key back out.
 */
public class GroupCreateResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GroupCreateResponse>() {
    /**
     * Index 0 here corresponds to the 0 branch in fromJson, and unlisted keys yield -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("thread")

    private val threadAdapter: JsonAdapter<Thread> = moshi.adapter<Thread>(Thread::class.java,
            emptySet(), "thread")

    public override fun fromJson(reader: JsonReader): GroupCreateResponse {
        var thread: Thread? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present-but-null thread throws unexpectedNull. A repeated key overwrites the
                // earlier value.
                0 -> thread = threadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thread",
                        "thread", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "thread" never appeared, missingProperty is thrown once the object has closed.
        return GroupCreateResponse(
            thread = thread ?: throw Util.missingProperty("thread", "thread", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: GroupCreateResponse?) {
        // Writing null is not supported directly and requires wrapping the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("thread")
        threadAdapter.toJson(writer, value_.thread)
        writer.endObject()
    }

    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("GroupCreateResponse").append(')') }
}
