/*
 * Reads and writes ShareRequest as JSON for Moshi, with a required context key and an optional
 * share_type key. fromJson collects values by their key index in options and rejects a context
 * that is missing or null. It also records in mask0 whether share_type appeared. That mask chooses
 * between the plain constructor and a reflected default-argument constructor cached in
 * constructorRef. toJson emits both keys through the same property adapters.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.PostInteractionContext
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GeneratedJsonAdapter for [ShareRequest]
 */
class ShareRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ShareRequest>() {
    public override fun fromJson(reader: JsonReader): ShareRequest {
        var context: PostInteractionContext? = null
        var shareType: String? = null
        // A cleared bit marks an optional property that was read, so its default is not applied.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null context throws immediately, naming both the Kotlin property and its JSON
                // key.
                0 -> context = contextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("context",
                        "context", reader)

                1 -> {
                    shareType = shareTypeAdapter.fromJson(reader)
                    // Bit 1 (value 2) belongs to shareType, the second constructor parameter.
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 2.inv() is -3, which means share_type was present, so no default is needed.
        if (mask0 == 2.inv()) {
            return ShareRequest(
                context = context ?: throw Util.missingProperty("context", "context", reader),
                shareType = shareType,
            )
        } else {
            // For example, an object holding only context leaves mask0 at -1. Bit 1 stays set, and
            // the reflected constructor fills shareType with null.
            val localConstructor: Constructor<ShareRequest> = this.constructorRef
                    ?: ShareRequest::class.java.getDeclaredConstructor(PostInteractionContext::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            return localConstructor.newInstance(
                context ?: throw Util.missingProperty("context", "context", reader),
                shareType,
                mask0,
                null,
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: ShareRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("context")
        contextAdapter.toJson(writer, value_.context)
        writer.name("share_type")
        shareTypeAdapter.toJson(writer, value_.shareType)
        writer.endObject()
    }

    /**
     * 34 matches the length of GeneratedJsonAdapter(ShareRequest).
     */
    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ShareRequest").append(')')
    }

    /**
     * The order here fixes the indices 0 and 1 that fromJson branches on.
     */
    private val options: Options = Options.of("context", "share_type")

    private val contextAdapter: JsonAdapter<PostInteractionContext> =
            moshi.adapter(PostInteractionContext::class.java, emptySet(), "context")

    private val shareTypeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "shareType")

    @Volatile
    private var constructorRef: Constructor<ShareRequest>? = null
}
