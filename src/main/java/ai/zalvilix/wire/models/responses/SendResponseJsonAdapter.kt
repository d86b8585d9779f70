/*
 * Converts SendResponse to and from JSON for Moshi. fromJson walks the object once, matches each
 * key against options by index and hands each value to the property adapter built at construction.
 * It then builds the result in one of two ways. If the optional thread key was read, it calls the
 * primary constructor. If not, it calls Kotlin's default-argument constructor, found by reflection
 * and cached in constructorRef. toJson writes the three keys in a fixed order using the same
 * adapters.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Message
import ai.zalvilix.wire.models.Thread
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GeneratedJsonAdapter for [SendResponse]
 */
class SendResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SendResponse>() {
    public override fun fromJson(reader: JsonReader): SendResponse {
        var threadID: String? = null
        var messages: List<Message>? = null
        var thread: Thread? = null
        // A cleared bit marks an optional property that was read, so its default is not applied.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns a name's position in options, so these branch numbers must follow
            // the order of the names passed to Options.of.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required property fails here at once. A key that
                // never appears fails later, with missingProperty.
                0 -> threadID = threadIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("threadID",
                        "thread_id", reader)

                1 -> messages = messagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messages",
                        "messages", reader)

                2 -> {
                    thread = threadAdapter.fromJson(reader)
                    // Bit 2 (value 4) is cleared even when thread is null, because a present null
                    // still replaces the default.
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // selectName does not consume a name it fails to match, so the unknown name
                    // and its value are both skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 4.inv() is -5, meaning only the thread bit was cleared. Every argument is then known,
        // and the primary constructor can be called directly.
        if (mask0 == 4.inv()) {
            return SendResponse(
                threadID = threadID ?: throw Util.missingProperty("threadID", "thread_id", reader),
                messages = messages ?: throw Util.missingProperty("messages", "messages", reader),
                thread = thread,
            )
        } else {
            // When thread is absent, mask0 stays -1. Passed to the constructor that takes (params,
            // mask, marker), the set bit 2 makes Kotlin substitute the default null.
            val localConstructor: Constructor<SendResponse> = this.constructorRef
                    ?: SendResponse::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                            Thread::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker parameter.
            return localConstructor.newInstance(
                threadID ?: throw Util.missingProperty("threadID", "thread_id", reader),
                messages ?: throw Util.missingProperty("messages", "messages", reader),
                thread,
                mask0,
                null,
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: SendResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("thread_id")
        threadIDAdapter.toJson(writer, value_.threadID)
        writer.name("messages")
        messagesAdapter.toJson(writer, value_.messages)
        writer.name("thread")
        threadAdapter.toJson(writer, value_.thread)
        writer.endObject()
    }

    /**
     * 34 is the exact length of GeneratedJsonAdapter(SendResponse): 21 + 12 + 1.
     */
    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SendResponse").append(')')
    }

    private val options: Options = Options.of("thread_id", "messages", "thread")

    private val threadIDAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "threadID")

    private val messagesAdapter: JsonAdapter<List<Message>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Message::class.java), emptySet(), "messages")

    private val threadAdapter: JsonAdapter<Thread?> = moshi.adapter(Thread::class.java, emptySet(),
            "thread")

    /**
     * Filled on the first parse that needs a default. A concurrent first lookup only repeats the
     * reflection and stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SendResponse>? = null
}
