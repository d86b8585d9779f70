/*
 * Reads and writes a ThreadResponse as a JSON object with one required "thread" key, handing the
 * nested value to the Thread adapter that Moshi supplies. fromJson walks the object, keeps the
 * last "thread" value it sees and skips every other key, then builds the response. toJson writes
 * the object back with that single key.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Thread
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

/**
 * @see [ai.zalvilix.wire.models.responses.ThreadResponse]
 */
internal class ThreadResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ThreadResponse>() {
    private val options: Options = Options.of("thread")

    private val threadAdapter: JsonAdapter<Thread> =
        moshi.adapter(Thread::class.java, emptySet(), "thread")

    /**
     * Capacity 36 is the exact length: 21 for the prefix, 14 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(capacity = 36) {
        append("GeneratedJsonAdapter(").append("ThreadResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ThreadResponse {
        var thread: Thread? = null

        reader.beginObject()
        while (reader.hasNext()) {
            val nameIndex = reader.selectName(options)
            when (nameIndex) {
                // A key that is present with a null value fails at once, and a repeated key
                // overwrites the earlier value.
                0 -> thread = threadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thread", "thread", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent "thread" key is reported only here, after the whole object has been consumed.
        return ThreadResponse(
            thread
                ?: throw Util.missingProperty("thread", "thread", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ThreadResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("thread")
        threadAdapter.toJson(writer, value_.thread)
        writer.endObject()
    }
}
