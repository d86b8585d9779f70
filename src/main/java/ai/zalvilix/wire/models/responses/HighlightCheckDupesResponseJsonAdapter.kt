/*
 * Converts HighlightCheckDupesResponse to and from a JSON object with one required boolean key,
 * is_already_highlighted. Reading walks the object key by key and keeps the last value seen. It
 * skips unknown keys and throws if the key is null or missing. Writing emits just that one key.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HighlightCheckDupesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HighlightCheckDupesResponse>() {
    /**
     * Precomputed key list for selectName. Index 0 is the only recognised key, and the when branch
     * below depends on that index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_already_highlighted")

    private val isAlreadyHighlightedAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "isAlreadyHighlighted")

    override fun toString(): String = "GeneratedJsonAdapter(${"HighlightCheckDupesResponse"})"

    override fun fromJson(reader: JsonReader): HighlightCheckDupesResponse {
        var isAlreadyHighlighted: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 without consuming the name when nothing matches, so skipName
            // must run before skipValue. For example, with {"extra":[1,2]} the whole array is
            // skipped.
            when (reader.selectName(options)) {
                0 -> {
                    isAlreadyHighlighted =
                        isAlreadyHighlightedAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isAlreadyHighlighted",
                            "is_already_highlighted",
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
        // This check runs after endObject, so an absent key, as in {}, becomes a missing-property
        // error rather than a default of false.
        return HighlightCheckDupesResponse(
            isAlreadyHighlighted =
                isAlreadyHighlighted ?: throw Util.missingProperty(
                    "isAlreadyHighlighted",
                    "is_already_highlighted",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: HighlightCheckDupesResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_already_highlighted")
        isAlreadyHighlightedAdapter.toJson(writer, value_.isAlreadyHighlighted)
        writer.endObject()
    }
}
