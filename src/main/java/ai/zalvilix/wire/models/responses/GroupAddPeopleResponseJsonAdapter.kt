/*
 * Converts JSON objects to and from GroupAddPeopleResponse, whose only field is a required
 * "thread". Reading matches each key against the options table, hands the value of "thread" to a
 * Thread adapter obtained from the given Moshi instance, and skips every other key. Writing emits
 * that one key.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Thread
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GroupAddPeopleResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GroupAddPeopleResponse>() {
    /**
     * selectName returns 0 for "thread" and -1 for any other key, so the order of names here must
     * match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("thread")

    private val threadAdapter: JsonAdapter<Thread> = moshi.adapter<Thread>(Thread::class.java,
            emptySet(), "thread")

    public override fun fromJson(reader: JsonReader): GroupAddPeopleResponse {
        var thread: Thread? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here instead of leaving the field unset. If "thread"
                // appears twice, the later value wins.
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
        // A key that never appeared is reported only after the whole object has been consumed.
        return GroupAddPeopleResponse(
            thread = thread ?: throw Util.missingProperty("thread", "thread", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: GroupAddPeopleResponse?) {
        // Null values are rejected outright, so callers must use nullSafe() to write nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("thread")
        threadAdapter.toJson(writer, value_.thread)
        writer.endObject()
    }

    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("GroupAddPeopleResponse").append(')') }
}
