/*
 * Reads and writes PostLikeRequest as a JSON object in which "add" is required and non-null, while
 * "context" may be absent or null. fromJson records in a bit mask which optional keys appeared. If
 * all of them appeared, it calls the plain constructor. If any was missing, it calls a constructor
 * that applies defaults; that constructor is found by reflection and cached in constructorRef.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.PostInteractionContext
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PostLikeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PostLikeRequest>() {

    @Volatile private var constructorRef: Constructor<PostLikeRequest>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("add", "context")

    private val addAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "add")
    private val contextAdapter: JsonAdapter<PostInteractionContext> = moshi.adapter(PostInteractionContext::class.java, emptySet(), "context")

    override fun fromJson(reader: JsonReader): PostLikeRequest {
        var add: Boolean? = null
        var context: PostInteractionContext? = null
        // Bits are cleared for optional fields that were present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { add = addAdapter.fromJson(reader) ?: throw Util.unexpectedNull("add", "add", reader) }
                // When the context key is present, bit 1 is cleared even if its value is JSON
                // null, so an explicit null counts as given.
                1 -> { context = contextAdapter.fromJson(reader); mask0 = mask0 and 2.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        var result: PostLikeRequest
        // Example: if "context" was read, mask0 is -1 and not 2 = -3, which means every optional
        // field was present and the direct constructor is enough.
        if (mask0 == -3) {
            result = PostLikeRequest(add = add ?: throw Util.missingProperty("add", "add", reader), context = context)
        } else {
            // Some optional fields were absent: use the synthetic constructor that applies defaults
            var localCtor = constructorRef
            if (localCtor == null) {
                localCtor = PostLikeRequest::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, PostInteractionContext::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localCtor
            }
            // Passing mask0 with bit 1 still set tells the constructor to use the default for
            // context.
            result = localCtor.newInstance(add ?: throw Util.missingProperty("add", "add", reader), context, mask0, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: PostLikeRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("add"); addAdapter.toJson(writer, value_.add)
        writer.name("context"); contextAdapter.toJson(writer, value_.context)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(PostLikeRequest)")
    }

}
