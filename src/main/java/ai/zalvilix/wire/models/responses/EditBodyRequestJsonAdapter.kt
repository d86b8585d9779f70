/*
 * Maps EditBodyRequest to and from a JSON object that holds a single text string. Reading requires
 * a non-null text and skips any other keys. Writing always emits just that one key.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EditBodyRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EditBodyRequest>() {
    /**
     * selectName gives 0 for text and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val textAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "text")

    public override fun fromJson(reader: JsonReader): EditBodyRequest {
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for text is rejected, and a repeated key keeps the last value.
                0 -> text = textAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without text, such as {}, fails here instead of building an instance.
        return EditBodyRequest(
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: EditBodyRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    /**
     * 37 equals the length of the string: 21 for the prefix, 15 for the class name and 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(EditBodyRequest)") }
}
