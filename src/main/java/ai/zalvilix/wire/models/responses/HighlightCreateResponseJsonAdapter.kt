/*
 * Converts HighlightCreateResponse to and from a JSON object whose only required key, highlight,
 * holds a nested Highlight. The nested object is read and written entirely by the Highlight
 * adapter that Moshi supplies. This class only handles the enclosing braces, key matching,
 * skipping of unknown keys, and the null or missing checks.
 */
package ai.zalvilix.wire.models.responses

import ai.zalvilix.wire.models.Highlight
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HighlightCreateResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HighlightCreateResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("highlight")

    /**
     * Looked up once when this adapter is built, so a Highlight adapter must be obtainable from
     * the given Moshi instance at construction time.
     */
    private val highlightAdapter: JsonAdapter<Highlight> =
        moshi.adapter<Highlight>(Highlight::class.java, emptySet(), "highlight")

    override fun toString(): String = "GeneratedJsonAdapter(${"HighlightCreateResponse"})"

    override fun fromJson(reader: JsonReader): HighlightCreateResponse {
        var highlight: Highlight? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    highlight =
                        highlightAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "highlight",
                            "highlight",
                            reader,
                        )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the highlight key appears twice, the later object replaces the earlier one. If it
        // never appears, this throws a missing-property error.
        return HighlightCreateResponse(
            highlight = highlight ?: throw Util.missingProperty("highlight", "highlight", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: HighlightCreateResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("highlight")
        highlightAdapter.toJson(writer, value_.highlight)
        writer.endObject()
    }
}
