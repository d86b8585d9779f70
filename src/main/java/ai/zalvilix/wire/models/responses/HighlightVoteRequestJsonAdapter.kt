/*
 * Converts HighlightVoteRequest to and from a JSON object with the single required boolean key
 * is_helpful. Unknown keys are skipped while reading. A null or absent is_helpful ends the read
 * with an exception instead of falling back to a default value.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HighlightVoteRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HighlightVoteRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_helpful")

    /**
     * Requested for the primitive boolean type. The final argument names the property for Moshi's
     * error messages.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "isHelpful")

    override fun toString(): String = "GeneratedJsonAdapter(${"HighlightVoteRequest"})"

    override fun fromJson(reader: JsonReader): HighlightVoteRequest {
        var isHelpful: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: for {"is_helpful":true,"note":"x"}, the first key matches index 0 and note
            // gives -1, so isHelpful ends up true.
            when (reader.selectName(options)) {
                0 -> {
                    isHelpful =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHelpful", "is_helpful", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HighlightVoteRequest(
            isHelpful = isHelpful ?: throw Util.missingProperty("isHelpful", "is_helpful", reader),
        )
    }

    /**
     * Writes exactly one key. Passing null throws rather than producing JSON null.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: HighlightVoteRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_helpful")
        booleanAdapter.toJson(writer, value_.isHelpful)
        writer.endObject()
    }
}
