/*
 * Reads and writes BlastResponse as a JSON object with messages and threads keys through Moshi.
 * Both fields are required and have no defaults. Unlike adapters with optional fields, it needs no
 * mask and no reflective constructor: once both values are read, the primary constructor is called
 * directly.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Message
import ai.zalvilix.wire.models.Thread
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.Types

class BlastResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BlastResponse>() {
    private val options: Options = Options.of("messages", "threads")

    /**
     * The nested parameterized type describes Map<String, List<Message>>, so decoding each Message
     * is left to whatever adapter Moshi supplies for that class.
     */
    private val messagesAdapter: JsonAdapter<Map<String, List<Message>>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        Types.newParameterizedType(List::class.java, Message::class.java)), emptySet(),
        "messages")

    /**
     * Names the model Thread in full, so it can't be confused with java.lang.Thread.
     */
    private val threadsAdapter: JsonAdapter<List<Thread>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        ai.zalvilix.wire.models.Thread::class.java), emptySet(), "threads")

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("BlastResponse").append(')') }

    override fun fromJson(reader: JsonReader): BlastResponse {
        var messages: Map<String, List<Message>>? = null
        var threads: List<Thread>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null for either key fails here; a missing key fails only in the checks
                    // after endObject.
                    messages = messagesAdapter.fromJson(reader) ?: throw unexpectedNull("messages",
                        "messages", reader)
                }
                1 -> {
                    threads = threadsAdapter.fromJson(reader) ?: throw unexpectedNull("threads",
                        "threads", reader)
                }
            }
        }
        reader.endObject()
        if (messages == null) {
            throw missingProperty("messages", "messages", reader)
        }
        if (threads == null) {
            throw missingProperty("threads", "threads", reader)
        }
        return BlastResponse(messages, threads)
    }

    /**
     * Writes both keys on every call; a null BlastResponse is rejected rather than written as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value: BlastResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messages")
        messagesAdapter.toJson(writer, value.messages)
        writer.name("threads")
        threadsAdapter.toJson(writer, value.threads)
        writer.endObject()
    }
}
