/*
 * Reads and writes DeleteCommentResponse as a JSON object with a single boolean key. fromJson
 * scans all keys, keeps the last did_delete value and throws if it never appeared. Unknown keys
 * are skipped, and toJson writes the one key back.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class DeleteCommentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeleteCommentResponse>() {
    /**
     * selectName returns 0 for did_delete and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("did_delete")

    private val didDeleteAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "didDelete",
    )

    override fun fromJson(reader: JsonReader): DeleteCommentResponse {
        var didDelete: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> didDelete = didDeleteAdapter.fromJson(reader)
                    ?: throw unexpectedNull("didDelete", "did_delete", reader)
                -1 -> {
                    // Skipping both the name and the value keeps the reader positioned at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing did_delete throws here rather than defaulting to false.
        return DeleteCommentResponse(
            didDelete = didDelete ?: throw missingProperty("didDelete", "did_delete", reader),
        )
    }

    /**
     * Null input throws, so callers that need null must wrap the adapter.
     */
    override fun toJson(writer: JsonWriter, value_: DeleteCommentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("did_delete")
        didDeleteAdapter.toJson(writer, value_.didDelete)
        writer.endObject()
    }

    /**
     * 43 is the exact length: 21 for the prefix, 21 for the name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DeleteCommentResponse").append(')')
    }
}
