/*
 * Converts MessageReply to and from a JSON object with seven keys, where thread_id and
 * viewer_is_author map to threadID and viewerIsAuthor. fromJson fills one local per key. If text,
 * article and quote were all present, it calls the ordinary constructor. If not, it calls Kotlin's
 * default-argument constructor, found by reflection and cached in constructorRef. toJson writes
 * every key back through the same per-type adapters.
 */
package ai.zalvilix.wire.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageReplyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageReply>() {
    /**
     * The position of each name here is what selectName returns, so the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "thread_id", "user",
        "text", "article", "viewer_is_author", "quote")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(),
        "user")

    /**
     * This nullable String adapter is shared by the text and quote keys, so either of them may be
     * JSON null.
     */
    private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "text")

    private val articleAdapter: JsonAdapter<Article?> = moshi.adapter(Article::class.java,
        emptySet(), "article")

    private val viewerIsAuthorAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "viewerIsAuthor")

    @Volatile
    private var constructorRef: Constructor<MessageReply>? = null

    override fun fromJson(reader: JsonReader): MessageReply {
        var id: String? = null
        var threadId: String? = null
        var user: User? = null
        var text: String? = null
        var article: Article? = null
        var viewerIsAuthor: Boolean? = null
        var quote: String? = null
        // Bits of the default-arguments mask; a cleared bit means the parameter was read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Names not in options give -1 and are skipped along with their values. A repeated key
            // overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A required key throws here when its value is JSON null, while an absent required
                // key is caught only after the object ends.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> threadId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("threadID", "thread_id", reader)
                2 -> user = userAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("user", "user", reader)
                3 -> {
                    text = textAdapter.fromJson(reader)
                    // The bit is cleared even when text is null, so an explicit null is kept
                    // instead of being replaced by the default.
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    article = articleAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> viewerIsAuthor = viewerIsAuthorAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("viewerIsAuthor", "viewer_is_author", reader)
                6 -> {
                    quote = textAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }
            }
        }
        reader.endObject()
        // All optional properties were present, so no defaults are needed.
        if (mask == -89) {
            // At -89 the bits 0x08, 0x10 and 0x40 are all cleared (-1 minus 88).
            return MessageReply(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                threadID = threadId ?: throw Util.missingProperty("threadID", "thread_id", reader),
                user = user ?: throw Util.missingProperty("user", "user", reader),
                text = text,
                article = article,
                viewerIsAuthor = viewerIsAuthor ?: throw Util.missingProperty("viewerIsAuthor",
                        "viewer_is_author", reader),
                quote = quote
            )
        } else {
            // This signature is the seven property types followed by the Int mask and the marker
            // type, which is how Kotlin compiles a constructor with default arguments. The
            // parameters whose mask bits are still set get their defaults.
            val localConstructorRef = this.constructorRef
                    ?: MessageReply::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, User::class.java, String::class.java,
                            Article::class.java, Boolean::class.javaPrimitiveType,
                            String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            // Required properties are checked before the call, so a missing id, thread_id, user or
            // viewer_is_author throws. The trailing null fills the marker parameter.
            return localConstructorRef.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                threadId ?: throw Util.missingProperty("threadID", "thread_id", reader),
                user ?: throw Util.missingProperty("user", "user", reader),
                text,
                article,
                viewerIsAuthor ?: throw Util.missingProperty("viewerIsAuthor", "viewer_is_author",
                        reader),
                quote,
                mask,
                null
            )
        }
    }

    /**
     * A null value_ throws instead of writing JSON null; otherwise the keys are written in the
     * same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: MessageReply?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("thread_id")
        stringAdapter.toJson(writer, value_.threadID)
        writer.name("user")
        userAdapter.toJson(writer, value_.user)
        writer.name("text")
        textAdapter.toJson(writer, value_.text)
        writer.name("article")
        articleAdapter.toJson(writer, value_.article)
        writer.name("viewer_is_author")
        viewerIsAuthorAdapter.toJson(writer, value_.viewerIsAuthor)
        writer.name("quote")
        textAdapter.toJson(writer, value_.quote)
        writer.endObject()
    }

    /**
     * The capacity 34 is the exact length of the result: 21 for the prefix, 12 for the class name
     * and 1 for the bracket.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("MessageReply").append(')')
    }
}
