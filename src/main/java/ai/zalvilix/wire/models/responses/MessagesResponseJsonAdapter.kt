/*
 * Reads and writes MessagesResponse as a JSON object with the keys thread and messages. fromJson
 * collects values into locals and tracks in a bit mask which defaulted parameters were supplied.
 * It then builds the object either through the ordinary constructor or through the Kotlin
 * synthetic defaults constructor, which is looked up by reflection and cached. toJson always
 * writes both keys.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Message
import ai.zalvilix.wire.models.Thread
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessagesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MessagesResponse>() {
  private val options: Options = Options.of("thread", "messages")

  private val threadAdapter: JsonAdapter<Thread?> = moshi.adapter(Thread::class.java, emptySet(), "thread")

  private val messagesAdapter: JsonAdapter<List<Message>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Message::class.java), emptySet(), "messages")

  @Volatile
  private var constructorRef: Constructor<MessagesResponse>? = null

  override fun fromJson(reader: JsonReader): MessagesResponse {
    var thread: Thread? = null
    var messages: List<Message>? = null
    // All bits start set, and bit 0 is cleared when thread is read, even as JSON null, so a set
    // bit means the parameter's default is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          thread = threadAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }

        1 -> messages = messagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messages", "messages", reader)
      }
    }
    reader.endObject()
    // With thread present the mask is exactly 0xfffffffe and the plain constructor applies; for
    // {"messages":[]} the mask stays -1 and the reflective path runs.
    if (mask0 == 0xfffffffe.toInt()) {
      return MessagesResponse(
          thread = thread,
          messages = messages ?: throw Util.missingProperty("messages", "messages", reader)
      )
    }
    // The lookup runs only while the volatile field is empty, and the result is stored there for
    // later calls; the trailing null fills the marker parameter.
    val localConstructor: Constructor<MessagesResponse> = this.constructorRef ?:
        MessagesResponse::class.java.getDeclaredConstructor(Thread::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        /* thread */
        thread,
        /* messages */
        messages ?: throw Util.missingProperty("messages", "messages", reader),
        /* mask0 */
        mask0,
        /* constructorMarker */
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: MessagesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("thread")
    threadAdapter.toJson(writer, value_.thread)
    writer.name("messages")
    messagesAdapter.toJson(writer, value_.messages)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(MessagesResponse)"
}
