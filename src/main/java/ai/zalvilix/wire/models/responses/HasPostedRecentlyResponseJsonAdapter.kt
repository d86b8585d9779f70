/*
 * Reads and writes HasPostedRecentlyResponse as a JSON object with a single boolean key. fromJson
 * walks every key, stores has_posted_recently when it matches, skips anything else and then
 * insists that the flag was present. toJson emits the same single key, so the output always has
 * exactly one property.
 */
package ai.zalvilix.wire.models.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class HasPostedRecentlyResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HasPostedRecentlyResponse>() {
    /**
     * Index 0 is the only match, and every other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("has_posted_recently")

    private val hasPostedRecentlyAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "hasPostedRecently",
    )

    override fun fromJson(reader: JsonReader): HasPostedRecentlyResponse {
        // Kept nullable so that "never seen" can be told apart from false once the loop ends.
        var hasPostedRecently: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> hasPostedRecently = hasPostedRecentlyAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "hasPostedRecently",
                        "has_posted_recently",
                        reader,
                    )
                -1 -> {
                    // Discards unknown properties, including nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no has_posted_recently key, for example {}, throws here.
        return HasPostedRecentlyResponse(
            hasPostedRecently = hasPostedRecently ?: throw missingProperty(
                "hasPostedRecently",
                "has_posted_recently",
                reader,
            ),
        )
    }

    /**
     * Null values are refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: HasPostedRecentlyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("has_posted_recently")
        hasPostedRecentlyAdapter.toJson(writer, value_.hasPostedRecently)
        writer.endObject()
    }

    /**
     * 47 is the exact length: 21 for the prefix, 25 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("HasPostedRecentlyResponse").append(')')
    }
}
