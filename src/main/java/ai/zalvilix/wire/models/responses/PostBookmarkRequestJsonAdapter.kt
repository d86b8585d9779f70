/*
 * Converts PostBookmarkRequest to and from a JSON object with the keys "add" and "context", and
 * both keys are required when reading. fromJson reads the object once, matches each key against a
 * fixed options table and hands the value to that field's adapter. It builds the request only
 * after the whole object has been read. toJson writes both keys in the same order.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.PostInteractionContext
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostBookmarkRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PostBookmarkRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("add", "context")

    private val addAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "add")
    private val contextAdapter: JsonAdapter<PostInteractionContext> = moshi.adapter(PostInteractionContext::class.java, emptySet(), "context")

    override fun fromJson(reader: JsonReader): PostBookmarkRequest {
        var add: Boolean? = null
        var context: PostInteractionContext? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options (0 for "add", 1 for "context") or -1
            // for any other key; for -1 the name and value are skipped, so unknown keys do not
            // make the read fail.
            when (reader.selectName(options)) {
                0 -> { add = addAdapter.fromJson(reader) ?: throw Util.unexpectedNull("add", "add", reader) }
                1 -> { context = contextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("context", "context", reader) }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return PostBookmarkRequest(
            add = add ?: throw Util.missingProperty("add", "add", reader),
            context = context ?: throw Util.missingProperty("context", "context", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PostBookmarkRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("add"); addAdapter.toJson(writer, value_.add)
        writer.name("context"); contextAdapter.toJson(writer, value_.context)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(PostBookmarkRequest)")
    }

}
