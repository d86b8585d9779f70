/*
 * Converts HighlightCreateRequest to and from JSON with two required string keys, text and
 * article_id. fromJson fills two nullable locals while scanning keys in any order, then builds the
 * object only once both are set. toJson writes text first, then article_id.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HighlightCreateRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HighlightCreateRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "article_id")

    /**
     * One String adapter serves both properties because they share the same type and carry no
     * qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "text")

    override fun toString(): String = "GeneratedJsonAdapter(${"HighlightCreateRequest"})"

    override fun fromJson(reader: JsonReader): HighlightCreateRequest {
        var text: String? = null
        var articleID: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 maps to text and 1 to article_id, matching the order given to Options.of.
            // Reordering that list requires swapping these branches.
            when (reader.selectName(options)) {
                0 -> {
                    text =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                }

                1 -> {
                    articleID =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "articleID",
                            "article_id",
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
        // Absent keys fail here, while null values fail earlier. {"text":"a"} gives a missing
        // article_id error, but {"text":null} throws while reading that value.
        return HighlightCreateRequest(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            articleID = articleID ?: throw Util.missingProperty("articleID", "article_id", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: HighlightCreateRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("article_id")
        stringAdapter.toJson(writer, value_.articleID)
        writer.endObject()
    }
}
