/*
 * Maps PostReadRequest to and from JSON using the keys "post_id", "percent_read", "read_time" and
 * "context". When reading, post_id and context must be present and non-null, while the two numeric
 * fields are optional and may be null. A bit mask records which optional keys appeared, and
 * afterwards it decides which constructor to use. When writing, all four keys are always written,
 * and null values go through the nullable adapters.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.PostInteractionContext
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PostReadRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PostReadRequest>() {

    /**
     * Keeps the defaults-applying constructor once it is found, so later reads that leave out
     * optional keys skip the reflective lookup.
     */
    @Volatile private var constructorRef: Constructor<PostReadRequest>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("post_id", "percent_read", "read_time", "context")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "postID")
    /**
     * The Double and Long adapters use the boxed types and are typed as nullable, and their
     * results are stored without a null check, so an explicit JSON null is kept.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "percentRead")
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "readTime")
    private val contextAdapter: JsonAdapter<PostInteractionContext> = moshi.adapter(PostInteractionContext::class.java, emptySet(), "context")

    override fun fromJson(reader: JsonReader): PostReadRequest {
        // Bits are cleared for optional fields that were present in the JSON
        var mask0 = -1
        var postID: String? = null
        var percentRead: Double? = null
        var readTime: Long? = null
        var context: PostInteractionContext? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { postID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postID", "post_id", reader) }
                // Bits 1 and 2 stand for percent_read and read_time; post_id and context are
                // required and never clear a bit.
                1 -> { percentRead = doubleAdapter.fromJson(reader); mask0 = mask0 and 2.inv() }
                2 -> { readTime = longAdapter.fromJson(reader); mask0 = mask0 and 4.inv() }
                3 -> { context = contextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("context", "context", reader) }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        var result: PostReadRequest
        // Example: reading both optional keys gives -1 and not 2 and not 4 = -7; if only
        // percent_read appears, mask0 is -3, bit 2 stays set, and the else branch runs.
        if (mask0 == -7) {
            result = PostReadRequest(
                postID = postID ?: throw Util.missingProperty("postID", "post_id", reader),
                percentRead = percentRead,
                readTime = readTime,
                context = context ?: throw Util.missingProperty("context", "context", reader)
            )
        } else {
            // Some optional fields were absent: use the synthetic constructor that applies defaults
            var localCtor = constructorRef
            if (localCtor == null) {
                localCtor = PostReadRequest::class.java.getDeclaredConstructor(String::class.java, Double::class.javaObjectType, Long::class.javaObjectType, PostInteractionContext::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localCtor
            }
            // Required fields are checked here too, so a missing post_id or context throws before
            // the constructor runs, whichever branch is taken.
            result = localCtor.newInstance(postID ?: throw Util.missingProperty("postID", "post_id", reader), percentRead, readTime, context ?: throw Util.missingProperty("context", "context", reader), mask0, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: PostReadRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("post_id"); stringAdapter.toJson(writer, value_.postID)
        writer.name("percent_read"); doubleAdapter.toJson(writer, value_.percentRead)
        writer.name("read_time"); longAdapter.toJson(writer, value_.readTime)
        writer.name("context"); contextAdapter.toJson(writer, value_.context)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(PostReadRequest)")
    }

}
