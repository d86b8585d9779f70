/*
 * Reads and writes OpenLinkRequest with Moshi, delegating the nested context object to the adapter
 * Moshi supplies for PostInteractionContext. The single property has no default, so fromJson needs
 * no mask or reflective constructor and builds the value directly once the object ends.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.PostInteractionContext
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OpenLinkRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OpenLinkRequest>() {
    private val options: Options = Options.of("context")
    private val contextAdapter: JsonAdapter<PostInteractionContext> = moshi.adapter(
        PostInteractionContext::class.java,
        emptySet(),
        "context",
    )

    override fun fromJson(reader: JsonReader): OpenLinkRequest {
        reader.beginObject()
        var context: PostInteractionContext? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for context is rejected at once; unrecognized keys fall to -1 and
                // are skipped together with their values.
                0 -> context = contextAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("context", "context", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent context key is reported here, only after the whole object has been consumed.
        return OpenLinkRequest(
            context = context ?: throw Util.missingProperty("context", "context", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: OpenLinkRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("context")
        contextAdapter.toJson(writer, value_.context)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OpenLinkRequest)"
}
